/*
 * Sends SubscriptionCommand.START downstream the first time a positive value arrives; after that
 * the shared started flag blocks it, and zero or negative values are ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class StartOnceCollector(
    val started: Ref.BooleanRef,
    val downstream: Emitter,
) : Emitter {
    override suspend fun emit(value: Any?) {
        emitOnce((value as Number).toInt())
    }
    suspend fun emitOnce(value: Int) {
        if (value <= 0) return
        if (!started.element) {
            started.element = true
            downstream.emit(SubscriptionCommand.START)
        }
    }
}
