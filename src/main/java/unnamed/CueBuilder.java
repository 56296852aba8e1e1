/*
 * Mutable builder for a SubtitleCue: callers assign the public fields, then build passes them all
 * to the SubtitleCue constructor with a final 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {

    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textSizeType;
    public float size;
    public float width;
    public int verticalType;
    public float shearDegrees;
    public final float defaultHeight;

    public CueBuilder() {
        this.text = null;
        this.bitmap = null;
        this.textAlignment = null;
        this.multiRowAlignment = null;
        // Floats start at -3.4028235E38f, which is -Float.MAX_VALUE, and ints at
        // Integer.MIN_VALUE; shearDegrees is left at 0.
        this.line = -3.4028235E38f;
        this.lineType = Integer.MIN_VALUE;
        this.lineAnchor = Integer.MIN_VALUE;
        this.position = -3.4028235E38f;
        this.positionAnchor = Integer.MIN_VALUE;
        this.textSizeType = Integer.MIN_VALUE;
        this.size = -3.4028235E38f;
        this.width = -3.4028235E38f;

        // defaultHeight is final, so every built cue gets this starting value.
        this.defaultHeight = -3.4028235E38f;
        this.verticalType = Integer.MIN_VALUE;
    }

    public final SubtitleCue build() {
        // The arguments do not follow field order, since bitmap comes after both alignments, so
        // they must line up with SubtitleCue's parameters.
        return new SubtitleCue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.size, this.width, this.defaultHeight, this.verticalType, this.shearDegrees, 0);
    }

}
