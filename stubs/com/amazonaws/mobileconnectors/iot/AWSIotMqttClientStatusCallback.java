// Stand-in for com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback (AWS IoT SDK, not served).
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttClientStatusCallback {
    enum AWSIotMqttClientStatus { Connecting, Connected, ConnectionLost, Reconnecting }

    void onStatusChanged(AWSIotMqttClientStatus status, Throwable throwable);
}
