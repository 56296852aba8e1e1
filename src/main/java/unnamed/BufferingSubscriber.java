/*
 * Wraps a subscriber and holds back signals until ready is set, queueing each one as a Runnable in
 * pending. runWhenReady decides under the object's lock whether to queue or to run, and it runs
 * the callback outside the lock so the delegate's code never executes while holding it. subscribe
 * always goes through that path, while the other signals call the delegate directly once ready
 * reads true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BufferingSubscriber extends ComposeUtils {
    public final ComposeUtils delegate;
    public volatile boolean ready;
    public List pending = new ArrayList();

    public BufferingSubscriber(ComposeUtils subscriber) {
        super((byte) 8);
        this.delegate = subscriber;
    }

    // Queues the callback until ready, otherwise runs it outside the lock.
    public final void runWhenReady(Runnable runnable) {
        synchronized (this) {
            if (!this.ready) {
                this.pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    @Override
    public final void subscribe(StreamStatus s, StreamHeaders o) {
        runWhenReady(new QueuedCallRunnable(this, s, o, false, (byte) 2));
    }

    @Override
    public final void onError(StreamHeaders e) {
        // The unlocked ready check is a fast path; if it reads false, runWhenReady checks again
        // under the lock before queueing.
        if (this.ready) {
            this.delegate.onError(e);
        } else {
            runWhenReady(new TaskRunnable((byte) 11, this, e, false));
        }
    }

    @Override
    public final void onNext(Object t) {
        if (this.ready) {
            this.delegate.onNext(t);
        } else {
            runWhenReady(new ClubDialogOpener((byte) 10, this, t, false));
        }
    }

    @Override
    public final void onComplete() {
        if (this.ready) {
            this.delegate.onComplete();
        } else {
            runWhenReady(new TaskRunnable3(this, (byte) 15));
        }
    }
}
