/*
 * Reads the active status-bar notifications and, when too many are active, hands the ids of the
 * oldest non-summary ones to com.onesignal.y.G one at a time.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import java.util.Map;
import java.util.TreeMap;

public abstract class NotificationTrimmer {

    public static final String MAX_NOTIFICATIONS = Integer.toString(49);

    // Cancels the oldest non-summary notifications so that the active count stays below the limit.
    public static void trimNotifications(Context applicationContext, int notificationId) {
        StatusBarNotification[] activeNotifs = AppUtils.getActiveNotifications(applicationContext);
        // notificationId raises the count to clear: with 52 active and 0 it is 3, and with 48
        // active and 2 it is 1.
        int numberToClear = activeNotifs.length - 49 + notificationId;
        if (numberToClear < 1)
            return;

        // Keyed by when, so the loop below visits the oldest first; two notifications with the
        // same when keep only the later id.
        TreeMap<Long, Integer> sorted = new TreeMap<>();
        for (StatusBarNotification notif : activeNotifs) {
            if ((notif.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0)
                sorted.put(notif.getNotification().when, notif.getId());
        }

        for (Map.Entry<Long, Integer> entry : sorted.entrySet()) {
            com.onesignal.y.G(entry.getValue());
            // Stops after numberToClear ids, or earlier if fewer non-summary notifications exist.
            if (--numberToClear <= 0)
                break;
        }
    }
}
