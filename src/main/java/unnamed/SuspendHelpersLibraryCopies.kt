package unnamed

import kotlin.jvm.internal.Ref

/**
 * SuspendHelpers' parts that copy Compose foundation's scrolling internals (its default scroll and
 * fling settings, the fling run inside a scroll) and that nothing in the app reads or calls. Moved
 * unchanged out of SuspendHelpers.kt; the file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
abstract class SuspendHelpersLibraryCopies {
    companion object {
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
