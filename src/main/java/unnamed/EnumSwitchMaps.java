/*
 * Tables that map DirectionMode and FocusMode ordinals to fixed case numbers starting at 1, so a
 * switch keeps its cases even if constants are reordered.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$DirectionMode;
    public static final int[] $SwitchMap$unnamed$FocusMode;

    static {
        // The table is sized by values().length, and unlisted constants keep 0; for example, Ltr
        // maps to 1 and Rtl to 2.
        int[] iArr = new int[DirectionMode.values().length];
        try {
            iArr[DirectionMode.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[DirectionMode.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DirectionMode = iArr;
        int[] iArr2 = new int[FocusMode.values().length];
        try {
            iArr2[FocusMode.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FocusMode.ActiveParent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FocusMode.Captured.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[FocusMode.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$FocusMode = iArr2;
    }
}
