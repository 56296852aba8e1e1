package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * A blocking call that cancelling its coroutine's job interrupts. state is 0 while it works, 1 once
 * finished, 2 while being interrupted and 3 once interrupted; the job's cancellation handler is
 * cancelHandle.
 */
class InterruptibleCall : (Throwable?) -> Unit {
    private val targetThread: Thread = Thread.currentThread()

    @Volatile
    @JvmField
    var state: Int = 0

    @JvmField
    var cancelHandle: DisposableHandle? = null

    /** The job is being cancelled: interrupts the thread if the call is still working. */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val current = state
            if (current != 0) {
                return
            }
            if (UnsafeHolder.unsafe.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
                targetThread.interrupt()
                state = 3
                return
            }
        }
    }

    /** The call is over: stops listening to the job and clears an interrupt meant for this call. */
    fun clearInterrupt() {
        while (true) {
            val current = state
            when (current) {
                0 -> if (UnsafeHolder.unsafe.compareAndSwapInt(this, STATE_OFFSET, 0, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(current)
            }
        }
    }

    companion object {
        @JvmField
        val STATE_OFFSET: Long = UnsafeHolder.unsafe.objectFieldOffset(InterruptibleCall::class.java.getDeclaredField("state"))

        @JvmStatic
        fun invalidState(state: Int) {
            throw IllegalStateException("Illegal state $state")
        }
    }
}
