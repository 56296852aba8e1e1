package unnamed

import kotlin.jvm.internal.Ref

/**
 * Applies one frame at the given frame time to the state held in [stateRef].
 */
internal class FrameUpdateAction(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val speed: Float,
    private val clock: FrameClock,
    private val config: FrameConfig,
    private val callback: (Any?) -> Unit,
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        // stateRef.element is read on every frame, not at construction, and must be a FrameScope
        // or the cast throws.
        FrameUpdates.applyFrame(stateRef.element as FrameScope, frameTime, speed, clock, config, callback)
    }
}
