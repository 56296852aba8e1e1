package unnamed

import kotlin.jvm.internal.Ref

// Bumps the shared counter for every value; while it stays below 1 the value goes straight downstream.
class CountingEmitter(
    val counter: Ref.IntRef,
    val downstream: Emitter,
    val value: Any?
) : Emitter {
    override suspend fun emit(value: Any?) {
        // Increments before comparing, so a counter starting at 0 sends even the first value
        // through EmitHelper.
        if (++counter.element < 1) {
            downstream.emit(value)
        } else {
            EmitHelper.emitTo(downstream, value, this.value)
        }
    }
}
