// Stand-in for com.kakao.adfit.ads.na.AdFitAdInfoIconPosition (Kakao AdFit ad SDK, not served).
package com.kakao.adfit.ads.na;

public enum AdFitAdInfoIconPosition { LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }
