package com.talralin.ads.mediation.videoads;

import android.os.Bundle;

import com.talralin.ads.mediation.ui.InterstitialBaseActivity;

/**
 * Stand-in for the in-house full screen video ad: no ad video is played in this build, so the
 * screen reports a video error, is dismissed and closes.
 */
public class VideoFullScreenActivity extends InterstitialBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mListener != null) {
            mListener.notifyVideoAdError();
            mListener.notifyAdDismissed();
        }
        finish();
    }
}
