/*
 * Holds a banner ad handler and its settings. It builds its own BannerAdListener from this adapter
 * and the byte 0, and it does so before either of those fields is set.
 */
package unnamed;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/** Banner ad adapter holding its handler, settings and listener. */
public final class ScarBannerAdapter extends ScarRewardedAdBase {

    public final ScarBannerAdHandler handler;
    public final BannerAdSettings config;
    public final BannerAdListener adListener;

    public ScarBannerAdapter(ScarBannerAdHandler handler, BannerAdSettings config) {
        this.adListener = new BannerAdListener(this, (byte)0);
        this.handler = handler;
        this.config = config;
    }
}
