// Stand-in for com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback (AWS IoT SDK, not served).
package com.amazonaws.mobileconnectors.iot;

public interface AWSIotMqttNewMessageCallback {
    void onMessageArrived(String topic, byte[] data);
}
