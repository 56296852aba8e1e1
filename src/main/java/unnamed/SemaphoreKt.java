/*
 * Holds semaphore tuning limits and named marker objects; the spin-cycle and segment-size limits
 * come from getIntProperty under kotlinx.coroutines property keys, with 100 and 16 passed to it.
 */
package unnamed;

public abstract class SemaphoreKt {
    public static final int MAX_SPIN_CYCLES = ContentComposable.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Marker PERMIT = new Marker("PERMIT", (byte) 3);
    public static final Marker TAKEN = new Marker("TAKEN", (byte) 3);
    public static final Marker BROKEN = new Marker("BROKEN", (byte) 3);
    public static final Marker CANCELLED = new Marker("CANCELLED", (byte) 3);
    public static final int SEGMENT_SIZE = ContentComposable.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
