package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talralin.util.ADXLogUtil;

/**
 * View colour and log helpers shared by the sign-in screens and the mediation ads.
 */
public final class PathUtil {
    private PathUtil() {
    }

    /** Fills the view's background with the colour resource colorRes. */
    public static void setBackgroundColor(Context context, int colorRes, View view) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /** The "next" buttons show their enabled or disabled tint as their background colour. */
    public static void setTintColor(Context context, int colorRes, View view) {
        setBackgroundColor(context, colorRes, view);
    }

    /** Appends base and path to builder and returns the URL. */
    public static String buildUrl(StringBuilder builder, String base, String path) {
        builder.append(base);
        builder.append(path);
        return builder.toString();
    }

    /** Logs first + second at debug level under tag, built in builder. */
    public static void appendAndLog(StringBuilder builder, String first, String second, String tag) {
        builder.append(first);
        builder.append(second);
        ADXLogUtil.d(tag, builder.toString());
    }

    /** True when the app is a debuggable build. */
    public static boolean isDebugEnabled() {
        Context context = AppUtil.application;
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
