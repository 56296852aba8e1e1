// Stand-in for org.webrtc.VideoTrack (WebRTC, a media engine not rebuilt here): passes its source's
// frames to the sinks added to it while it is enabled.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;

    VideoTrack(VideoSource source) {
        super(VIDEO_TRACK_KIND);
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        if (source != null && sink != null) {
            source.sinks.add(frame -> {
                if (enabled()) sink.onFrame(frame);
            });
        }
    }
}
