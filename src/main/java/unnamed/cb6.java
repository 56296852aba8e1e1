// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: a restart scope.
package unnamed;

/** A composition scope; d is the block that composes it again. */
public class cb6 {
    public Object d;
}
