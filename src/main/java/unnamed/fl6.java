package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle of corner radius a in one color. e is the padding the
 * card adds for its elevation; f and g say whether that padding and the corner overlap are taken
 * into the bounds.
 */
public class fl6 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();

    public fl6(int color, float radius) {
        paint.setColor(color);
        a = radius;
    }

    /** Takes the bounds again, from bounds or, for null, the drawable's own. */
    public void b(Rect bounds) {
        Rect rect = bounds == null ? getBounds() : bounds;
        boundsF.set(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        b(null);
        canvas.drawRoundRect(boundsF, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
