// Stand-in for com.kakao.adfit.ads.na.AdFitVideoAutoPlayPolicy (Kakao AdFit ad SDK, not served).
package com.kakao.adfit.ads.na;

public enum AdFitVideoAutoPlayPolicy { NONE, WIFI_ONLY, ALWAYS }
