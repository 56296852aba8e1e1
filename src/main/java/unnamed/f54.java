// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the layout direction.
package unnamed;

/** Which way a layout runs. */
public enum f54 {
    Ltr,
    Rtl
}
