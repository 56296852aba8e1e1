package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public interface PlayerEventListener {
    default void onAudioSessionIdChanged(final int audioSessionId) { }
    default void onAvailableCommandsChanged(final CommandSet availableCommands) { }
    default void onCues(final List cues) { }
    default void onDeviceChanged(final int deviceInfo) { }
    default void onDeviceVolumeChanged(final int volume, final boolean muted) { }
    default void onIsPlayingChanged(final boolean isPlaying) { }
    default void onLoadingChanged(final boolean isLoading) { }
    default void onMediaItemChanged(final MediaItemInfo item) { }
    default void onPlaybackParametersChanged(final MediaEvent playbackParameters) { }
    default void onPlaybackStateChanged(final int playbackState) { }
    default void onPlaybackSuppressionChanged(final boolean playbackSuppressed) { }
    default void onPlayerError(final PlayerErrorInfo error) { }
    default void onPlayerErrorChanged(final PlayerErrorState error) { }
    default void onPlayerPositionChanged(final int reason, final PlayerPosition oldPosition, final PlayerPosition newPosition) { }
    default void onPlayerStateChanged(final int playbackState, final boolean playWhenReady) { }
    default void onPlaylistMetadataChanged(final PlaylistMetadataInfo metadata) { }
    default void onPositionDiscontinuity(final PositionChange oldPosition) { }
    default void onRenderedFirstFrame() { }
    default void onRepeatModeChanged(final int repeatMode) { }
    default void onShuffleModeChanged(final boolean shuffleModeEnabled) { }
    default void onMetadata(final Metadata metadata) { }
    default void onSurfaceSizeChanged(final int width, final int height) { }
    default void onTimelineChanged(final SparseBooleanWrapper events) { }
    default void onTrackSelected(final TrackGroupInfo trackGroups, final int trackSelections) { }
    default void onTracksChanged(final MediaEvent trackGroupWithInfos) { }
    default void onVideoSizeChanged(final VideoSizeInfo videoSize) { }
    default void onVolumeChanged(final float volume) { }
}
