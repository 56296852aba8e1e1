package unnamed

/** Failure checks of service callbacks. */
object w1c {
    /** Rethrows the errors no callback may swallow. */
    @JvmStatic
    fun P(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) {
            throw t
        }
    }
}
