// Stand-in for com.amazonaws.mobileconnectors.iot.AWSIotMqttManager (AWS IoT SDK, not served by the
// registry): the chat transport. It hands on to the served Eclipse Paho MQTT client, connected to a
// local broker instead of the AWS endpoint: tcp://127.0.0.1:1883, or the URI in the system property
// "velmeren.mqtt.broker". Messages really travel through that broker.
package com.amazonaws.mobileconnectors.iot;

import android.util.Log;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class AWSIotMqttManager {
    public static final String BROKER_PROPERTY = "velmeren.mqtt.broker";
    private static final String TAG = "AWSIotMqttManager";

    private final String clientId;
    private final String endpoint;
    private int maxAutoReconnectAttempts = 10;
    private MqttAsyncClient client;

    public AWSIotMqttManager(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    public void setMaxAutoReconnectAttempts(int attempts) {
        maxAutoReconnectAttempts = attempts;
    }

    /**
     * credentialsProvider is never read in this stub, unlike AWS IoT's manager, which uses those
     * credentials to sign its connection to the endpoint.
     */
    public synchronized void connect(AWSMobileClient credentialsProvider, final AWSIotMqttClientStatusCallback statusCallback) {
        try {
            if (client == null) {
                client = new MqttAsyncClient(System.getProperty(BROKER_PROPERTY, "tcp://127.0.0.1:1883"),
                        clientId, new MemoryPersistence());
            }
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    statusCallback.onStatusChanged(AWSIotMqttClientStatus.Connected, null);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    statusCallback.onStatusChanged(maxAutoReconnectAttempts != 0
                            ? AWSIotMqttClientStatus.Reconnecting : AWSIotMqttClientStatus.ConnectionLost, cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            // Only zero versus nonzero matters here: Paho's automatic reconnect has no attempt
            // limit, unlike AWS IoT's manager, which gives up after maxAutoReconnectAttempts.
            options.setAutomaticReconnect(maxAutoReconnectAttempts != 0);
            statusCallback.onStatusChanged(AWSIotMqttClientStatus.Connecting, null);
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                }

                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    statusCallback.onStatusChanged(AWSIotMqttClientStatus.ConnectionLost, exception);
                }
            });
        } catch (MqttException e) {
            throw new IllegalStateException("MQTT connect failed", e);
        }
    }

    public synchronized void subscribeToTopic(String topic, AWSIotMqttQos qos, final AWSIotMqttNewMessageCallback callback) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("Client is disconnected or not yet connected.");
        }
        try {
            client.subscribe(topic, qos.asInt(), (t, message) -> callback.onMessageArrived(t, message.getPayload()));
        } catch (MqttException e) {
            throw new IllegalStateException("MQTT subscribe failed", e);
        }
    }

    public synchronized boolean disconnect() {
        if (client == null) return true;
        try {
            if (client.isConnected()) client.disconnect().waitForCompletion(2000);
            client.close();
        } catch (MqttException e) {
            Log.w(TAG, "disconnect", e);
        }
        client = null;
        return true;
    }
}
