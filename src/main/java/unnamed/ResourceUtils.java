package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Small shared helpers: string building, request parameters put before a URL is built, text
 * colours from resources and the hash steps of the value classes.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** Appends value and suffix to builder and returns the text. */
    public static String concat(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String formatValue(Object value, String suffix, StringBuilder builder) {
        return concat(value, suffix, builder);
    }

    public static String appendToString(Object value, String suffix, StringBuilder builder) {
        return concat(value, suffix, builder);
    }

    public static String buildString(Object value, String suffix, StringBuilder builder) {
        return concat(value, suffix, builder);
    }

    public static String buildFileName(Object value, String suffix, StringBuilder builder) {
        return concat(value, suffix, builder);
    }

    public static String appendWithSuffix(Object value, String suffix, StringBuilder builder) {
        return concat(value, suffix, builder);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinCountryCode(String countryCode, String phoneNumber) {
        return countryCode + phoneNumber;
    }

    /** The analytics label: prefix followed by the name. */
    public static String createParams(String prefix, String name) {
        return prefix + name;
    }

    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** A builder holding first then second. */
    public static StringBuilder joinWith(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static void y(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static String n(StringBuilder builder, String a, String b, String c, String d) {
        y(builder, a, b, c, d);
        return builder.toString();
    }

    /** Puts key = value into params and returns a new, empty builder for the request URL. */
    public static StringBuilder putParam(RequestParams params, String key, String value) {
        params.put(key, value);
        return new StringBuilder();
    }

    public static StringBuilder appendParam(RequestParams params, String key, String value) {
        return putParam(params, key, value);
    }

    /** The entry fromEnd places from the end: 1 is the last one. */
    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /** One step of a value class's hashCode: (hash of value + result) * multiplier. */
    public static int hashCombine(float value, int result, int multiplier) {
        return (Float.hashCode(value) + result) * multiplier;
    }

    public static int combineHash(float value, int result, int multiplier) {
        return hashCombine(value, result, multiplier);
    }
}
