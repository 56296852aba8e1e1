// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the saveable state registry key.
package unnamed;

/** Keys of values provided to composables. */
public final class ho6 {
    public static final Object a = new Object();

    private ho6() {
    }
}
