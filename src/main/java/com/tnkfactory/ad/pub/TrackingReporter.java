package com.tnkfactory.ad.pub;

import android.util.Log;

import java.util.ArrayList;

/**
 * Stand-in for the ad server's tracking: no ad service is reached from this build, so each
 * tracking URL is only logged.
 */
public final class TrackingReporter {
    private static final String TAG = "TrackingReporter";
    private static final TrackingReporter INSTANCE = new TrackingReporter();

    private TrackingReporter() {
    }

    public static TrackingReporter getInstance() {
        return INSTANCE;
    }

    public static void sendUrls(ArrayList<String> urls) {
        for (String url : urls) {
            Log.d(TAG, "tracking " + url);
        }
    }
}
