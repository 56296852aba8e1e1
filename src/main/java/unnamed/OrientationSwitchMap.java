/*
 * Maps each Orientation ordinal to a fixed case number, Horizontal 1 and Vertical 2, for switches
 * on Orientation. A constant missing at run time is skipped, and its slot stays 0.
 */
package unnamed;

public abstract class OrientationSwitchMap {

    public static final int[] $SwitchMap$unnamed$Orientation;

    static {
        int[] mapping = new int[Orientation.values().length];

        try {
            mapping[Orientation.Horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            mapping[Orientation.Vertical.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$Orientation = mapping;
    }
}
