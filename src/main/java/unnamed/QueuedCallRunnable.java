package unnamed;

/**
 * A stream listener call that BufferingSubscriber keeps until it is ready. Kind 2 hands the close
 * (status and trailers) on to the subscriber's delegate.
 */
public final class QueuedCallRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final byte kind;

    public QueuedCallRunnable(Object owner, Object first, Object second, boolean flag, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((BufferingSubscriber) owner).delegate.subscribe((StreamStatus) first, (StreamHeaders) second);
            return;
        }
        throw new IllegalStateException("QueuedCallRunnable kind " + kind);
    }
}
