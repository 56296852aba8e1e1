/*
 * Reads and writes single string values in the app's default SharedPreferences. On API 24 and
 * later both methods switch to device-protected storage, which can be read before the user unlocks
 * the device. The first call to either method moves the existing default preferences file there
 * once. Both methods are synchronized on the class, so a migration and a write cannot interleave.
 */
package com.velmeren.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

public class CommonUtil {
    /**
     * 保存变量到SharedPreferences
     *
     * @param context
     * @param property
     * @param value
     */
    public static synchronized void setProperty(Context context, String property, String value) {
        // A null context makes this call do nothing, and any exception thrown while writing is
        // swallowed.
        if (context == null) {
            return;
        }
        try {
            // 做兼容，
            // Direct Boot 服务只能存取 Direct Boot-Aware Storage 上的数据。因此，在调用 createDeviceProtectedStorageContext() 之前，最好先执行下面的检查。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(deviceProtectedStorageContext);
                // The flag is kept in the device-protected file itself and stays "N" if the move
                // fails, so the move is tried again on the next call to either method.
                if (preferences.getString("moveSharedPreferencesFrom", "N").equals("N")) {
                    // 此处需要将原来存储在sharepreference的数据转向deviceProtectedStorage
                    // 以防出现，老版本升级到新版本sharepreference会存取不到问题 。
                    // 此方法遗弃原有数据，如果原数据很重要，要采取其他数据迁移方案
                    if (deviceProtectedStorageContext.moveSharedPreferencesFrom(context, PreferenceManager.getDefaultSharedPreferencesName(context))) {
                        // 保存已经移动的标记
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(deviceProtectedStorageContext).edit();
                        editor.putString("moveSharedPreferencesFrom", "Y");
                        editor.commit();
                    }
                }
                // From here on, all reads and writes use device-protected storage, whether or not
                // the move succeeded.
                context = deviceProtectedStorageContext;
            }
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(property, value);
            // commit writes synchronously, so the value is on disk by the time this method
            // returns.
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * 获取SharedPreferences值
     *
     * @param context
     * @param property
     * @param defaultValue
     * @return String
     */
    public static synchronized String getProperty(Context context, String property, String defaultValue) {
        // A null key or null default returns an empty string rather than the default.
        if (property == null || defaultValue == null) {
            return "";
        }
        if (context == null) {
            return defaultValue;
        }
        try {
            // 做兼容，
            // Direct Boot 服务只能存取 Direct Boot-Aware Storage 上的数据。因此，在调用 createDeviceProtectedStorageContext() 之前，最好先执行下面的检查。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Context deviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(deviceProtectedStorageContext);
                if (preferences.getString("moveSharedPreferencesFrom", "N").equals("N")) {
                    // 此处需要将原来存储在sharepreference的数据转向deviceProtectedStorage
                    // 以防出现，老版本升级到新版本sharepreference会存取不到问题 。
                    // 此方法遗弃原有数据，如果原数据很重要，要采取其他数据迁移方案
                    if (deviceProtectedStorageContext.moveSharedPreferencesFrom(context, PreferenceManager.getDefaultSharedPreferencesName(context))) {
                        // 保存已经移动的标记
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(deviceProtectedStorageContext).edit();
                        editor.putString("moveSharedPreferencesFrom", "Y");
                        editor.commit();
                    }
                }
                context = deviceProtectedStorageContext;
            }
            // Returns defaultValue when the key is absent; a value of another type under the key
            // throws ClassCastException, which is caught below and also answered with
            // defaultValue.
            return PreferenceManager.getDefaultSharedPreferences(context).getString(property, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
