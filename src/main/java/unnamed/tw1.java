// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: converts between dp, sp and pixels.
package unnamed;

/** Converts between dp, sp and pixels. */
public interface tw1 {
}
