/*
 * Maps each LayoutPhase ordinal to a case number from 1 to 5 for switch statements on that enum.
 * Slots not listed stay 0. Each entry sits in its own try, so a missing constant skips only that
 * entry.
 */
package unnamed;

public abstract class LayoutPhaseSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutPhase;

    static {
        int[] mapping = new int[LayoutPhase.values().length];
        try {
            mapping[LayoutPhase.LookaheadMeasuring.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LayoutPhase.Measuring.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LayoutPhase.LookaheadLayingOut.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LayoutPhase.LayingOut.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[LayoutPhase.Idle.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$LayoutPhase = mapping;
    }
}
