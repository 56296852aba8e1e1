// Stand-in for org.telegram.messenger.CustomVideoTimelinePlayView (a trimming timeline view, not
// served by the registry): holds the trim window (left/right progress, 0..1) and the play position,
// and draws them as a bar, the kept window and a marker.
package org.telegram.messenger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomVideoTimelinePlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float leftProgress = 0f;
    private float rightProgress = 1f;
    private float progress = 0f;
    private float maxProgressDiff = 1f;

    public CustomVideoTimelinePlayView(Context context) {
        this(context, null);
    }

    public CustomVideoTimelinePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        progress = clamp(value);
        invalidate();
    }

    public void setRightProgress(float value) {
        rightProgress = Math.max(leftProgress, Math.min(clamp(value), leftProgress + maxProgressDiff));
        invalidate();
    }

    public void setMaxProgressDiff(float value) {
        maxProgressDiff = value;
        if (rightProgress - leftProgress > maxProgressDiff) {
            rightProgress = leftProgress + maxProgressDiff;
        }
        invalidate();
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, w, h, paint);
        float left = w * leftProgress;
        float right = w * rightProgress;
        paint.setColor(Color.rgb(255, 204, 0));
        canvas.drawRect(left, 0, right, h, paint);
        paint.setColor(Color.WHITE);
        float x = left + (right - left) * progress;
        canvas.drawRect(x - 2, 0, x + 2, h, paint);
    }
}
