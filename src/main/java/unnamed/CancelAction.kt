package unnamed

/**
 * What cancelling runs.
 */
fun interface CancelAction {
    fun invoke()
}
