package unnamed;

import android.widget.TextView;

/**
 * Writes a number, with a suffix, as a label's text.
 */
public final class TextFormat {
    private TextFormat() {
    }

    public static void appendAndSetText(StringBuilder builder, int value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }
}
