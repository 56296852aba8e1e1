/*
 * LineHeightSpan that sets every line it covers to a fixed height, which is the field value
 * rounded up, by rescaling the descent and placing the ascent so that the two together span
 * exactly that height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        // A zero or negative metric height leaves the metrics unchanged, which also keeps the
        // ratio below from dividing by zero.
        if (originHeight <= 0) {
            return;
        }
        final int finalHeight = (int) (float) Math.ceil(this.lineHeight);
        final double ratio = (finalHeight * 1.0F) / originHeight;
        // Example: ascent -20, descent 5 and a field value of 30.2 give height 31 and ratio 1.24.
        // The descent becomes ceil(6.2) = 7 and the ascent 7 - 31 = -24.
        fm.descent = (int) Math.ceil(fm.descent * ratio);
        fm.ascent = fm.descent - finalHeight;
    }
}
