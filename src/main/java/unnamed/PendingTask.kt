package unnamed

/**
 * A task waiting for the pending executor. Its id tells the order it was added in; run logs
 * around the runnable.
 */
class PendingTask : Runnable {
    @JvmField
    var owner: SharedHelper<*>? = null

    @JvmField
    var runnable: Runnable? = null

    @JvmField
    var id: Long = 0L

    override fun run() {
        DebugLog.debug("Starting pending task with ID: " + id)
        runnable!!.run()
        DebugLog.debug("Finished pending task with ID: " + id)
    }

    override fun toString(): String = "PendingTask{id=" + id + "}"
}
