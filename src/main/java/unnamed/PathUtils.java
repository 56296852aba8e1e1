package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * View helpers: a background colour from a resource, and a formatted HTML string resource.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** Fills the view's background with the colour resource colorRes. */
    public static void setBackgroundColor(Context context, int colorRes, View view) {
        PathUtil.setBackgroundColor(context, colorRes, view);
    }

    /** Shows the string resource resId formatted with args; the arguments may carry HTML markup. */
    public static void setFormattedText(Context context, int resId, Object[] args, TextView textView) {
        textView.setText(Html.fromHtml(context.getString(resId, args)));
    }
}
