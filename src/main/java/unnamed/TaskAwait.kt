/*
 * Blocks the caller until the task completes, for at most four seconds, then returns its result or
 * throws its failure.
 */
package unnamed

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Waits for a task, on any thread, the main thread included. */
object TaskAwait {
    private const val TIMEOUT_SECONDS = 4L

    @JvmStatic
    @Throws(TimeoutException::class, ExecutionException::class, InterruptedException::class)
    fun <T> await(task: Task<T>): T? {
        val latch = CountDownLatch(1)
        // A direct executor counts down on the completing thread, so a blocked main thread cannot
        // stall the listener.
        task.addOnCompleteListener(Executor { it.run() }) { latch.countDown() }
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            throw TimeoutException()
        }
        if (task.isSuccessful) {
            return task.result
        }
        throw ExecutionException(task.exception)
    }
}
