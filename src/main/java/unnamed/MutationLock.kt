package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Lets one block change a state at a time: a block of the same or a higher priority cancels the
 * running one and runs once it has stopped; one of a lower priority is refused.
 */
class MutationLock {
    private class Mutator(val priority: ScrollPriority, val job: Job)

    private val mutex = Mutex()
    private var current: Mutator? = null

    suspend fun <R> mutate(priority: ScrollPriority, block: suspend () -> R): R = coroutineScope {
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        synchronized(this@MutationLock) {
            val running = current
            if (running != null && priority < running.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            running?.job?.cancel(CancellationException("Mutation interrupted"))
            current = mutator
        }
        mutex.withLock {
            try {
                block()
            } finally {
                synchronized(this@MutationLock) {
                    if (current === mutator) current = null
                }
            }
        }
    }
}
