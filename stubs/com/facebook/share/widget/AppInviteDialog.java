// Stand-in for com.facebook.share.widget.AppInviteDialog (Facebook share SDK; sharing is a service,
// not rebuilt here): the dialog can never be shown.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.AppInviteContent;

public final class AppInviteDialog {
    private AppInviteDialog() {
    }

    public static boolean canShow() {
        return false;
    }

    public static void show(Activity activity, AppInviteContent content) {
    }
}
