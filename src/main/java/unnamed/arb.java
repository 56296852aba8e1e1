// Part of a stand-in for the Google Mobile Ads SDK, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The ad service is not rebuilt: the result a tracked future reports.
package unnamed;

/** What a tracked future's outcome is reported with. */
public class arb {
}
