package unnamed;

public abstract class ConstantsHolder {
    /**
     * Always 0; the static block also forces BaseConstants to load.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // reading the field initializes BaseConstants
        int baseValue = BaseConstants.ZERO;
    }
}
