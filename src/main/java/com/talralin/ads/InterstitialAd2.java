/*
 * Wraps one interstitial ad unit for the app. The constructor binds an AdController2 to the unit
 * id with inventory type "interstitial" and to mAdEventListener, which receives the load outcome,
 * keeps the loaded IntersCustomEvent and marks it READY. loadAd resets the state and hands the
 * controller a second listener that carries show-time events: impression, click and close send a
 * metric and are then forwarded to the app's listener. show only acts once a loaded event is held
 * and the state is ready. After destroy, further loadAd calls and late load results are ignored.
 */
package com.talralin.ads;

import android.app.Activity;

import com.talralin.ads.common.CustomEvent;
import com.talralin.ads.common.FullScreenState;
import com.talralin.ads.common.ICustomEventListener;
import com.talralin.ads.common.IntersCustomEvent;
import com.talralin.ads.common.OnPaidEventListener;
import com.talralin.ads.mediation.controller.AdController2;
import com.talralin.ads.mediation.event.AdEventListener2;
import com.talralin.ads.mediation.util.ReportUtil;
import com.talralin.util.ADXLogUtil;

public class InterstitialAd2 {
    private static final String TAG = InterstitialAd2.class.getSimpleName();

    private final String mAdxUnitId;
    /**
     * Passed to the controller at construction and also used as the inventory tag on every metric
     * this class sends.
     */
    private final String mInventoryType = "interstitial";

    private OnPaidEventListener mOnPaidEventListener;
    private InterstitialListener mInterstitialListener;

    private AdController2 mAdController;
    private IntersCustomEvent mCustomEvent;

    /**
     * Set to NOT_READY on construction, on loadAd, on a load failure, on close and on a failed
     * show; set to READY when a mediated ad loads and to SHOW on impression.
     */
    private FullScreenState mFullScreenState;
    /**
     * Set to true only by destroy and never cleared, so an instance cannot be reused after
     * destroy.
     */
    private boolean mIsDestroyed;

    public interface InterstitialListener {
        void onAdLoaded();
        void onAdError(int errorCode);
        void onAdImpression();
        void onAdClicked();
        void onAdClosed();
        void onAdFailedToShow();
    }

    /**
     * Created with the instance, so this is the object the constructor gives the controller for
     * load results.
     */
    private AdEventListener2 mAdEventListener = new AdEventListener2() {
        @Override
        public void onMediationLoaded(CustomEvent customEvent) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdLoaded:::");
            // Without this check a result arriving after destroy would store a new custom event
            // that destroy has already passed over, so it would never be destroyed.
            if (mIsDestroyed) {
                return;
            }

            mFullScreenState = FullScreenState.READY;
            // The cast relies on the controller delivering an IntersCustomEvent for this inventory
            // type; any other type throws ClassCastException here.
            mCustomEvent = (IntersCustomEvent) customEvent;
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdError:::" + errorCode);
            // There is no destroyed check here; after destroy the listener field is null, so only
            // the log and the state change happen.
            mFullScreenState = FullScreenState.NOT_READY;
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdError(errorCode);
            }
        }
    };

    public InterstitialAd2(Activity activity, final String adxUnitId) {
        mAdxUnitId = adxUnitId;

        ADXLogUtil.d(TAG, adxUnitId + ":::init");
        mFullScreenState = FullScreenState.NOT_READY;
        mAdController = new AdController2(activity, mInventoryType, mAdEventListener);
        mAdController.setSlotID(adxUnitId);
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.mInterstitialListener = interstitialListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.mOnPaidEventListener = onPaidEventListener;
    }

    /**
     * Nulling mAdEventListener only clears this field; the controller still holds the reference it
     * was given in the constructor.
     */
    private void removeEventListener() {
        mAdEventListener = null;
        mInterstitialListener = null;
        mOnPaidEventListener = null;
    }

    public void loadAd() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::loadAd:::");
        if (mIsDestroyed) {
            return;
        }
        // Any previously loaded event is still held, but this reset keeps isLoaded false and show
        // a no-op until the new load reports back.
        mFullScreenState = FullScreenState.NOT_READY;

        mAdController.loadAd(new ICustomEventListener() {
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
                // Mediation data comes from the inner event when getCustomEvent is non-null,
                // otherwise from the wrapper itself; click and close make the same choice.
                if (mCustomEvent.getCustomEvent() != null) {
                    ReportUtil.sendMetric(mCustomEvent.getCustomEvent().getMediationData(), mInventoryType, "impression");
                } else {
                    ReportUtil.sendMetric(mCustomEvent.getMediationData(), mInventoryType, "impression");
                }
                if (mInterstitialListener != null) {
                    mInterstitialListener.onAdImpression();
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
                if (mInterstitialListener != null) {
                    mInterstitialListener.onAdClicked();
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
                if (mInterstitialListener != null) {
                    mInterstitialListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShow() {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onAdFailedToShow:::");
                // A failed show sends no metric; it only clears readiness and tells the app.
                mFullScreenState = FullScreenState.NOT_READY;
                if (mInterstitialListener != null) {
                    mInterstitialListener.onAdFailedToShow();
                }
            }

            @Override
            public void onPaidEvent(double revenue) {
                ADXLogUtil.d(TAG, mAdxUnitId + ":::onPaidEvent:::" + revenue);
                // The revenue value is forwarded unchanged and is not reported as a metric.
                if (mOnPaidEventListener != null) {
                    mOnPaidEventListener.onPaidEvent(revenue);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mFullScreenState.isReady();
    }

    public void show() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::show:::");
        // Both checks are needed: the state can be reset to NOT_READY while an old event is still
        // held, and the event is null until the first successful load. If either check fails,
        // nothing is shown and no callback fires.
        if (mCustomEvent != null && mFullScreenState.isReady()) {
            mCustomEvent.show();
        }
    }

    public void destroy() {
        ADXLogUtil.d(TAG, mAdxUnitId + ":::destroy:::");
        // The flag is set first so it is in place even if a later teardown step throws; an
        // exception is logged and any remaining steps are skipped.
        try {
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
