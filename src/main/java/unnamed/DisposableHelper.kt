package unnamed

/**
 * Helpers on a DisposableReference. DISPOSED marks a reference whose owner was disposed.
 */
object DisposableHelper {
    @JvmField
    val DISPOSED: Disposable = object : Disposable {
        override fun dispose() {}

        override fun isDisposed(): Boolean = true
    }

    /**
     * Sets the new subscription without disposing the old one. Returns false, and disposes the new
     * one, when the reference was already disposed.
     */
    @JvmStatic
    fun replace(reference: DisposableReference, disposable: Disposable?): Boolean {
        while (true) {
            val current = reference.get()
            if (current === DISPOSED) {
                disposable?.dispose()
                return false
            }
            if (reference.compareAndSet(current, disposable)) {
                return true
            }
        }
    }
}
