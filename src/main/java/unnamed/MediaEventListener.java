/*
 * Callback interface for media events. Implementers must handle frame, I/O-error and data
 * notifications, while every other event defaults to doing nothing, so an implementer overrides
 * only the ones it needs.
 */
package unnamed;

import java.io.IOException;

public interface MediaEventListener {
    void onFrameReady(FrameData frame);

    void onIoError(IOException exception);

    void onDataReady(DataBuffer buffer);

    default void onPositionDiscontinuity(h5d source, int i, long position) {
    }

    default void onTracksChanged(Format2 format) {
    }

    default void onMetadata(Format2 format) {
    }

    default void onRepeatModeChanged(int i) {
    }

    default void onShuffleModeChanged(int i) {
    }

    default void onTimelineChanged(h5d source, TimelineWindow window) {
    }

    default void onRenderedFirstFrame(p60 counters, FormatInfo formatInfo) {
    }

    default void onPlayerError(yo1 error) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onCompleted() {
    }
}
