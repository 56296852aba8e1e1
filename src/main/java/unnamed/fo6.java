// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: where composables save state.
package unnamed;

/** Where composables save state. */
public interface fo6 {
}
