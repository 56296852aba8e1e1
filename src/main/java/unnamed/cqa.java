// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: materialising modifiers.
package unnamed;

/** Resolves composed modifiers; there are none to resolve, so the modifier comes back as it is. */
public final class cqa {
    private cqa() {
    }

    public static yx4 s(h43 composer, yx4 modifier) {
        return modifier;
    }
}
