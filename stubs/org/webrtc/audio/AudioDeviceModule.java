// Stand-in for org.webrtc.audio.AudioDeviceModule (WebRTC; audio devices are not rebuilt here).
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}
