/*
 * Reads and writes values in one private SharedPreferences file, which is looked up again from the
 * given context on every call.
 */
package com.talralin.ads.mediation.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own shared preferences.
 */
public final class Preference {
    private static final String NAME = "adx_mediation_pref";

    private Preference() {
    }

    /**
     * MODE_PRIVATE limits the file to this app's user id.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static long getLongValue(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        // apply writes to disk in the background. Reads in this process see the new value at once.
        prefs(context).edit().putLong(key, value).apply();
    }
}
