package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside SlidingTabLayout. It draws the selection indicator under the
 * selected tab, sliding it toward the next tab while the pager is between pages.
 */
public final class TabStrip extends LinearLayout {
    /**
     * Used while customTabColorizer is null; its colours cycle by tab position.
     */
    public final DefaultTabColorizer defaultTabColorizer;
    public TabColorizer customTabColorizer;
    public int selectedPosition;
    public float selectionOffset;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorThickness;

    public TabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        this.defaultTabColorizer = new DefaultTabColorizer();
        this.defaultTabColorizer.indicatorColors = new int[] {0xFFA36AFA};
        // 2dp
        this.indicatorThickness = (int) (context.getResources().getDisplayMetrics().density * 2.0f);
    }

    /**
     * Called as the pager scrolls: position is the page on the left, offset how far (0 to 1) the
     * pager has moved toward the next one.
     */
    public void onViewPagerPageChanged(int position, float positionOffset) {
        this.selectedPosition = position;
        this.selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int childCount = getChildCount();
        if (childCount == 0 || selectedPosition < 0 || selectedPosition >= childCount) {
            return;
        }
        TabColorizer colorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;
        View selected = getChildAt(selectedPosition);
        int left = selected.getLeft();
        int right = selected.getRight();
        int color = colorizer.getIndicatorColor(selectedPosition);
        if (selectionOffset > 0f && selectedPosition < childCount - 1) {
            View next = getChildAt(selectedPosition + 1);
            left = (int) (selectionOffset * next.getLeft() + (1.0f - selectionOffset) * left);
            right = (int) (selectionOffset * next.getRight() + (1.0f - selectionOffset) * right);
            color = blend(colorizer.getIndicatorColor(selectedPosition + 1), color, selectionOffset);
        }
        indicatorPaint.setColor(color);
        int height = getHeight();
        canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
    }

    /**
     * first weighted by ratio and second by 1 - ratio, channel by channel.
     */
    private static int blend(int first, int second, float ratio) {
        float inverse = 1.0f - ratio;
        int a = (int) (((first >>> 24) & 0xFF) * ratio + ((second >>> 24) & 0xFF) * inverse);
        int r = (int) (((first >> 16) & 0xFF) * ratio + ((second >> 16) & 0xFF) * inverse);
        int g = (int) (((first >> 8) & 0xFF) * ratio + ((second >> 8) & 0xFF) * inverse);
        int b = (int) ((first & 0xFF) * ratio + (second & 0xFF) * inverse);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    public static final class DefaultTabColorizer implements TabColorizer {
        public int[] indicatorColors;

        @Override
        public int getIndicatorColor(int position) {
            return indicatorColors[position % indicatorColors.length];
        }
    }
}
