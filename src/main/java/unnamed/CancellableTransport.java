/*
 * Wraps a StreamTransport so that, once closed with a status, new streams fail with that status
 * instead of reaching the wrapped transport. closeWithStatus stores the status and then moves
 * pendingCount from negative to non-negative under the object lock. newStream reads the counter
 * without locking and either builds a FailedStream or forwards to the delegate. The status is
 * written before the counter moves, so a caller that sees the closed count also reads that status.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CancellableTransport extends ForwardingTransport {
    // negative while open; closing adds Integer.MAX_VALUE
    public final AtomicInteger pendingCount = new AtomicInteger(-2147483647);
    public final StreamTransport delegate;
    public volatile CallStatus status;

    public CancellableTransport(CredentialsTransportFactory delegate, StreamTransport owner, String authority) {
        new DescriptorKey(this);
        Checks.checkNotNull(owner, "delegate");
        this.delegate = owner;
    }

    @Override
    public final void closeWithStatus(CallStatus status) {
        Checks.checkNotNull(status, "status");
        synchronized(this) {
            // A repeated close finds the count already non-negative and returns, so the first
            // status is kept and later ones are dropped.
            if (this.pendingCount.get() >= 0) {
                return;
            }
            this.status = status;
            this.pendingCount.addAndGet(Integer.MAX_VALUE);
            // Starting from -2147483647, adding Integer.MAX_VALUE gives exactly 0, so the first
            // close is forwarded unless other code has changed the public counter.
            if (this.pendingCount.get() != 0) {
                return;
            }
        }
        // The forward to super runs outside the lock.
        super.closeWithStatus(status);
    }

    @Override
    public final StreamHandle newStream(ChatListViewBinding call, HeaderMetadata callOptions, CallSettings csa, FocusUtils[] fms) {
        // Throws NullPointerException when csa is null, before the counter is read.
        csa.getClass();
        if (this.pendingCount.get() >= 0) {
            return (StreamHandle)(new FailedStream(this.status, fms));
        } else {
            StreamHandle stream = this.delegate.newStream(call, callOptions, csa, fms);
            return stream;
        }
    }

    @Override
    public final StreamTransport getDelegate() {
        return this.delegate;
    }

}
