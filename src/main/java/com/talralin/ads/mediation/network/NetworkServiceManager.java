package com.talralin.ads.mediation.network;

import android.os.Handler;
import android.os.Message;

import com.talralin.util.ADXLogUtil;

/**
 * Stand-in for the ad mediation server. No ad network is reached from this build: every request
 * is answered with status 200 and an empty waterfall, which the controller reports as no fill.
 */
public class NetworkServiceManager {
    private static final String TAG = "NetworkServiceManager";
    private static final NetworkServiceManager INSTANCE = new NetworkServiceManager();

    public static NetworkServiceManager getInstance() {
        return INSTANCE;
    }

    public void get(String url, Handler handler) {
        ADXLogUtil.d(TAG, "no fill for " + url);
        Message message = handler.obtainMessage(200, "{\"mediations\":[]}");
        handler.sendMessage(message);
    }
}
