/*
 * Reports a mediation load's outcome: the loaded custom event or an error code.
 */
package com.talralin.ads.mediation.event;

import com.talralin.ads.common.CustomEvent;

/**
 * 内嵌sdk加载完成回调
 */

public interface AdEventListener2 {

    void onMediationLoaded(CustomEvent adCustomEvent);

    void onAdFailedToLoad(int errorCode);
}
