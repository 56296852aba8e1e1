/*
 * Sends one analytics event to both Firebase Analytics and Tapjoy. Each destination sits in its
 * own try block, so an exception from one is printed and the other is still called.
 */
package emotion.onekm.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tapjoy.Tapjoy;

public class AnalyticsManager {
    public static void logEvent(final Context context, final String eventName, final String category, final String p1, final String p2) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("Category", category);

            // Null or empty parameters are left out of the Firebase bundle, while Category is
            // always put, even when null; Tapjoy below receives p1 and p2 exactly as given.
            if(!TextUtils.isEmpty(p1)) {
                bundle.putString("Parameter1", p1);
            }

            if(!TextUtils.isEmpty(p2)) {
                bundle.putString("Parameter2", p2);
            }

            mFirebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Tapjoy.trackEvent(category, eventName, p1, p2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEvent(final Context context, final String eventName, final String category, final String p1, final String p2, final long value) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("Category", category);

            if(!TextUtils.isEmpty(p1)) {
                bundle.putString("Parameter1", p1);
            }

            if(!TextUtils.isEmpty(p2)) {
                bundle.putString("Parameter2", p2);
            }

            // Firebase gets the value as text, for example 42 becomes "42", while Tapjoy receives
            // the long itself.
            bundle.putString("value", Long.toString(value));
            mFirebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Tapjoy.trackEvent(category, eventName, p1, p2, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
