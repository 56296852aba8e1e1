/*
 * Fetches the frame clock stored under FrameClockKey in a coroutine context; when none is present,
 * it reports an error telling callers to supply one with withContext, then returns null.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class MonotonicFrameClockKt {
    public static final FrameClock getMonotonicFrameClock(CoroutineContext coroutineContext) {
        FrameClock frameClock = (FrameClock) coroutineContext.get(FrameClockKey.INSTANCE);

        if (frameClock != null) {
            return frameClock;
        }
        ErrorHelper.report("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
}
