/*
 * Gives each player callback declared here an empty default body, so an implementer overrides only
 * the events it cares about and ignores the rest. Some of these take other parameter types than
 * the same-named Player.Listener callbacks, such as the List passed to onCues or the
 * SparseBooleanWrapper passed to onTimelineChanged.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * A player's events, as ExoPlayer's Player.Listener hands them on, so a listener can be added to
 * an ExoPlayer.
 */
public interface PlayerEventListener extends Player.Listener {
    default void onAudioSessionIdChanged(final int audioSessionId) { }
    default void onAvailableCommandsChanged(final Player.Commands availableCommands) { }
    default void onCues(final List cues) { }
    default void onDeviceChanged(final int deviceInfo) { }
    /**
     * The volume level and the mute flag arrive together, so one call covers both changes.
     */
    default void onDeviceVolumeChanged(final int volume, final boolean muted) { }
    default void onIsPlayingChanged(final boolean isPlaying) { }
    default void onLoadingChanged(final boolean isLoading) { }
    default void onMediaItemChanged(final MediaItem item) { }
    default void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) { }
    default void onPlaybackStateChanged(final int playbackState) { }
    default void onPlaybackSuppressionChanged(final boolean playbackSuppressed) { }
    /**
     * onPlayerError receives the error itself, while onPlayerErrorChanged is a separate hook
     * taking the same type.
     */
    default void onPlayerError(final PlaybackException error) { }
    default void onPlayerErrorChanged(final PlaybackException error) { }
    /**
     * Carries a reason code along with the player's position before and after the jump.
     */
    default void onPlayerPositionChanged(final int reason, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition) { }
    /**
     * Gets the playback state and the play-when-ready flag in one call, unlike the single-argument
     * onPlaybackStateChanged above.
     */
    default void onPlayerStateChanged(final int playbackState, final boolean playWhenReady) { }
    default void onPlaylistMetadataChanged(final MediaMetadata metadata) { }
    default void onPositionDiscontinuity(final Player.PositionInfo oldPosition) { }
    default void onRenderedFirstFrame() { }
    default void onRepeatModeChanged(final int repeatMode) { }
    default void onShuffleModeChanged(final boolean shuffleModeEnabled) { }
    default void onMetadata(final Metadata metadata) { }
    default void onSurfaceSizeChanged(final int width, final int height) { }
    default void onTimelineChanged(final SparseBooleanWrapper events) { }
    /**
     * The selections arrive as a plain int next to the track group array.
     */
    default void onTrackSelected(final TrackGroupArray trackGroups, final int trackSelections) { }
    default void onTracksChanged(final Tracks trackGroupWithInfos) { }
    default void onVideoSizeChanged(final VideoSize videoSize) { }
    default void onVolumeChanged(final float volume) { }
}
