// Stand-in for org.webrtc.DefaultVideoDecoderFactory (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context context) {
    }
}
