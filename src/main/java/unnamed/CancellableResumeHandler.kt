/*
 * Cancels an attached continuation when its job is cancelled. onCancellation derives the cause
 * from the handler's own job. For a reusable continuation it first updates the reusable-state
 * field of the dispatched delegate with compare-and-swap loops, and may return early there. It
 * then calls cancel, and detaches the continuation only when it is not reusable.
 */
package unnamed

import sun.misc.Unsafe

class CancellableResumeHandler(@JvmField val continuation: CancellableContinuationCore<*>) : JobListenerNode() {
    override val isCancellable: Boolean
        get() = true

    override fun onCancellation(cause: Throwable?) {

        val handle = job

        // The cause comes from the handler's job through the continuation, not from the cause
        // parameter.
        val itself = continuation.getCancellationCause(handle)

        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as ReusableDispatchedContinuation
            val offset = ReusableDispatchedContinuation.reusableStateOffset
            // A claimed reusable continuation takes the cause itself; otherwise its state is cleared and it is cancelled below
            outer@ while (true) {
                // Each pass of the outer loop re-reads the state, and it ends only by a return or
                // by a successful swap to null.
                val state = UnsafeAccess.unsafe.getObjectVolatile(dispatched, offset)
                val claimed = ReusableSymbols.claimedMarker
                if (state == claimed) {
                    var unsafe: Unsafe
                    do {
                        unsafe = UnsafeAccess.unsafe
                        if (unsafe.compareAndSwapObject(dispatched, ReusableDispatchedContinuation.reusableStateOffset, claimed, itself)) {
                            return
                        }
                    } while (unsafe.getObjectVolatile(dispatched, offset) === claimed)
                    continue
                }
                // A Throwable already in the field means a cause was stored, so this returns
                // without calling cancel.
                if (state is Throwable) {
                    return
                }
                var unsafe: Unsafe
                // Any other state is cleared to null, retrying while the field still holds that
                // same value.
                do {
                    unsafe = UnsafeAccess.unsafe
                    if (unsafe.compareAndSwapObject(dispatched, ReusableDispatchedContinuation.reusableStateOffset, state, null)) {
                        break@outer
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) === state)
            }
        }

        // Reached for a non-reusable continuation, or for a reusable one whose state was cleared
        // to null.
        continuation.cancel(itself)

        if (continuation.isReusable()) {
            return
        }

        continuation.detachChild()
    }

}
