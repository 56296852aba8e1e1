package unnamed

import kotlin.coroutines.Continuation

/** A float value that animates to targets. */
class FloatAnimatable(@JvmField @Volatile var value: Float) {
    companion object {
        /**
         * Animates to target over spec's duration, a frame (16 ms) at a time; bit 2 of defaults (4)
         * leaves initialVelocity unused. Gives Unit when done.
         */
        @JvmStatic
        fun animateToDefault(
            animatable: FloatAnimatable,
            target: Float,
            spec: AnimSpec,
            initialVelocity: Float?,
            continuation: Continuation<*>,
            defaults: Int,
        ): Any? = callSuspending(continuation) {
            val start = animatable.value
            val frames = (spec.durationMillis / 16L).coerceAtLeast(1L)
            for (frame in 1..frames) {
                kotlinx.coroutines.delay(16L)
                animatable.value = start + (target - start) * frame / frames
            }
            Unit
        }
    }
}
