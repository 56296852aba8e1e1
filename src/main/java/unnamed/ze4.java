// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the lifecycle owner key.
package unnamed;

/** Keys of values provided to composables. */
public final class ze4 {
    public static final Object a = new Object();

    private ze4() {
    }
}
