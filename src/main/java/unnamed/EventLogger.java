package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import emotion.onekm.utils.AnalyticsManager;

/**
 * Logs what the user does. The static logEvent methods are the app's: one reports an analytics
 * event (AnalyticsManager), the other tells the screens' handlers a DefineMessage code with its
 * value. An implementation (AnalyticsEventLogger) records the ad views, clicks and touches.
 */
public interface EventLogger {

    /**
     * An analytics event: eventName with its category and two optional parameters.
     */
    static void logEvent(Context context, String eventName, String category, String p1, String p2) {
        AnalyticsManager.logEvent(context, eventName, category, p1, p2);
    }

    /**
     * Sends the DefineMessage code what with value to every registered handler.
     */
    static void logEvent(int what, Object value) {
        ErrorReporter2.post(what, value);
    }

    ListenableFuture<?> logView(Context context, View view, Activity activity);

    String logClick(Context context, String adEventLabel, View view);

    void recordInput(InputEvent inputEvent);

    String getId();

    ListenableFuture<?> initialize();

    ListenableFuture<?> logQuery(Context context);

    int getType();
}
