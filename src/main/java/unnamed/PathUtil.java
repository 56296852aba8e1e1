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

    public static String join(StringBuilder builder, String base, String path) {
        return buildUrl(builder, base, path);
    }

    public static String append(StringBuilder builder, String base, String path) {
        return buildUrl(builder, base, path);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return buildUrl(builder, first, second);
    }

    /** Appends value and the closing character to builder and returns the text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    public static String appendEntry(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** Appends first, second and third to builder and returns the text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendLast(StringBuilder builder, Object value, char close) {
        return appendAndClose(builder, value, close);
    }

    /** (end - start) * fraction + start. */
    public static float interpolate(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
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
