// Part of a stand-in for the Google Mobile Ads SDK, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The ad service is not rebuilt: what a supplier
// describes itself with.
package unnamed;

/** The description a ValueSupplier gives of itself. */
public class w3a {
}
