package unnamed;

import emotion.onekm.define.MoveTabObject;

import android.content.Context;
import android.util.Log;

import java.util.Random;

/**
 * Reports faults found at run time. report, reportNull and h only log, and the caller goes on;
 * fail and throwNullPointer throw NullPointerException, failJoined IllegalStateException.
 * forContext gives a reporter that logs a sampled share of the throwables handed to it.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private final Context context;
    private final Random random = new Random();

    private ErrorReporter(Context context) {
        this.context = context;
    }

    public static ErrorReporter forContext(Context context) {
        return new ErrorReporter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Logs the throwable under tag for about sampleRate of the calls (0 never, 1 always).
     */
    public void report(Throwable throwable, String tag, float sampleRate) {
        if (random.nextFloat() < sampleRate) {
            Log.e(tag, context.getPackageName() + ": " + throwable, throwable);
        }
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    /**
     * Broadcasts a move to the main tab numbered data.code, as DefineMessage.MOVE_MAIN_SUB_ID
     * (10010) and its receivers expect it.
     */
    public static void report(int what, ErrorReportData data) {
        MoveTabObject route = new MoveTabObject();
        route.mainTab = data.code;
        ErrorReporter2.post(what, route);
    }

    public static void reportNull(String message) {
        Log.e(TAG, message);
    }

    public static void h(String message) {
        Log.e(TAG, message);
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void failJoined(StringBuilder builder, String part, Object value, String end) {
        builder.append(part).append(value).append(end);
        throw new IllegalStateException(builder.toString());
    }
}
