package kr.co.dratelix.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether an app is installed on the device, so the gift web pages can send the user to the
 * store for a payment app that is missing.
 */
public class PackageState {
    private final Context mContext;

    public PackageState(Context context) {
        mContext = context;
    }

    /** True when the package is installed. */
    public boolean getPackageDownloadInstallState(String packageName) {
        try {
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
