/*
 * Holds the four font keys fFamily, fName, fStyle and ascent, built once at class load.
 */
package unnamed;

public abstract class FontKeys {
    public static final TaggedCallbackHolder KEYS;

    static {
        KEYS = TaggedCallbackHolder.escapeAndEncode("fFamily", "fName", "fStyle", "ascent");
    }
}
