// Stand-in for com.google.android.gms.ads.nonagon.signalgeneration.zzaa, of the Google Mobile Ads
// SDK, which the registry does not serve. The ad service is not rebuilt: zzg, which the code calls
// for an ad request's format, answers 0 (no known format).
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzaa {
    public static int zzg(Object request) {
        return 0;
    }
}
