/*
 * Holds four shared TaggedWrapper constants, one for each pairing of a null or
 * PrefsRegistry.PRIMARY first argument with a false or true flag, built once when the class loads.
 */
package unnamed;

public abstract class ConfigConstants {
    public static final TaggedWrapper DEFAULT;
    public static final TaggedWrapper DEFAULT_FLAGGED;
    public static final TaggedWrapper BOUND;
    public static final TaggedWrapper BOUND_FLAGGED;

    static {
        TaggedWrapper wrapper = new TaggedWrapper(null, false);
        DEFAULT = wrapper;
        TaggedWrapper wrapper2 = new TaggedWrapper(null, true);
        DEFAULT_FLAGGED = wrapper2;
        BOUND = new TaggedWrapper(PrefsRegistry.PRIMARY, false);
        TaggedWrapper wrapper3 = new TaggedWrapper(PrefsRegistry.PRIMARY, true);
        BOUND_FLAGGED = wrapper3;
    }

}
