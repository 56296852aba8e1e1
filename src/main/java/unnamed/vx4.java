// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the empty modifier.
package unnamed;

/** The empty modifier: joining another gives that other. */
public final class vx4 implements yx4 {
    public static final vx4 a = new vx4();

    private vx4() {
    }

    @Override
    public yx4 k(yx4 other) {
        return other;
    }
}
