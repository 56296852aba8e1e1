package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose views may keep a width-to-height ratio (ImageLayoutParams.aspectRatioInfo):
 * such a view is as tall as its width divided by the ratio, as the GIF grid's cells are
 * (MultiTypeAdapter).
 */
public class RatioFrameLayout extends FrameLayout {
    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof ImageLayoutParams) {
                AspectRatioInfo info = ((ImageLayoutParams) params).aspectRatioInfo;
                // A ratio of 0, Infinity or NaN (dims of 0) leaves the height as it is.
                if (info != null && info.aspectRatio > 0 && !Float.isInfinite(info.aspectRatio)) {
                    int childWidth = params.width > 0 ? params.width : width;
                    params.height = Math.round(childWidth / info.aspectRatio);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ImageLayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new ImageLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ImageLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ImageLayoutParams;
    }
}
