// Stand-in for com.applovin.sdk.AppLovinSdk, of the AppLovin ad SDK, which the registry does not
// serve. The ad service is not rebuilt: the code only hands an instance to AppLovinAdView.
package com.applovin.sdk;

public class AppLovinSdk {
}
