/*
 * Maps KeyPrefixType constants to case numbers 1 to 4 by ordinal, for use in switch statements.
 */
package unnamed;

public abstract class KeyPrefixSwitchMap {
    /**
     * Sized from values() so every ordinal fits; a slot left unmapped stays 0, which matches no
     * case, while LEGACY's slot, for example, holds 3.
     */
    public static final int[] $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

    // A constant missing at runtime is simply left unmapped.
    static {
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
