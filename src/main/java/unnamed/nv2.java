// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the focus modifier.
package unnamed;

/** a is the modifier an embedded view gets; as nothing is composed it adds nothing. */
public final class nv2 {
    public static final yx4 a = vx4.a;

    private nv2() {
    }
}
