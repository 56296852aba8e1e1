/*
 * Coroutine whose completion wakes the thread that waits on it, unless completion runs on that
 * same thread.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadParkingCoroutine : EventLoopCoroutine {

    @JvmField
    val waitingThread: Thread

    @JvmField
    val eventLoop: BlockingLoop?

    override fun afterCompletionInternal(obj: Any?) {
        val thread = this.waitingThread
        // A thread running this code is not parked, so it needs no unpark.
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }

    constructor(coroutineContext: CoroutineContext, thread: Thread, loop: BlockingLoop?) : super(coroutineContext, true) {
        this.waitingThread = thread
        this.eventLoop = loop
    }
}
