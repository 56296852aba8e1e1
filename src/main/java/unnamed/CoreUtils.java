package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;

import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;

/**
 * A base whose subclasses take callbacks (a tag, label or title text, a loaded typeface), with small
 * helpers: log priorities, packed float pairs, a resource id from the activity animation style and
 * log tags. Its members that copy library internals and that nothing in the build calls are kept in
 * CoreUtilsLibraryCopies.java, out of the build.
 */
public abstract class CoreUtils {

    public static final int NO_FLAGS = 0;
    public static final Object LOCK = new Object();

    public abstract void onSetTag(String tag);
    public abstract void onSetLabel(String label);
    public abstract void onSetTitle(String title);
    public abstract void onSetTypeface(Typeface typeface);

    public static int toAndroidLogPriority(Level level) {
        int value = level.intValue();
        if ((value >= Level.SEVERE.intValue())) return 6;
        if ((value >= Level.WARNING.intValue())) return 5;
        if ((value >= Level.INFO.intValue())) return 4;
        if ((value >= Level.FINE.intValue())) return 3;
        return 2;
    }

    public void onValueChanged(int i) {
        return;
    }

    public static final long packFloatPair(float high, float low) {
        return (long)Float.floatToRawIntBits(high) << 32 | (long)Float.floatToRawIntBits(low) & 0xFFFFFFFFL;
    }

    public static final long halvePackedFloats(long packed) {
        float high = Float.intBitsToFloat((int)(packed >> 32));
        float low = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
        return (long)Float.floatToRawIntBits(high / 2.0F) << 32 | (long)Float.floatToRawIntBits(low / 2.0F) & 0xFFFFFFFFL;
    }

    // Turns a packed pair of ints into a packed pair of floats
    public static final long toFloatPair(long packed) {
        return (long)Float.floatToRawIntBits((float)(int)(packed >> 32)) << 32 | (long)Float.floatToRawIntBits((float)(int)(packed & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    public static int resolveResourceId(Context context, int resId) {
        TypedArray activityStyle = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                new int[]{resId});

        int resolvedResId = activityStyle.getResourceId(0, -1);

        activityStyle.recycle();

        return resolvedResId;
    }

    // Log tags are cut to at most 23 characters, keeping the simple class name
    public static String toLogTag(String name) {
        if (name.length() > 23) {
            int length = name.length();
            int separator = -1;
            for (int index = length - 1; index >= 0; index--) {
                char current = name.charAt(index);
                if (current == '.' || current == '$') {
                    separator = index;
                    break;
                }
            }
            separator++;
            name = name.substring(separator);
        }
        String tag = "".concat(name);
        return tag.substring(0, Math.min(tag.length(), 23));
    }

}
