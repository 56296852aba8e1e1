package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import emotion.onekm.define.ConstantDefine;

/**
 * Small helpers the screens share: the club tab categories, runtime permissions and the in-app
 * message log.
 */
public final class EmailVerifier {
    private static final String TAG = "FIAM.Display";

    /**
     * The club invite tabs, in page order (Near, New, Hot).
     */
    public static final String[] TAGS = ConstantDefine.sClubInviteCategoryNames;

    /**
     * The club list tabs, in page order (Near, New, Hot, Today).
     */
    public static final String[] categories = ConstantDefine.sClubCategoryNames;

    private EmailVerifier() {
    }

    /**
     * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult
     * with requestCode.
     */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /**
     * Logs a pair of sizes under name, as "name: (first, second)".
     */
    public static void logRect(String name, int first, int second) {
        Log.d(TAG, name + ": (" + first + ", " + second + ")");
    }

    /**
     * value, or IllegalArgumentException naming it when it is negative.
     */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
