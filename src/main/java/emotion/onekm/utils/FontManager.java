/*
 * Loads three custom typefaces from the app's assets and caches each one in a static field, so
 * each file is read at most once per process unless the cache is cleared. getDefault ignores its
 * context and returns the system default.
 */
package emotion.onekm.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontManager {
    public static final String REGULAR_NAME = "Maven Pro Regular.otf";
    public static final String MEDIUM_NAME = "Maven Pro Medium.otf";
    public static final String BOLD_NAME = "Maven Pro Bold.otf";
    /**
     * Each of these cache fields stays null until its getter is first called.
     */
    private static Typeface bold;
    private static Typeface medium;
    private static Typeface regular;

    public static Typeface getBold(Context context) {
        if(bold==null) bold = createTypeface(context, BOLD_NAME);
        return bold;
    }

    public static Typeface getMedium(Context context) {
        if(medium==null) medium = createTypeface(context, MEDIUM_NAME);
        return medium;
    }

    public static Typeface getRegular(Context context) {
        if(regular==null) regular = createTypeface(context, REGULAR_NAME);
        return regular;
    }

    public static Typeface getDefault(Context context) {
        return Typeface.DEFAULT;
    }

    /**
     * Looks the file up by name at the root of the assets folder; the context is used only to get
     * its AssetManager.
     */
    static Typeface createTypeface(Context context, String typefaceName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
        return typeface;
    }
}
