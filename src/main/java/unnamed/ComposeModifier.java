// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: a composable body
// that takes a slot index.
package unnamed;

/** A composable body: renders its slot with the changed flags, on the composer, with its arguments. */
public interface ComposeModifier {
    void render(int slot, int changed, h43 composer, Object args);
}
