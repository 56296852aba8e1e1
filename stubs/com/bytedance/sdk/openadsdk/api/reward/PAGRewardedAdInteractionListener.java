// Generated stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener, of the Pangle ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    default void onAdClicked() {
    }
    default void onAdDismissed() {
    }
    default void onAdShowed() {
    }
    default void onEvent(android.os.Bundle p0, String p1) {
    }
    default void onException(int p0, Exception p1) {
    }
    default void onReady() {
    }
    default void onResponse(Object p0) {
    }
    default void onUserEarnedReward(com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem p0) {
    }
    default void onUserEarnedRewardFail(int p0, String p1) {
    }
}
