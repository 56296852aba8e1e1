/*
 * Passes an ad and its listener from a caller to a full-screen Activity. The AdData travels in the
 * Intent as a Serializable. The listener cannot go in an Intent, so it waits in a static map keyed
 * by slot id. start stores the listener before launching the screen, and onCreate takes it out, so
 * each stored listener reaches at most one screen.
 */
package com.talralin.ads.mediation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talralin.ads.mediation.common.AdData;
import com.talralin.ads.mediation.event.InhouseAdEventListener;

import java.util.HashMap;

/**
 * Base of the in-house full screen ad screens. start() hands the ad and its listener over by slot
 * id; the screen reads them back in onCreate.
 */
public abstract class InterstitialBaseActivity extends Activity {
    public static final String EXTRA_SLOT_ID = "slotId";
    public static final String EXTRA_AD_DATA = "adData";

    private static final HashMap<String, InhouseAdEventListener> LISTENERS = new HashMap<>();

    protected String mSlotId;
    protected AdData mAdData;
    protected InhouseAdEventListener mListener;

    public static void start(Context context, Class<? extends InterstitialBaseActivity> activityClass, String slotId, AdData adData, InhouseAdEventListener listener) {
        synchronized (LISTENERS) {
            // A second start for the same slot, before the first screen's onCreate runs, replaces
            // the earlier listener.
            LISTENERS.put(slotId, listener);
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_SLOT_ID, slotId);
        intent.putExtra(EXTRA_AD_DATA, adData);
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlotId = getIntent().getStringExtra(EXTRA_SLOT_ID);
        mAdData = (AdData) getIntent().getSerializableExtra(EXTRA_AD_DATA);
        synchronized (LISTENERS) {
            // remove rather than get, so the static map drops its reference. A recreated screen
            // finds nothing and leaves mListener null.
            mListener = LISTENERS.remove(mSlotId);
        }
    }
}
