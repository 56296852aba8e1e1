package unnamed

/**
 * Whether a push bundle has already been fully processed.
 */
open class ProcessedBundle(@JvmField var processed: Boolean) {
    fun isProcessed(): Boolean = processed
}
