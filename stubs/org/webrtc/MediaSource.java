// Stand-in for org.webrtc.MediaSource (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public class MediaSource {
    public void dispose() {
    }
}
