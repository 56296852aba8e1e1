/*
 * Text span that changes the paint for both drawing and measuring, applying either an OpenType
 * feature-settings string or a Typeface. Both methods apply the same change, so measured width
 * matches what is drawn.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final Object value;
    // 0: value is a font feature settings string; otherwise a Typeface.
    public final byte kind;

    /**
     * The object must match kind: a String when kind is 0, a Typeface otherwise, or the cast
     * throws ClassCastException when the text is laid out.
     */
    public FontSpan(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }
}
