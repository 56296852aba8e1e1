/*
 * Mutable holder for a sample's timestamp, last-sample flag and formatHolder; it has no logic.
 */
package unnamed;

public final class SampleHolder extends AppUtil {
    public long timestampUs;
    public boolean isLastSample;
    public PointerInput formatHolder;

}
