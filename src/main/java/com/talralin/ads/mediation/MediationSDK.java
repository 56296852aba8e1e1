/*
 * Holds process-wide mediation state in one eagerly created instance: the application context, the
 * app id, an ADXConfiguration and a shared AdRequest header. initialize must run before the calls
 * that need a context. Until then, isInitialized is false, the configuration is a default built
 * without an app id, and getNetworkConnectionType returns 0. getCommonHeader returns the same
 * mutable AdRequest on every call.
 */
package com.talralin.ads.mediation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talralin.ads.ADXConfiguration;
import com.talralin.ads.mediation.common.AdRequest;

/**
 * The mediation layer: the media id, the header every mediation request starts from, and the
 * device's connection type (0 when offline).
 */
public class MediationSDK {
    private static final MediationSDK INSTANCE = new MediationSDK();

    private Context mContext;
    private String mAppId;
    private ADXConfiguration mConfiguration = new ADXConfiguration.Builder().build();
    /**
     * Final and shared, so a change made through getCommonHeader is seen by every later caller.
     * AdRequest.clone gives an independent copy with its own query map.
     */
    private final AdRequest mCommonHeader = new AdRequest();

    public static MediationSDK getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, String appId) {
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold an Activity alive.
        mContext = context.getApplicationContext();
        mAppId = appId;
        mConfiguration = new ADXConfiguration.Builder().setAppId(appId).build();
        mCommonHeader.setAppId(appId);
        mCommonHeader.setPackageName(mContext.getPackageName());
    }

    public boolean isInitialized() {
        return mContext != null && mAppId != null;
    }

    public ADXConfiguration getConfiguration() {
        return mConfiguration;
    }

    public String getAppId() {
        return mAppId;
    }

    public AdRequest getCommonHeader() {
        return mCommonHeader;
    }

    public String getUserAgent() {
        // Reads a JVM system property, which is null when the platform does not set it.
        return System.getProperty("http.agent");
    }

    /** 0 offline, 1 Wi-Fi, 2 mobile, 3 any other connection. */
    public int getNetworkConnectionType() {
        if (mContext == null) {
            return 0;
        }
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // For example, an Ethernet network falls to the default branch and yields 3.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return 3;
        }
    }
}
