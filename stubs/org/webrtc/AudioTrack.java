// Stand-in for org.webrtc.AudioTrack (WebRTC, a media engine not rebuilt here): plays nothing.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack() {
        super(AUDIO_TRACK_KIND);
    }
}
