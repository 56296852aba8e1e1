/*
 * Callback pair for a media failure and for per-track update events.
 */
package unnamed;

public interface MediaListener {
    void onFailure(MediaFailure failure);

    void onTrackUpdate(TrackSource source, TrackInfo info, TrackUpdate update);
}
