/*
 * Maps each InAppMessageType ordinal to a fixed case number: BANNER 1, IMAGE_ONLY 2, MODAL 3, CARD
 * 4. Switches that use these numbers keep working if the enum's order changes. Any ordinal with no
 * entry stays 0.
 */
package unnamed;

public abstract class InAppMessageTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$InAppMessageType = new int[InAppMessageType.values().length];

    static {
        // Each store is guarded on its own, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$unnamed$InAppMessageType[InAppMessageType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InAppMessageType[InAppMessageType.IMAGE_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InAppMessageType[InAppMessageType.MODAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$InAppMessageType[InAppMessageType.CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
