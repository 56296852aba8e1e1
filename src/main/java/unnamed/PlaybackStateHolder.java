/*
 * Process-wide mutable playback state, which starts as UNKNOWN until it is assigned.
 */
package unnamed;

public abstract class PlaybackStateHolder {
    public static PlaybackState playbackState = PlaybackState.UNKNOWN;
}
