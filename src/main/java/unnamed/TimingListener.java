/*
 * Measures the real time between the start and end callbacks of a request. onStart stores the
 * current time in the shared TimingStore under the key, and onEnd takes it out and records the
 * difference under the request's id. For example, a start at 1000 ms and an end at 1350 ms stores
 * 350.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

public final class TimingListener implements StartCallback, EndCallback {
    public final String key;
    public final TimedRequest request;
    public final Clock source;
    public final TimingStore timer;

    public TimingListener(Clock clock, TimingStore timingStore, TimedRequest timedRequest, String str) {
        this.source = clock;
        this.timer = timingStore;
        this.request = timedRequest;
        this.key = str;
    }

    @Override
    public final void onEnd() {
        long elapsedRealtime;
        ((DefaultClock) this.source).getClass();
        elapsedRealtime = SystemClock.elapsedRealtime();
        String str = this.request.requestId;
        ConcurrentHashMap concurrentHashMap = this.timer.startTimes;
        String str2 = this.key;
        Long l = (Long) concurrentHashMap.get(str2);
        // An end with no matching start does nothing, so onStart must run before onEnd for any
        // duration to be stored.
        if (l == null) {
            return;
        }
        // Removing the start time makes a second onEnd for the same key a no-op.
        concurrentHashMap.remove(str2);
        this.timer.durations.put(str, Long.valueOf(elapsedRealtime - l.longValue()));
    }

    @Override
    public final void onStart() {
        long elapsedRealtime;
        ((DefaultClock) this.source).getClass();
        elapsedRealtime = SystemClock.elapsedRealtime();
        this.timer.startTimes.put(this.key, Long.valueOf(elapsedRealtime));
    }
}
