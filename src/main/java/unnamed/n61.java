// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the node's composition-local and key-hash setters.
package unnamed;

/** Keys of values provided to composables. */
public final class n61 {
    public static final Object e = new Object();
    public static final Object i = new Object();

    private n61() {
    }
}
