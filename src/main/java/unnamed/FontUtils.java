package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.quavotor.utility.MaString;

import emotion.onekm.utils.FontManager;

/**
 * The app's text face and colour markup, as the lists and alarms use them.
 */
public final class FontUtils {
    private FontUtils() {
    }

    /**
     * The app's regular face (FontManager's Maven Pro Regular).
     */
    public static Typeface getTypeface(Context context) {
        return FontManager.getRegular(context);
    }

    /**
     * str in the colour colorHex (no '#'), as markup for Html.fromHtml.
     */
    public static String colorize(String str, String colorHex) {
        return MaString.getHtmlString(str, colorHex);
    }
}
