/*
 * Tracks how far an AudioTrack has played and reports when a pending playback time is reached.
 * getPositionUs picks its source by timestampMode: frame counts from getPlaybackHeadPosition or
 * estimateCurrentPositionUs, or a caller-supplied sample time. getPlaybackHeadPosition polls the
 * track's 32-bit head at most every 5 ms and extends it to 64 bits by counting wraps. While
 * pauseStartMs is set, positions are extrapolated from pausedPositionUs and capped by
 * lastRawTimestampFramePosition. reportAudioTimestamp fires a PlaybackTimeEvent once through the
 * owner's session dispatcher, then disarms until pendingReportTimeUs is set again.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTimestampTracker {
    public final AudioOwner owner;
    public final Clock clock;
    public final AudioTrack audioTrack;
    /**
     * Set by reflection in the constructor and stays null when AudioTrack has no public
     * no-argument getLatency.
     */
    public Method getLatencyMethod;
    public long latencyUs;
    public final boolean isPcm;
    public final int sampleRate;
    public final long[] positionHistory;
    public int timestampMode;
    public long lastRawTimestampFramePosition;
    public long rawTimestampNanoTime;
    public final TimestampPoller timestampPoller;
    public long lastTimestampRequestUs;
    public long lastPositionPollMs;
    public long previousPlaybackHead;
    public long playbackHeadWrapCount;
    
    public final float playbackSpeed;

    public final long bufferSizeUs;
    public int playStateCache;
    public long startPositionUs;
    public long pausedPositionUs;
    public long pauseStartMs;
    public long stalledSinceMs;
    public long lastOffsetUs;
    public long positionOffsetUs;
    public long pendingReportTimeUs;

    public AudioTimestampTracker(
            AudioOwner owner,
            Clock clock,
            AudioTrack audioTrack,
            int encoding,
            int channelCount,
            int bufferSizeFrames) {
        this.owner = owner;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            // Passing null as the parameter types asks for the no-argument overload, and the catch
            // lets construction go on with the field left null.
            getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
        } catch (NoSuchMethodException e) {
            // There's no guarantee this method exists. Do nothing.
        }
        positionHistory = new long[10];
        // -9223372036854775807L, which is Long.MIN_VALUE + 1, is the not-set marker throughout
        // this class, checked by exact equality.
        this.rawTimestampNanoTime = -9223372036854775807L;
        this.lastTimestampRequestUs = -9223372036854775807L;
        this.timestampPoller = new TimestampPoller(audioTrack, owner);
        sampleRate = audioTrack.getSampleRate();
        isPcm = TextConstants.isLinearPcm(encoding);
        // For PCM, frames are divided per channel before conversion. For example, 8820 frames over
        // 2 channels gives 4410 frames at sampleRate. Non-PCM encodings get the not-set marker,
        // and channelCount must be non-zero for PCM.
        long bufferSizeUs =
                isPcm
                        ? TextConstants.framesToDurationUs(sampleRate, bufferSizeFrames / channelCount)
                        : -9223372036854775807L;
        this.bufferSizeUs = bufferSizeUs;
        this.previousPlaybackHead = 0;
        this.playbackHeadWrapCount = 0;
        this.pauseStartMs = -9223372036854775807L;
        this.stalledSinceMs = -9223372036854775807L;
        this.lastOffsetUs = 0;
        this.positionOffsetUs = 0;
        this.playbackSpeed = 1.0f;
        this.pendingReportTimeUs = -9223372036854775807L;
    }

    public final void reportAudioTimestamp(long timestampUs) {
        // Only report once a pending report time is set and has been reached.
        long lastTimestampUs = this.pendingReportTimeUs;
        // Nothing is reported when no time is pending or when the call comes before that time. An
        // early call leaves the pending time armed for a later one.
        if (lastTimestampUs == -9223372036854775807L || timestampUs < lastTimestampUs) {
            return;
        }

        long currentPositionMs = timestampUs - lastTimestampUs;
        
        // Speed-adjusted position calculation
        if (playbackSpeed != 1.0f) {
            // The elapsed value is divided by the speed and rounded, so 1000 at speed 2.0 becomes
            // 500.
            currentPositionMs = Math.round((double) currentPositionMs / playbackSpeed);
        }
        
        long currentPositionUs = TextConstants.usToMs(currentPositionMs);
        // Subtracting the converted offset from the wall clock dates the event to when the pending
        // time was reached, in System.currentTimeMillis terms.
        long systemTime = System.currentTimeMillis() - currentPositionUs;

        // Clearing before dispatch makes each armed time report at most once.
        this.pendingReportTimeUs = -9223372036854775807L;
        
        PlaybackTimeEvent event = new PlaybackTimeEvent();
        event.timeMs = systemTime;
        EventDispatcher dispatcher = ((AudioSession) this.owner.session).eventDispatcher;
        // The event is queued under id -1 and flushed at once, so it goes out during this call.
        dispatcher.queueEvent(-1, event);
        dispatcher.flushEvents();
    }

    public final long getPositionUs(long sampleTimeUs) {
        int actualTimestampMode = timestampMode;
        long positionUs;
        
        // Mode 0 works from frame counts: the extrapolated estimate while pauseStartMs is set, and
        // the wrapped head position otherwise. Any other mode maps sampleTimeUs plus
        // startPositionUs through playbackSpeed.
        if (actualTimestampMode == 0) {
            positionUs = pauseStartMs != -9223372036854775807L
                    ? TextConstants.framesToDurationUs(sampleRate, estimateCurrentPositionUs())
                    : TextConstants.framesToDurationUs(sampleRate, getPlaybackHeadPosition());
        } else {
            positionUs = TextConstants.playoutToMediaDuration(sampleTimeUs + startPositionUs, playbackSpeed);
        }

        // The offset is removed and the result floored at zero, so 300 with an offset of 500 gives
        // 0, not -200.
        long clampedPositionUs = Math.max(0L, positionUs - positionOffsetUs);
        // While pauseStartMs is set, the position cannot pass the duration of
        // lastRawTimestampFramePosition.
        if (pauseStartMs != -9223372036854775807L) {
            return Math.min(
                    TextConstants.framesToDurationUs(sampleRate, lastRawTimestampFramePosition),
                    clampedPositionUs);
        }
        return clampedPositionUs;
   }

    public final long getPlaybackHeadPosition() {
        // While pauseStartMs is set, the track is not polled, and the estimate is capped at
        // lastRawTimestampFramePosition.
        if (pauseStartMs != -9223372036854775807L) {
            long estimatedPosition = estimateCurrentPositionUs();
            return Math.min(lastRawTimestampFramePosition, estimatedPosition);
        }

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Polls at most once per 5 ms of elapsed realtime. Calls in between return the cached
        // extended value.
        if (elapsedRealtime - lastPositionPollMs >= 5L) {
            int playState = audioTrack.getPlayState();
            if (playState != AudioTrack.PLAYSTATE_STOPPED) {
                // The platform returns a signed int, and masking reads it as unsigned 32 bits, so
                // -1 becomes 4294967295.
                long rawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
                boolean stalled = false;

                if (Build.VERSION.SDK_INT <= 29) {
                    // On API 29 and below, a zero head after a positive one while playing counts
                    // as a stall. stalledSinceMs keeps the first moment of the stall, and any
                    // other reading clears it.
                    if (rawPlaybackHeadPosition == 0 && previousPlaybackHead > 0 && playState == AudioTrack.PLAYSTATE_PLAYING) {
                        if (stalledSinceMs == -9223372036854775807L) {
                            stalledSinceMs = elapsedRealtime;
                        }
                        // The device reports a position of zero while playing; keep the previous position.
                        stalled = true;
                    } else {
                        stalledSinceMs = -9223372036854775807L;
                    }
                }

                if (!stalled) {
                    // A previous head of 4294967000 followed by 200 adds one wrap. A stalled
                    // reading skips this, so its zero is never counted as a wrap.
                    if (previousPlaybackHead > rawPlaybackHeadPosition) {
                        // The value must have wrapped around.
                        playbackHeadWrapCount++;
                    }
                    previousPlaybackHead = rawPlaybackHeadPosition;
                }
            }
            // Updated even when the track is stopped, so stopped tracks are also polled at most
            // every 5 ms.
            lastPositionPollMs = elapsedRealtime;
        }
        // With one wrap and a head of 200, this returns 4294967296 + 200 = 4294967496.
        return previousPlaybackHead + (playbackHeadWrapCount << 32);
    }

    public final long estimateCurrentPositionUs() {
        long currentPositionUs;
        // A paused track returns pausedPositionUs unchanged.
        if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            currentPositionUs = pausedPositionUs;
        } else {
            // Elapsed realtime in µs minus pauseStartMs goes through playbackSpeed, then is scaled
            // by sampleRate over 1000000, rounding up. For example, 10000 µs at 44100 Hz gives
            // 441. The sum with pausedPositionUs is treated by callers as a frame count.
            long elapsedSinceTimestampUs =
                    TextConstants.playoutToMediaDuration(
                            TextConstants.msToUs(SystemClock.elapsedRealtime()) - pauseStartMs, playbackSpeed);

            currentPositionUs =
                    pausedPositionUs
                            + TextConstants.scaleLargeValue(
                                    elapsedSinceTimestampUs,
                                    sampleRate,
                                    1000000L,
                                    RoundingMode.UP);
        }
        return currentPositionUs;
    }
}
