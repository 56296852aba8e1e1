/*
 * Suspending body whose work depends on kind and on receiver, which must be assigned before
 * invoke. Kind 0 stores a supplier of started in a request's options, kind 1 waits frame by frame
 * while the receiver's job is active, and any other kind emits null.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowCollectLambda2(val kind: Byte) {
    lateinit var receiver: Any
    var started = false

    constructor(started: Boolean) : this(0) {
        this.started = started
    }

    suspend operator fun invoke() {
        when (kind) {
            0.toByte() -> {
                val consumer = receiver as RequestBuilder
                // Copied so that the stored supplier keeps the value seen at this call.
                val flag = started
                consumer.options.put(RequestKeys.flag) {
                    flag
                }
            }

            1.toByte() -> {
                val consumer = receiver as CollectScope

                while (JobState.isActive(consumer.coroutineContext)) {
                    FrameClockLocator.of(coroutineContext).awaitFrame(FrameCallback(1))
                }
            }

            else -> {
                val scope = receiver as Emitter

                scope.emit(null)
            }
        }
    }
}
