/*
 * Holds a default index of 0 and a default packed range value.
 */
package unnamed;

public abstract class DefaultRanges {
    public static final int defaultIndex = 0;
    public static final long defaultRange = BoundsFactory.createDefault(0, 0, 15);
}
