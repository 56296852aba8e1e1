package unnamed;

import android.util.Log;

/**
 * Error log of the SMS code retriever.
 */
public final class SmsLog {
    public static final SmsLog instance = new SmsLog();

    private SmsLog() {
    }

    public void report(String message) {
        Log.e("SmsRetriever", message);
    }
}
