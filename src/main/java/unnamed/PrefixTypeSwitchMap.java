package unnamed;

/**
 * Maps {@link KeyPrefixType} constants to the case numbers used by switches over them.
 */
public abstract class PrefixTypeSwitchMap {
    /**
     * Slots for constants that get no case stay 0.
     */
    public static final int[] $SwitchMap$unnamed$KeyPrefixType = new int[KeyPrefixType.values().length];

    static {
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
