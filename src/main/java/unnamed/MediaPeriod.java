/*
 * Declares a playback period's track selection, seeking, seek adjustment, discontinuity reading,
 * buffer discarding, preparation and track group lookup, and extends LoadingPart.
 */
package unnamed;

public interface MediaPeriod extends LoadingPart {
    long selectTracks(TrackChoice[] nullableExoTrackSelectionArray, boolean[] mutableExoTrackRolesArray, TrackStream[] draftExoTrackGroupsArray, boolean[] exoTrackGroupsArray, long j);

    long seekToUs(long j, SeekOptions exoPlaybackParameters);

    long adjustSeekPosition(long j);

    long readDiscontinuity();

    void maybeThrowPrepareError();

    void discardBuffer(long j);

    void prepare(EventCallback exoPlayerInternalPlayerMessage, long j);

    TrackGroupArray getTrackGroups();
}
