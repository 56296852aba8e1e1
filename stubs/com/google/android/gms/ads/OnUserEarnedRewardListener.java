// Generated stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener, of the Google Mobile Ads SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    default void onCancel() {
    }
    default void onFrame(android.graphics.Bitmap p0) {
    }
    default void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem p0) {
    }
}
