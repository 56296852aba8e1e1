/*
 * Wraps the NotificationChannel constructor for API 26 and later; the channel is only built here
 * and takes effect once it is passed to NotificationManager.
 */
package com.velmeren.util;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * 创建通知渠道
 */
public final class NotificationChannelHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createNotificationChannel(@NonNull String channelId, @NonNull CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

}
