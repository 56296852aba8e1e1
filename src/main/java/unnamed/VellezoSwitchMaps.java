/*
 * Two lookup tables from offerwall enum ordinals to case numbers, built at class initialization.
 * Theme mode maps Light 1, Dark 2 and System 3. Video orientation maps LANDSCAPE 1 and PORTRAIT 2.
 * Constants not listed map to 0.
 */
package unnamed;

import co.vellezo.offerwall.VellezoThemeMode;
import co.vellezo.offerwall.model.enums.AOVideoOrientation;

public abstract class VellezoSwitchMaps {
    public static final int[] $SwitchMap$co$vellezo$offerwall$VellezoThemeMode;
    public static final int[] $SwitchMap$co$vellezo$offerwall$model$enums$AOVideoOrientation;

    static {
        int[] iArr = new int[VellezoThemeMode.values().length];
        // Each entry catches NoSuchFieldError so the table still builds if the enum loaded at
        // runtime lacks that constant.
        try {
            iArr[VellezoThemeMode.Light.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VellezoThemeMode.Dark.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VellezoThemeMode.System.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$co$vellezo$offerwall$VellezoThemeMode = iArr;
        // Sized from values().length at runtime, so the array has one slot for every constant.
        int[] iArr2 = new int[AOVideoOrientation.values().length];
        try {
            iArr2[AOVideoOrientation.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[AOVideoOrientation.PORTRAIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$co$vellezo$offerwall$model$enums$AOVideoOrientation = iArr2;
    }
}
