package com.talralin.ads.mediation.util;

import com.talralin.ads.common.MediationData;
import com.talralin.util.ADXLogUtil;

/**
 * Stand-in for the ad server's metric reporting (attempt, fill, nofill, impression, click, ...):
 * no ad service is reached from this build, so each metric is only logged.
 */
public final class ReportUtil {
    private static final String TAG = "ReportUtil";

    private ReportUtil() {
    }

    public static void sendMetric(MediationData mediationData, String inventoryType, String event) {
        ADXLogUtil.d(TAG, inventoryType + ":::" + event + ":::" + mediationData);
    }
}
