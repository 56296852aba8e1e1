// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: an owner of saved state.
package unnamed;

/** An owner of saved state. */
public interface wo6 {
}
