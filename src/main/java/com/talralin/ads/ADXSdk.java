package com.talralin.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talralin.ads.mediation.MediationSDK;

/**
 * Entry point of the ad SDK. initialize() keeps the app id, starts the mediation layer with it and
 * reports completion on the main thread. No consent notice is shown, so the error is always null.
 */
public class ADXSdk {

    public interface OnInitializedListener {
        void onCompleted(boolean result, Exception gdprNoticeError);
    }

    private static final ADXSdk INSTANCE = new ADXSdk();

    private volatile String mAppId;
    private volatile boolean mInitialized;
    private Context mContext;

    public static ADXSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, ADXConfiguration configuration, OnInitializedListener listener) {
        mContext = activity.getApplicationContext();
        mAppId = configuration.getAppId();
        MediationSDK.getInstance().initialize(mContext, mAppId);
        mInitialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onCompleted(true, null);
            }
        });
    }

    public String getAppId() {
        return mAppId;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    /** The application context given at initialize(), or null before it. */
    public Context getContext() {
        return mContext;
    }
}
