// Stand-in for org.webrtc.AudioSource (WebRTC, a media engine not rebuilt here): captures nothing.
package org.webrtc;

public class AudioSource extends MediaSource {
}
