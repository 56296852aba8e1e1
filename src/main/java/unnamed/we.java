// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the context and view keys.
package unnamed;

/** Keys of values provided to composables. */
public final class we {
    public static final Object b = new Object();
    public static final Object f = new Object();

    private we() {
    }
}
