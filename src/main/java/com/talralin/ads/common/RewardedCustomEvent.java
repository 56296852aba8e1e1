package com.talralin.ads.common;

/**
 * A rewarded adapter: shows its loaded ad full screen and reports the reward.
 */
public abstract class RewardedCustomEvent extends CustomEvent {
    public abstract void show();
}
