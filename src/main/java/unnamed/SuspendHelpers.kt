package unnamed

import kotlin.jvm.internal.Ref

abstract class SuspendHelpers {
    companion object {
        @JvmField
        val valueConverter = ValueConverter(kind = 18)
        @JvmField
        val scrollDefaults = ScrollDefaults()
        @JvmField
        val flingDefaults = FlingDefaults()
        @JvmField
        val motionDefaults = MotionDefaults()

        /**
         * Runs a scroll on [source] at default priority and returns the velocity
         * built from the value collected while it ran.
         */
        @JvmStatic
        suspend fun invokeWithDelay(source: ScrollController, prevOffset: Long): OffsetUtils {
            // Lets the scroll block hand its fling result out; stays 0f if the block never runs.
            val accumulator = Ref.FloatRef()

            source.scroll(MutatePriority.Default) {
                accumulator.element = source.fling(this, prevOffset)
            }

            // Converted only after scroll returns, so it reflects the finished fling.
            val velocity = source.toVelocity(accumulator.element)

            return OffsetUtils(velocity)
        }
    }
}
