package com.talralin.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A network adapter that AdController2 instantiates by class name from a mediation entry. The
 * subclass loads with the entry's customEventParams and reports through notifyAdLoaded or
 * notifyAdError; a load that reports nothing within the timeout fails.
 */
public abstract class CustomEvent {
    private MediationData mMediationData;
    private CustomEventListener mCustomEventListener;
    private CustomEvent mCustomEvent;
    private String mAdxUnitId;
    private boolean mFinished;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = () -> notifyAdError();

    protected abstract void loadAd(Context context, String customEventParams);

    public abstract void destroy();

    public final void internalLoadAd(Context context, MediationData mediationData, long timeout, CustomEventListener listener) {
        mMediationData = mediationData;
        mCustomEventListener = listener;
        mFinished = false;
        mHandler.postDelayed(mTimeout, timeout);
        loadAd(context, mediationData.getCustomEventParams());
    }

    /** Only the first result of a load counts. */
    protected void notifyAdLoaded() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mHandler.removeCallbacks(mTimeout);
        if (mCustomEventListener != null) {
            mCustomEventListener.onAdLoaded();
        }
    }

    protected void notifyAdError() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mHandler.removeCallbacks(mTimeout);
        if (mCustomEventListener != null) {
            mCustomEventListener.onAdError();
        }
    }

    protected CustomEventListener getCustomEventListener() {
        return mCustomEventListener;
    }

    public void setCustomEventListener(CustomEventListener customEventListener) {
        mCustomEventListener = customEventListener;
    }

    public MediationData getMediationData() {
        return mMediationData;
    }

    /** The waterfall event a bidding kit event competed with, or null. */
    public CustomEvent getCustomEvent() {
        return mCustomEvent;
    }

    public void setCustomEvent(CustomEvent customEvent) {
        mCustomEvent = customEvent;
    }

    public String getAdxUnitId() {
        return mAdxUnitId;
    }

    public void setAdxUnitId(String adxUnitId) {
        mAdxUnitId = adxUnitId;
    }
}
