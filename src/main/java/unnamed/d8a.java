// Part of a stand-in for the Google Mobile Ads SDK, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The ad service is not rebuilt: its flags are off, so
// the ad code they guard does not run.
package unnamed;

/** An ads flag; c is the one that turns future tracking on. d() gives its value: off. */
public final class d8a {
    public static final d8a c = new d8a();

    private d8a() {
    }

    public Object d() {
        return Boolean.FALSE;
    }
}
