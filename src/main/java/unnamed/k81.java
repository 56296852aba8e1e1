// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the density and layout direction keys.
package unnamed;

/** Keys of values provided to composables. */
public final class k81 {
    public static final Object h = new Object();
    public static final Object n = new Object();

    private k81() {
    }
}
