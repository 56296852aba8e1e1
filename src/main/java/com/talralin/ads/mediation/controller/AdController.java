package com.talralin.ads.mediation.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.MediationData;
import com.talralin.ads.mediation.common.AdResponse;
import com.talralin.ads.mediation.event.InhouseAdEventListener;
import com.talralin.util.ADXLogUtil;

/**
 * Controller of an in-house ad (MRewardedAd): turns the bid response of a mediation entry into an
 * AdResponse and hands it to the listener on the main thread.
 */
public class AdController {
    private static final String TAG = AdController.class.getSimpleName();

    private Context mContext;
    private InhouseAdEventListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AdController(Context context, InhouseAdEventListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void parsingBidResponse(MediationData mediationData) {
        try {
            AdResponse response = AdResponse.parse(mediationData.getBidResponse());
            post(() -> {
                if (mListener != null) {
                    mListener.receivedResponse(response);
                }
            });
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
            post(() -> {
                if (mListener != null) {
                    mListener.notifyAdFailedToLoad(104);
                }
            });
        }
    }

    private void post(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        }
    }

    /** Releases a network event on the main thread; errors are only logged. */
    public static void b(AdController controller, CustomEvent customEvent) {
        try {
            customEvent.destroy();
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
        }
    }

    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mListener = null;
        mContext = null;
    }
}
