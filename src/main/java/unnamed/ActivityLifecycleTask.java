/*
 * Runs one activity lifecycle event on a session tracker, stamped with the timestamp given at
 * construction: kind 0 handles a resume and every other kind handles a pause. A pause logs the
 * event, posts a PauseRunnable on the tracker's handler with a 2000 ms delay and keeps it in the
 * PauseHandler's pending field. A resume removes that pending runnable, clears the background
 * state in the tracker and its store, may restart engagement timing and refreshes the session
 * clock. Both paths call checkThread and checkReady on the owner before touching shared state.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class ActivityLifecycleTask implements Runnable {
    public final long timestamp;
    public final SessionTracker owner;
    public final byte kind;

    /**
     * Every kind stores the timestamp and the tracker; requireNonNull throws NullPointerException
     * for a null tracker, so owner is never null.
     */
    public ActivityLifecycleTask(SessionTracker tracker, long timestamp, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.timestamp = timestamp;
                Objects.requireNonNull(tracker);
                this.owner = tracker;
                return;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(tracker);
                this.owner = tracker;
                return;
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        SessionTracker owner = this.owner;
        switch (kind) {
            case 0:
                EngagementTimer engagement = owner.engagement;
                owner.checkThread();
                owner.checkReady();
                TrackerHost host = (TrackerHost) owner.host;
                TrackerLogger logger = host.logger;
                TrackerHost.requireLogger(logger);
                LogWriter verbose = logger.verbose;
                long time = this.timestamp;
                verbose.log(time, "Activity resumed, time");
                TrackerConfig config = host.config;
                TrackerFlag resetFlag = TrackerFlag.RESET_ON_RESUME;
                // With RESET_ON_RESUME set, the engagement timer restarts when tracking is enabled
                // or the tracker's inBackground is true; without it, the store's backgroundFlag is
                // read instead of the tracker field.
                if (config.hasFlag(null, resetFlag)) {
                    if (config.isTrackingEnabled() || owner.inBackground) {
                        ((SessionTracker) engagement.tracker).checkThread();
                        ((EngagementTask) engagement.task).cancel();
                        // Restarting cancels the running engagement task and sets both startTime
                        // and lastUpdate to the resume timestamp.
                        engagement.startTime = time;
                        engagement.lastUpdate = time;
                    }
                } else {
                    boolean reset = config.isTrackingEnabled();
                    if (!reset) {
                        TrackerStore resumeStore = host.store;
                        TrackerHost.requireStore(resumeStore);
                        reset = resumeStore.backgroundFlag.get();
                    }
                    if (reset) {
                        ((SessionTracker) engagement.tracker).checkThread();
                        ((EngagementTask) engagement.task).cancel();
                        engagement.startTime = time;
                        engagement.lastUpdate = time;
                    }
                }
                // Removing the pending pause runnable means a pause followed by a resume within
                // 2000 ms never runs its delayed pause work.
                PauseHandler pauseHandler = owner.pauseHandler;
                SessionTracker pauseTracker = (SessionTracker) pauseHandler.tracker;
                pauseTracker.checkThread();
                PauseRunnable pending = (PauseRunnable) pauseHandler.pending;
                if (pending != null) {
                    pauseTracker.handler.removeCallbacks(pending);
                }
                TrackerStore store = ((TrackerHost) pauseTracker.host).store;
                TrackerHost.requireStore(store);
                // Both the store flag and the tracker's inBackground are cleared, because the
                // reset checks above read one or the other.
                store.backgroundFlag.set(false);
                pauseTracker.checkThread();
                pauseTracker.inBackground = false;
                SessionClock sessionClock = owner.sessionClock;
                SessionTracker clockTracker = (SessionTracker) sessionClock.tracker;
                clockTracker.checkThread();
                TrackerHost clockHost = (TrackerHost) clockTracker.host;
                if (clockHost.isEnabled()) {
                    TimeSource clock = clockHost.clock;
                    // The getClass call only forces a NullPointerException when the host has no
                    // clock, before any time is read.
                    clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = 0;
                    // The elapsed value passed to update stays 0 unless USE_ELAPSED_TIME is set,
                    // in which case it is SystemClock.elapsedRealtime().
                    if (clockHost.config.hasFlag(null, TrackerFlag.USE_ELAPSED_TIME)) {
                        clock.getClass();
                        elapsed = SystemClock.elapsedRealtime();
                    }
                    sessionClock.update(currentTimeMillis, elapsed);
                    return;
                }
                return;
            // Any kind other than 0 is handled as a pause.
            default:
                owner.checkThread();
                owner.checkReady();
                TrackerHost pausedHost = (TrackerHost) owner.host;
                TrackerLogger pausedLogger = pausedHost.logger;
                TrackerHost.requireLogger(pausedLogger);
                LogWriter pausedVerbose = pausedLogger.verbose;
                long pauseTime = this.timestamp;
                pausedVerbose.log(pauseTime, "Activity paused, time");
                PauseHandler scheduler = owner.pauseHandler;
                SessionTracker scheduledTracker = (SessionTracker) scheduler.tracker;
                ((TrackerHost) scheduledTracker.host).clock.getClass();
                // The runnable records the wall-clock time of scheduling as well as the pause
                // timestamp; keeping it in pending lets the resume path remove it.
                PauseRunnable pauseRunnable = new PauseRunnable(scheduler, System.currentTimeMillis(), pauseTime);
                scheduler.pending = pauseRunnable;
                scheduledTracker.handler.postDelayed(pauseRunnable, 2000);
                // When tracking is enabled the engagement task is cancelled at pause, while
                // startTime and lastUpdate wait for the next resume to reset them.
                if (pausedHost.config.isTrackingEnabled()) {
                    ((EngagementTask) owner.engagement.task).cancel();
                    return;
                }
                return;
        }
    }
}
