package unnamed;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;

/**
 * The chat's MQTT callbacks, handed to VelmeRenManager: kind 1 gets the connection's status
 * changes, kind 2 the messages of the user's topic.
 */
public final class MqttCallbacks implements AWSIotMqttClientStatusCallback, AWSIotMqttNewMessageCallback {
    public final byte kind;

    public MqttCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable) {
        VelmeRenManager.onConnectionStatus(status);
    }

    @Override
    public void onMessageArrived(String topic, byte[] data) {
        VelmeRenManager.onMqttMessage(data);
    }
}
