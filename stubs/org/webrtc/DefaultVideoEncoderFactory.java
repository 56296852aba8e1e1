// Stand-in for org.webrtc.DefaultVideoEncoderFactory (WebRTC, a media engine not rebuilt here).
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context context, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
