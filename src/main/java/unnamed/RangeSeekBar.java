/*
 * Draws a track, a highlighted segment between the two selected values and a thumb at each,
 * mapping values to x positions linearly between the thumb-inset ends of the track. A touch down
 * near a thumb claims it and stops the parent from intercepting. Each following move turns the x
 * position back into a value and passes it through the clamping setters, so the thumbs cannot
 * cross. The setters, the drawing and the touch path all share selectedMin and selectedMax, and
 * only the touch path notifies the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import emotion.onekm.R;

/**
 * A horizontal bar with two thumbs that pick a whole-number range between an absolute minimum and
 * maximum. The listener gets the selected pair, as Integers, when a drag ends, or while dragging
 * when notifyWhileDragging is set.
 */
public class RangeSeekBar extends View {
    /**
     * Fixed at construction through intValue, so 2.9 becomes 2; the setters keep the selected
     * values inside these bounds.
     */
    private final int absoluteMin;
    private final int absoluteMax;
    /**
     * Both start at the full range, and the setters keep selectedMin no greater than selectedMax.
     */
    private int selectedMin;
    private int selectedMax;
    private boolean notifyWhileDragging;
    private ValueCallback listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    /** 0 none, 1 the minimum thumb, 2 the maximum thumb. */
    private int pressedThumb;

    public RangeSeekBar(Number absoluteMin, Number absoluteMax, Context context) {
        super(context);
        this.absoluteMin = absoluteMin.intValue();
        this.absoluteMax = absoluteMax.intValue();
        this.selectedMin = this.absoluteMin;
        this.selectedMax = this.absoluteMax;
        // Sizes are set in dp and scaled by density to pixels: at a density of 2, the thumb radius
        // is 24 px and the track is 6 px tall.
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 3 * density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_dcdbde));
        rangePaint.setColor(ContextCompat.getColor(context, R.color.color_8b6ede));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.color_8b6ede));
        setFocusable(true);
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(ValueCallback listener) {
        this.listener = listener;
    }

    public Integer getSelectedMinValue() {
        return selectedMin;
    }

    public Integer getSelectedMaxValue() {
        return selectedMax;
    }

    /** Clamped to the absolute minimum and the selected maximum. */
    public void setSelectedMinValue(Number value) {
        // Only changes the value and redraws; the listener is not told. With bounds 18 and 70 and
        // selectedMax 40, 50 gives 40 and 10 gives 18.
        selectedMin = Math.max(absoluteMin, Math.min(value.intValue(), selectedMax));
        invalidate();
    }

    /** Clamped to the selected minimum and the absolute maximum. */
    public void setSelectedMaxValue(Number value) {
        // Mirror of the minimum setter: with selectedMin 30, 20 gives 30 and a value over
        // absoluteMax gives absoluteMax.
        selectedMax = Math.min(absoluteMax, Math.max(value.intValue(), selectedMin));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the bar takes 200 px; otherwise it takes the full size offered,
        // under AT_MOST as well as EXACTLY.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        // Tall enough for a thumb's diameter plus vertical padding, unless the parent fixes the
        // height exactly.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    private float left() {
        // Thumb centres stay one radius inside the padding, so a thumb at either end is drawn
        // wholly within it.
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(int value) {
        // Linear map from value to x; a zero span puts every value at the left end. With bounds 18
        // and 70, the value 44 gives a fraction of 0.5, halfway between left() and right().
        int span = absoluteMax - absoluteMin;
        float fraction = span == 0 ? 0 : (value - absoluteMin) / (float) span;
        return left() + fraction * (right() - left());
    }

    private int toValue(float x) {
        // Inverse of toX, clamped so that touches past either end give the bound; before layout,
        // when the width is 0 or less, it gives absoluteMin. With bounds 1 and 199, an x a quarter
        // of the way along gives 1 + 0.25 × 198 = 50.5, which rounds to 51.
        float width = right() - left();
        float fraction = width <= 0 ? 0 : (x - left()) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        return Math.round(absoluteMin + fraction * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // The full track is drawn first so that the selected segment and then the thumbs paint
        // over it.
        canvas.drawRect(left(), centerY - trackHeight / 2, right(), centerY + trackHeight / 2, trackPaint);
        float minX = toX(selectedMin);
        float maxX = toX(selectedMax);
        canvas.drawRect(minX, centerY - trackHeight / 2, maxX, centerY + trackHeight / 2, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not take the gesture, so it goes on to the views behind.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                // A down farther than a thumb's diameter from both thumbs goes to View's default
                // handling and presses no thumb, so the moves and the up that follow change
                // nothing.
                if (Math.min(toMin, toMax) > thumbRadius * 2) {
                    return super.onTouchEvent(event);
                }
                // When both thumbs sit together, a touch on the right of them moves the maximum.
                pressedThumb = toMin < toMax || (toMin == toMax && x < toX(selectedMin)) ? 1 : 2;
                // When the distances are equal the thumbs overlap, and a touch exactly on them
                // also picks the maximum.
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking the horizontal drag as its own scroll.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // The pressed thumb jumps to the touch point at once rather than waiting for the
                // first move.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // Moves are consumed even when no thumb is pressed.
                if (pressedThumb != 0) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both apply the last position and notify once, even if
                // notifyWhileDragging already reported every move, so the listener can get the
                // same pair twice.
                if (pressedThumb != 0) {
                    moveThumb(x);
                    pressedThumb = 0;
                    setPressed(false);
                    notifyListener();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float x) {
        // The setters clamp, so dragging the minimum thumb past the maximum leaves both thumbs on
        // the same value instead of swapping them.
        int value = toValue(x);
        if (pressedThumb == 1) {
            setSelectedMinValue(value);
        } else {
            setSelectedMaxValue(value);
        }
        if (notifyWhileDragging) {
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            // The ints are boxed to Integers for the Number parameters.
            listener.onValuesChanged(selectedMin, selectedMax);
        }
    }
}
