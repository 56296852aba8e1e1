// Stand-in for com.applovin.adview.AppLovinAdView, of the AppLovin ad SDK, which the registry does
// not serve. The ad service is not rebuilt: the view takes its slot's place in the layout and
// never shows an ad.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    public final AppLovinAdSize adSize;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
    }
}
