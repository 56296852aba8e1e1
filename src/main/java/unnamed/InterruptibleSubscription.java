/*
 * Interrupts the thread that created it when cancelled, unless its work was already marked
 * complete. An int state changed through Unsafe compare-and-swap orders the two sides: 0 before
 * either acts, 1 after complete, 2 while cancel interrupts, 3 once the interrupt is done. complete
 * and cancel race to swap state 0, so only one of them wins. If cancel won, complete clears the
 * calling thread's interrupt flag.
 */
package unnamed;

public final class InterruptibleSubscription extends CancellationHandler {
    /**
     * Offset of _state$volatile, used by every Unsafe read, swap and write of the state.
     */
    public static final long STATE_OFFSET;
    public final Thread runner;
    public DisposableHandle disposable;
    private volatile int _state$volatile;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(InterruptibleSubscription.class.getDeclaredField("_state$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void failIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    public InterruptibleSubscription() {
        Thread currentThread = Thread.currentThread();
        // The creating thread is the one that cancel interrupts.
        this.runner = currentThread;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void cancel(Throwable th) {
        while (true) {
            int intVolatile = UnsafeHolder.UNSAFE.getIntVolatile(this, STATE_OFFSET);
            // States 1, 2 and 3 mean complete or an earlier cancel already acted, so this cancel
            // does nothing.
            if (intVolatile != 0) {
                if (intVolatile == 1 || intVolatile == 2 || intVolatile == 3) {
                    return;
                }
                failIllegalState(intVolatile);
                throw null;
            } else if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, intVolatile, 2)) {
                this.runner.interrupt();
                // Storing 3 only after interrupt returns tells complete that the interrupt has
                // been delivered.
                UnsafeHolder.UNSAFE.putIntVolatile(this, STATE_OFFSET, 3);
                return;
            }
        }
    }

    public final void complete() {
        while (true) {
            int intVolatile = UnsafeHolder.UNSAFE.getIntVolatile(this, STATE_OFFSET);
            if (intVolatile != 0) {
                // In state 2 the loop spins until cancel stores 3, so complete never returns while
                // the interrupt is still pending.
                if (intVolatile != 2) {
                    if (intVolatile == 3) {
                        Thread.interrupted();
                        return;
                    }
                    failIllegalState(intVolatile);
                    throw null;
                }
            } else if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, intVolatile, 1)) {
                // Winning the swap to 1 makes any later cancel return without interrupting; the
                // stored handle is then disposed if one was set.
                DisposableHandle disposable = this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                    return;
                }
                return;
            }
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
