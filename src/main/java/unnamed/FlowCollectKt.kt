/*
 * Collects the flow through an EmitterCollector that shares the Throwable slot result. It returns
 * null on normal completion. An exception is returned instead of thrown only when nothing was
 * recorded in the slot and the exception is not the current job's cancellation.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects given flow into [emitter]
 */
suspend fun <T> Flow<T>.collectSafely(emitter: FlowCollector<T>): Throwable? {
    val result = Ref.ObjectRef<Throwable?>()
    try {
        collect(EmitterCollector(emitter, result))
        return null
    } catch (e: Throwable) {
        // An exception that is already recorded in the slot is rethrown unchanged.
        if (result.element == e) throw e
        val currentContext = coroutineContext
        val parentHandle = currentContext[Job]
        val isCancellation = parentHandle !== null && parentHandle.isCancelled
        val cancellationException = if (isCancellation) parentHandle?.getCancellationException() else null
        // The job's own cancellation exception is always rethrown. When both a recorded and a new
        // exception exist, one is thrown with the other suppressed, and the non-cancellation
        // exception is the one thrown.
        if (!isCancellation || cancellationException == null || cancellationException != e) {
            if (result.element == null) {
                return e
            }
            if (e is CancellationException) {
                result.element!!.addSuppressed(e)
                throw result.element!!
            } else {
                e.addSuppressed(result.element!!)
                throw e
            }
        } else {
            throw e
        }
    }
}
