/*
 * Runnable that replays one ad-view event later: it captures a listener, ad and view, and run()
 * passes all three to one of three static methods on t2, chosen by the kind byte given at
 * construction.
 */
package unnamed;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public final class AdViewEventRunnable implements Runnable {
    /**
     * Value 0 selects t2.h, value 1 selects t2.z, and any other value falls through to t2.j.
     */
    public final byte kind;
    public final AppLovinAdViewEventListener listener;
    public final AppLovinAd ad;
    public final AppLovinAdView view;

    public AdViewEventRunnable(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.ad = ad;
        this.view = view;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        AppLovinAdView appLovinAdView = this.view;
        AppLovinAd appLovinAd = this.ad;
        AppLovinAdViewEventListener listener = this.listener;
        switch (kind) {
            case 0:
                com.applovin.impl.t2.h(listener, appLovinAd, appLovinAdView);
                break;

            case 1:
                com.applovin.impl.t2.z(listener, appLovinAd, appLovinAdView);
                break;

            default:
                com.applovin.impl.t2.j(listener, appLovinAd, appLovinAdView);
                break;
        }
    }
}
