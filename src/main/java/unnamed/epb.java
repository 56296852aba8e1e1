// Part of a stand-in for the Google Mobile Ads SDK, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The ad service is not rebuilt: an ad request.
package unnamed;

/** An ad request. */
public class epb {
}
