package unnamed

/** Failure checks of observers. */
object fq {
    /** Rethrows the errors no observer may swallow. */
    @JvmStatic
    fun x(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) {
            throw t
        }
    }
}
