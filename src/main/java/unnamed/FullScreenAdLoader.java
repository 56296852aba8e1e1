/*
 * Loads and shows one full-screen Google Mobile Ads format on top of the as6 base: interstitial
 * for kind 0, rewarded for any other kind. c starts a load with the context, ad unit id and
 * callback held by the base. a shows the ad held in the base field b, or reports an error when b
 * is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class FullScreenAdLoader
        extends as6 implements gl3 {
    public final byte kind;

    public FullScreenAdLoader(Context context, cs6 info, p9 options, ek3 handler, byte kind) {
        // The superclass is always built with kind 1, whatever kind this loader is given.
        super(context, info, options, handler, (byte) 1);
        this.kind = kind;
    }

    @Override
    public final void c(AdRequest request) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                String adUnitId = this.d.c;
                // The load callback is taken from this.g, cast to ps6 for interstitials or to ss6
                // for rewarded ads.
                ms6 loadCallback = ((ps6) (bs6) this.g).d;
                InterstitialAd.load(this.c, adUnitId, request, loadCallback);
                break;
            }
            default: {
                String adUnitIdR = this.d.c;
                qs6 rewardedLoadCallback = ((ss6) (bs6) this.g).d;
                RewardedAd.load(this.c, adUnitIdR, request, rewardedLoadCallback);
            }
        }
    }

    @Override
    public final void a(Activity activity) {
        byte kind = this.kind;
        cs6 info = this.d;
        ek3 handler = this.e;
        switch (kind) {
            case 0: {
                Object interstitialAd = this.b;
                InterstitialAd ad = (InterstitialAd)interstitialAd;
                // Casting null is allowed, so the null check after the cast decides between
                // showing the ad and passing q33.a(info) to the handler's handleError.
                if (interstitialAd != null) {
                    ad.show(activity);
                } else {
                    handler.handleError(q33.a(info));
                }
                break;
            }

            default: {
                Object rewardedAd = this.b;
                RewardedAd ad = (RewardedAd)rewardedAd;
                if (rewardedAd != null) {
                    // Rewarded ads also pass the ss6 field e, the reward listener that
                    // RewardedAd.show requires.
                    ad.show(activity, ((ss6) (bs6) this.g).e);
                } else {
                    handler.handleError(q33.a(info));
                }
            }
        }
    }
}
