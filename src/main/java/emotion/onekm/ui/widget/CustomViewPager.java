/*
 * A ViewPager that reports the direction of the last drag step to a CustomViewPagerCallback when a
 * touch ends, and can stop intercepting touches meant for its pages. onTouchEvent records X on
 * down, sets isLeft on each move from the change since the previous move, and calls onLeft or
 * onRight on up or cancel. It then hands every event to the stock pager.
 */
package emotion.onekm.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    static final int MIN_DISTANCE = 100;
    int width;
    float halfWidth = 0, sixthWidth = 0;
    float downX, downY;
    float upX,upY;
    boolean isLeft;
    boolean isDisableTouch;
    private CustomViewPagerCallback mCallBack;
    private String TAG;
    public CustomViewPager(Context context) {
        super(context);
        // getWidth() is still zero while the view is being constructed, so these three values stay
        // zero until initWidthData replaces them below.
        width = this.getWidth();
        halfWidth = width / 2f;
        sixthWidth = width / 3f;
        isDisableTouch = false;

        TAG = CustomViewPager.class.getName();
        initWidthData(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = this.getWidth();
        halfWidth = width / 2f;
        sixthWidth = width / 3f;
        isDisableTouch = false;

        TAG = CustomViewPager.class.getName();
        initWidthData(context);
    }

    /**
     * Uses the display width in pixels, not the view's own width; on a 1080-pixel-wide screen
     * width becomes 1080, halfWidth 540 and sixthWidth 360.
     */
    void initWidthData(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        width = screenWidth;
        halfWidth = width / 2f;
        sixthWidth = width / 3f;
    }


    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Must be set before the first touch ends; with no callback the up/cancel branch throws, the
     * catch prints it and the event is returned unhandled without reaching the pager.
     */
    public void setCallBackEvent(CustomViewPagerCallback callback) {
        mCallBack = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!isLeft) mCallBack.onRight();
                    else mCallBack.onLeft();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the step since the previous move counts: moving from 300 to 250 gives
                    // 50, so isLeft is false and the touch ends with onRight, while 250 to 280
                    // sets isLeft and ends with onLeft. A gesture with no moves reuses the value
                    // left by the last gesture.
                    if (downX - event.getX() >= 0) isLeft = false;
                    else isLeft = true;
                    downX = event.getX();
                    break;
            }

            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // While disabled the pager never takes a gesture away from its pages; onTouchEvent
            // itself does not check this flag.
            if (isDisableTouch) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean arrowScroll(int direction) {
        return super.arrowScroll(direction);
    }

    public void setIsDisableTouch(boolean v) {
        isDisableTouch = v;
    }

}
