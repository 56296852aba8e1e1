/*
 * Snapshot of playback state: timeline, current and loading period ids, tracks, play flags,
 * playback parameters and four volatile position fields. Each with method builds a new instance
 * that copies every field and replaces only some of them, so callers swap whole snapshots.
 * createInitial gives the empty starting state. getEstimatedPosition extrapolates the stored
 * position from elapsed time while isPlaying holds.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlayerState {
    /**
     * A single shared id that createInitial uses for both the current and the loading period.
     */
    public static final MediaPeriodId EMPTY_MEDIA_ID =
            new MediaPeriodId(new Object());

    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long durationUs;

    public final int playbackState;
    public final PlaybackParameters playbackParameters;

    public final PlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;

    public final TrackSelectorResult trackSelectorResult;

    public final List metadata;

    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;

    public final int repeatMode;

    public final boolean isShuffled;

    /**
     * Unlike the final fields, these four can be written after construction. positionTimeMs is the
     * elapsedRealtime in ms at which estimatedPositionUs was recorded, and getEstimatedPosition
     * reads the two together.
     */
    public volatile long positionTimeMs;
    public volatile long positionUs;
    public volatile long contentPositionUs;
    public volatile long estimatedPositionUs;

    public PlayerState(
            Timeline timeline,
            MediaPeriodId periodId,
            long requestedContentPositionUs,
            long initialContentPositionUs,
            int playbackState,
            PlaybackException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List metadata,
            MediaPeriodId loadingPeriodId,
            boolean playWhenReady,
            int repeatMode,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long currentPlaybackPositionUs,
            long elapsedRealtimeMs,
            boolean isShuffled) {
        // Arguments are stored by position, not by name: the 3rd goes to requestedPositionUs and
        // the 4th to durationUs. The 15th to 18th go to positionUs, contentPositionUs,
        // estimatedPositionUs and positionTimeMs. Every with method relies on this order.
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedContentPositionUs;
        this.durationUs = initialContentPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.metadata = metadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.repeatMode = repeatMode;
        this.playbackParameters = playbackParameters;
        this.positionUs = bufferedPositionUs;
        this.contentPositionUs = totalBufferedDurationUs;
        this.estimatedPositionUs = currentPlaybackPositionUs;
        this.positionTimeMs = elapsedRealtimeMs;
        this.isShuffled = isShuffled;
    }

    /**
     * Starting state: empty timeline, tracks and metadata, state 1, not playing, repeatMode 0,
     * default parameters, and all positions and times 0. The one exception is requestedPositionUs,
     * which is Long.MIN_VALUE + 1.
     */
    public static PlayerState createInitial(TrackSelectorResult trackSelectorResult) {
        // Reads the shared empty iterator so that its class is initialized.
        Object emptyIterator = ImmutableList.of().listIterator();
        return new PlayerState(
                Timeline.EMPTY,
                EMPTY_MEDIA_ID,
                -9223372036854775807L,
                0,
                1,
                null,
                false,
                TrackGroupArray.EMPTY,
                trackSelectorResult,
                ImmutableList.of(),
                EMPTY_MEDIA_ID,
                false,
                0,
                PlaybackParameters.DEFAULT,
                0,
                0,
                0,
                0,
                false);
    }

    /**
     * Freezes the current estimate into estimatedPositionUs and stamps it with the current
     * elapsedRealtime, so a later estimate resumes from this point. When not playing, it only
     * restamps the stored position.
     */
    public final PlayerState withUpdatedTime() {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                getEstimatedPosition(),
                SystemClock.elapsedRealtime(),
                isShuffled);
    }

    /**
     * Replaces only loadingPeriodId, and the current periodId is kept.
     */
    public final PlayerState withPeriodId(MediaPeriodId loadingPeriodId) {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                estimatedPositionUs,
                positionTimeMs,
                isShuffled);
    }

    /**
     * Takes periodId, tracks and metadata from the arguments. requestedPositionUs comes from the
     * third argument, durationUs from the fourth and contentPositionUs from the fifth.
     * estimatedPositionUs comes from the second argument and is stamped with the current
     * elapsedRealtime. The existing positionUs is kept.
     */
    public final PlayerState withNewPosition(
            MediaPeriodId periodId,
            long positionUs,
            long requestedContentPositionUs,
            long totalBufferedDurationUs,
            long currentPlaybackPositionUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List metadata) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                totalBufferedDurationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                this.positionUs,
                currentPlaybackPositionUs,
                positionUs,
                SystemClock.elapsedRealtime(),
                isShuffled);
    }

    /**
     * Replaces repeatMode and playWhenReady, both of which feed isPlaying, without restamping the
     * position.
     */
    public final PlayerState withPlayWhenReady(int repeatMode, boolean playWhenReady) {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                estimatedPositionUs,
                positionTimeMs,
                isShuffled);
    }

    /**
     * Replaces only the error, and passing null clears it.
     */
    public final PlayerState withPlaybackError(PlaybackException playbackError) {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                estimatedPositionUs,
                positionTimeMs,
                isShuffled);
    }

    /**
     * The position stamp is not refreshed here, so getEstimatedPosition applies the new speed to
     * all the time since the last stamp.
     */
    public final PlayerState withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                estimatedPositionUs,
                positionTimeMs,
                isShuffled);
    }

    /**
     * Replaces only the state, which isPlaying compares with 3.
     */
    public final PlayerState withPlaybackState(int playbackState) {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                estimatedPositionUs,
                positionTimeMs,
                isShuffled);
    }

    /**
     * Replaces only the timeline, and the period ids are left as they are.
     */
    public final PlayerState withTimeline(Timeline timeline) {
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                metadata,
                loadingPeriodId,
                playWhenReady,
                repeatMode,
                playbackParameters,
                positionUs,
                contentPositionUs,
                estimatedPositionUs,
                positionTimeMs,
                isShuffled);
    }

    /**
     * While playing, adds the time since positionTimeMs, scaled by speed, to estimatedPositionUs.
     * The stored value is converted to whole milliseconds first. Example: 2,000,000 us stored and
     * 500 ms elapsed at speed 1.5 give 750 ms more, so 2,750,000 us.
     */
    public final long getEstimatedPosition() {
        if (!isPlaying()) {
            return estimatedPositionUs;
        } else {
            long positionTimeMs;
            long estimatedPositionUs;
            // Re-read until both volatile values come from the same update.
            do {
                positionTimeMs = this.positionTimeMs;
                estimatedPositionUs = this.estimatedPositionUs;
            } while (positionTimeMs != this.positionTimeMs);

            long elapsedRealtimeDiff = SystemClock.elapsedRealtime() - positionTimeMs;
            long elapsedMediaTime = (long) ((float) elapsedRealtimeDiff * playbackParameters.speed);
            return Util.msToUs(Util.usToMs(estimatedPositionUs) + elapsedMediaTime);
        }
    }

    /**
     * True only with playbackState 3, playWhenReady set and repeatMode 0. Any other combination
     * freezes the estimate at the stored value.
     */
    public final boolean isPlaying() {
        return this.playbackState == 3 && this.playWhenReady && this.repeatMode == 0;
    }
}
