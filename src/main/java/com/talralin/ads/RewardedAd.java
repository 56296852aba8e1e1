/*
 * Wraps one rewarded ad unit with inventory type "rv". It follows the same flow as the
 * interstitial wrapper: a controller built at construction, load results through mAdEventListener,
 * show-time events through the listener passed to loadAd, and show gated on a held event and a
 * ready state. It adds reward events and server-side verification options. Before each request,
 * the user id and custom data set by the app are rebuilt into a query map and handed to the
 * controller, so the setters take effect on the next loadAd. destroy sets a flag that makes later
 * loads and late load results no-ops.
 */
package com.talralin.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.FullScreenState;
import com.talralin.ads.common.OnPaidEventListener;
import com.talralin.ads.common.RCustomEventListener;
import com.talralin.ads.common.RewardedCustomEvent;
import com.talralin.ads.mediation.controller.AdController2;
import com.talralin.ads.mediation.event.AdEventListener2;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.util.ADXLogUtil;

import java.util.HashMap;

public class RewardedAd {
    private static final String TAG = RewardedAd.class.getSimpleName();

    private final String mAdxUnitId;
    /**
     * Passed to the controller and used as the inventory tag on every metric this class sends.
     */
    private final String mInventoryType = "rv";

    private OnPaidEventListener mOnPaidEventListener;
    private RewardedAdListener mRewardedAdListener;

    private AdController2 mAdController;
    private RewardedCustomEvent mCustomEvent;

    /**
     * Read only by setupSsvOptions; null or empty values are left out of the request.
     */
    private String mUserId;
    private String mCustomData;
    /**
     * Created lazily and then reused and cleared on each load rather than replaced.
     */
    private HashMap<String, String> mSsvOptions;

    /**
     * Moves to NOT_READY on construction, on loadAd, on load failure, on close and on a failed
     * show; to READY on a mediated load; to SHOW on impression.
     */
    private FullScreenState mFullScreenState;
    private boolean mIsDestroyed;

    public interface RewardedAdListener {
        void onAdLoaded();
        void onAdError(int errorCode);
        void onAdImpression();
        void onAdClicked();
        void onAdRewarded();
        void onAdClosed();
        void onAdFailedToShow();
    }

    private AdEventListener2 mAdEventListener = new AdEventListener2() {
        @Override
        public void onMediationLoaded(CustomEvent customEvent) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdLoaded:::");
            // Ignoring late results after destroy stops a new custom event from being stored once
            // destroy has passed it by.
            if (mIsDestroyed) {
                return;
            }

            mFullScreenState = FullScreenState.READY;
            // The cast requires the controller to deliver a RewardedCustomEvent for "rv"; any
            // other type throws ClassCastException.
            mCustomEvent = (RewardedCustomEvent) customEvent;
            if (mRewardedAdListener != null) {
                mRewardedAdListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdError:::" + errorCode);
            // There is no destroyed check; after destroy only the log and the state change take
            // effect because the listener is null.
            mFullScreenState = FullScreenState.NOT_READY;
            if (mRewardedAdListener != null) {
                mRewardedAdListener.onAdError(errorCode);
            }
        }
    };

    public RewardedAd(Activity activity, final String adxUnitId) {
        mAdxUnitId = adxUnitId;

        ADXLogUtil.d(TAG, adxUnitId + ":::init");
        mFullScreenState = FullScreenState.NOT_READY;
        mAdController = new AdController2(activity, mInventoryType, mAdEventListener);
        mAdController.setSlotID(adxUnitId);
    }

    public void setRewardedAdListener(RewardedAdListener rewardedAdListener) {
        this.mRewardedAdListener = rewardedAdListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.mOnPaidEventListener = onPaidEventListener;
    }

    /**
     * Only stored here; it reaches the controller when the next loadAd runs setupSsvOptions, so
     * the ad already loaded is not affected.
     */
    public void setUserIdForSSV(String userId) {
        this.mUserId = userId;
    }

    public void setCustomDataForSSV(String customData) {
        this.mCustomData = customData;
    }

    private void removeEventListener() {
        // This clears the field only; the controller keeps the listener reference it got in the
        // constructor.
        mAdEventListener = null;
        mRewardedAdListener = null;
        mOnPaidEventListener = null;
    }

    public void loadAd() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::loadAd:::");
        if (mIsDestroyed) {
            return;
        }
        mFullScreenState = FullScreenState.NOT_READY;
        // Runs before the controller's loadAd so the query map reflects the current user id and
        // custom data for this request.
        setupSsvOptions();

        mAdController.loadAd(new RCustomEventListener() {
            // Load results arrive through mAdEventListener, not through this listener
            @Override
            public void onAdLoaded() {
                ADXLogUtil.d(TAG, "Something wrong. onAdLoaded callback should to not firing");
            }

            @Override
            public void onAdError() {
                ADXLogUtil.d(TAG, "Something wrong. onAdError callback should to not firing");
            }

            @Override
            public void onAdImpression() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdImpression:::");
                mFullScreenState = FullScreenState.SHOW;
                // Metrics use the inner event's mediation data when one exists, otherwise the
                // wrapper's own; click, reward and close do the same.
                if (mCustomEvent.getCustomEvent() != null) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "impression");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "impression");
                }
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdClicked:::");
                if (mCustomEvent.getCustomEvent() != null) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "click");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "click");
                }
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdRewarded() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdRewarded:::");
                if (mCustomEvent.getCustomEvent() != null) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "reward");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "reward");
                }
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdRewarded();
                }
            }

            @Override
            public void onAdClosed() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdClosed:::");
                mFullScreenState = FullScreenState.NOT_READY;
                if (mCustomEvent.getCustomEvent() != null) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "close");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "close");
                }
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShow() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdFailedToShow:::");
                // No metric is sent for a failed show; readiness is cleared and the app is told.
                mFullScreenState = FullScreenState.NOT_READY;
                if (mRewardedAdListener != null) {
                    mRewardedAdListener.onAdFailedToShow();
                }
            }

            @Override
            public void onPaidEvent(double revenue) {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onPaidEvent:::" + revenue);
                // Revenue goes to the app listener unchanged and is not sent as a metric.
                if (mOnPaidEventListener != null) {
                    mOnPaidEventListener.onPaidEvent(revenue);
                }
            }
        });
    }

    /**
     * Clearing instead of overwriting drops stale keys. For example, a first load with userId "u1"
     * and customData "x", followed by setCustomDataForSSV(null), gives {userId=u1} on the second
     * load. With neither value set, the map is empty.
     */
    private void setupSsvOptions() {
        if (mSsvOptions == null) {
            mSsvOptions = new HashMap<>();
        } else {
            mSsvOptions.clear();
        }

        if (!TextUtils.isEmpty(mUserId)) {
            mSsvOptions.put("userId", mUserId);
        }
        if (!TextUtils.isEmpty(mCustomData)) {
            mSsvOptions.put("customData", mCustomData);
        }
        // The map is passed even when it is empty.
        mAdController.setQueryMap(mSsvOptions);
    }

    public boolean isLoaded() {
        return mFullScreenState.isReady();
    }

    public void show() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::show:::");
        // If either check fails, show silently does nothing: the event is null before the first
        // load, and the state is reset while an old event is still held.
        if (mCustomEvent != null && mFullScreenState.isReady()) {
            mCustomEvent.show();
        }
    }

    public void destroy() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::destroy:::");
        try {
            // The flag is set first so it holds even if a teardown step throws; the exception is
            // logged and the remaining steps are skipped.
            mIsDestroyed = true;
            removeEventListener();
            if (mAdController != null) {
                mAdController.destroy();
                mAdController = null;
            }
            if (mCustomEvent != null) {
                mCustomEvent.destroy();
                mCustomEvent = null;
            }
        } catch (Exception e) {
            ADXLogUtil.e(TAG, e);
        }
    }
}
