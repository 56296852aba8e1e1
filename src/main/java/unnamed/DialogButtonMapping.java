/*
 * Lookup table from DialogInfo.BUTTON_METHOD ordinals to case numbers, built once at class
 * initialization: OK 1, CANCEL 2, LOGIN 3, POINTCHARGE 4, ITEMSTORE 5, and any other constant 0.
 */
package unnamed;

import emotion.onekm.model.global.DialogInfo;

public abstract class DialogButtonMapping {
    public static final int[] $SwitchMap$emotion$onekm$model$global$DialogInfo$BUTTON_METHOD;

    static {
        int[] iArr = new int[DialogInfo.BUTTON_METHOD.values().length];
        // Each entry catches NoSuchFieldError so the table still builds if the enum loaded at
        // runtime lacks that constant.
        try {
            iArr[DialogInfo.BUTTON_METHOD.OK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DialogInfo.BUTTON_METHOD.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DialogInfo.BUTTON_METHOD.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DialogInfo.BUTTON_METHOD.POINTCHARGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DialogInfo.BUTTON_METHOD.ITEMSTORE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$emotion$onekm$model$global$DialogInfo$BUTTON_METHOD = iArr;
    }
}
