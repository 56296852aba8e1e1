// Stand-in for org.webrtc.VideoSource (WebRTC, a media engine not rebuilt here): frames handed to
// it go to its sinks' tracks; b() is the member the code calls by its obfuscated name to pass one on.
package org.webrtc;

public class VideoSource extends MediaSource {
    final java.util.List<VideoSink> sinks = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            b(VideoSource.this, frame);
        }
    };

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public static void b(VideoSource source, VideoFrame frame) {
        for (VideoSink sink : source.sinks) {
            sink.onFrame(frame);
        }
    }
}
