/*
 * Runs when a timed request should be given up. Under the shared lock, if the result future is
 * still open, it records the elapsed time with a timeout status and notifies the owner's listener
 * and reporter. It then marks and reports the timing record and completes the future with false.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

public final class TimeoutRunnable implements Runnable {

    public final AdapterStatusTracker owner;
    public final Object lock;
    public final ResultFuture future;
    public final String requestId;
    public final long startTime;
    public final AdLoadRecord timingRecord;

    public TimeoutRunnable(long startTime, Object lock, String requestId, ResultFuture future, AdapterStatusTracker owner, AdLoadRecord timingRecord) {
        this.owner = owner;
        this.lock = lock;
        this.future = future;
        this.requestId = requestId;
        this.startTime = startTime;
        this.timingRecord = timingRecord;
    }

    @Override
    public final void run() {
        AdapterStatusTracker owner = this.owner;
        Object lock = this.lock;
        ResultFuture future = this.future;
        String requestId = this.requestId;
        long startTime = this.startTime;
        AdLoadRecord record = this.timingRecord;

        // Checking isDone and completing under one lock makes the two a single step against other
        // code that completes the future while holding the same lock, so a late timeout cannot
        // replace an earlier result.
        synchronized (lock) {
            if (!future.isDone()) {
                ((Clock) zzt.zzk()).getClass();
                // Elapsed milliseconds are correct only if startTime came from
                // SystemClock.elapsedRealtime, and the long result is cast to int. Example: a
                // start of 10000 and a current time of 15250 give 5250.
                owner.recordStatus((int) (SystemClock.elapsedRealtime() - startTime), requestId, "Timeout.", false);
                owner.statusListener.onStatus(requestId, "timeout");
                owner.statusReporter.zzc(requestId, "timeout");
                RecordReporter reporter = owner.recordReporter;
                record.zzk("Timeout");
                record.zzd(false);
                reporter.report(record.zzm());
                future.zzc(Boolean.FALSE);
            }
        }
    }
}
