package unnamed

/**
 * Helpers on CancellableRef.
 */
object CancellableRefs {
    /**
     * Sets the handle if none is set yet and returns true; otherwise cancels the new one and
     * returns false.
     */
    @JvmStatic
    fun setOnce(ref: CancellableRef, handle: Cancellable): Boolean {
        if (ref.compareAndSet(null, handle)) {
            return true
        }
        handle.cancel()
        return false
    }
}
