package unnamed

/**
 * Told when a job has finished.
 */
interface FailureCallback {
    fun onCompleted()
}
