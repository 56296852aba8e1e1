// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the values provided to a composable.
package unnamed;

/** The values provided to a composable. */
public interface gu5 {
}
