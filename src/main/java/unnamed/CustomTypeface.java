/*
 * Supplies a typeface loaded from a bundled font file and passes no base typeface to the
 * superclass.
 */
package unnamed;

import android.graphics.Typeface;

public final class CustomTypeface extends VelocityUtils {
    public CustomTypeface() {
        super((Typeface) null, "Neobot-Black.ttf");
    }
}
