// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the composition context.
package unnamed;

/** Gives the composition context that child compositions hang off; one shared context. */
public class mla {
    private static final Object CONTEXT = new Object();

    public static Object s(h43 composer) {
        return CONTEXT;
    }
}
