package unnamed

/** Failure checks of observers, and the setter step of an embedded view's update. */
object fq {
    /** Rethrows the errors no observer may swallow. */
    @JvmStatic
    fun x(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) {
            throw t
        }
    }

    /**
     * Applies value to the composer's current node through setter when it changed. The stand-in
     * composer (h43) holds no nodes, so there is nothing to apply.
     */
    @JvmStatic
    fun w(composer: h43, value: Any?, setter: Any?) {
        if (composer.currentNode != null && composer.f(value)) {
            @Suppress("UNCHECKED_CAST")
            (setter as Function2<Any?, Any?, Any?>).invoke(composer.currentNode, value)
        }
    }
}
