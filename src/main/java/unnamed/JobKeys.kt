package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** Keys of coroutine context elements: key finds the job. */
object JobKeys {
    @JvmField
    val key: CoroutineContext.Key<Job> = Job
}
