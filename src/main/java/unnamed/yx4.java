// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: a modifier.
package unnamed;

/** A modifier chain; k joins another after this one. */
public interface yx4 {
    yx4 k(yx4 other);
}
