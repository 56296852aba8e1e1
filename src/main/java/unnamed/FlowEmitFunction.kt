package unnamed

/**
 * Shared reference to [ValueCollector.emit]: calls `emitter.emit(value)`.
 */
internal class FlowEmitFunction {
    companion object {
        /** Stateless; safe to share. */
        @JvmField
        val emitter = FlowEmitFunction()
    }

    /**
     * Returns emit's result unchanged; the collector is passed in on each call and is never
     * stored.
     */
    suspend operator fun invoke(emitter: ValueCollector, value: Any?): Any? =
        emitter.emit(value)
}
