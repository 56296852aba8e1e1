// Stand-in for com.facebook.internal.c, the obfuscated broadcast receiver that the code names for its
// wired-headset and Bluetooth-headset receivers (the Facebook SDK build it came from is not served).
// Headsets are devices, not rebuilt here: the receiver only remembers the last broadcast it got.
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class c extends BroadcastReceiver {
    public final Object target;
    public final byte kind;
    public volatile Intent lastIntent;

    public c(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastIntent = intent;
    }
}
