// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the empty slot marker.
package unnamed;

/** a marks a remembered slot that holds nothing yet. */
public final class v61 {
    public static final Object a = new Object();

    private v61() {
    }
}
