// Stand-in for com.tapjoy.Tapjoy (Tapjoy offerwall and ad SDK, not served by the registry): an ad
// service is not rebuilt. It never connects, so placements load nothing; events go nowhere.
package com.tapjoy;

import android.app.Activity;

public final class Tapjoy {
    private Tapjoy() {
    }

    public static boolean isConnected() {
        return false;
    }

    public static void setActivity(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void trackEvent(String category, String name, String parameter1, String parameter2) {
    }

    public static void trackEvent(String category, String name, String parameter1, String parameter2, long value) {
    }

    public static void setPushNotificationDisabled(boolean disabled) {
    }
}
