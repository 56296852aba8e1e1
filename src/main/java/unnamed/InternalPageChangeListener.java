package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import emotion.onekm.utils.ui.SlidingTabLayout;

/**
 * Keeps a SlidingTabLayout in step with its pager: the strip's indicator follows the scroll, the
 * tab row scrolls the current tab into the middle, the selected tab's title is highlighted, and
 * every event is handed on to the layout's own page change listener, if one was set.
 */
public final class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
    public final SlidingTabLayout layout;
    public int scrollState;

    public InternalPageChangeListener(SlidingTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabStrip strip = layout.tabStrip;
        int childCount = strip.getChildCount();
        if (childCount == 0 || position < 0 || position >= childCount) {
            return;
        }
        strip.onViewPagerPageChanged(position, positionOffset);
        View selected = strip.getChildAt(position);
        // Part of the current tab's width, so the row scrolls smoothly along with the pages.
        int extraOffset = selected != null ? (int) (positionOffset * selected.getWidth()) : 0;
        layout.scrollToTab(position, extraOffset);
        if (layout.pageChangeListener != null) {
            layout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a drag or settle is running, onPageScrolled already moves the strip.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            layout.tabStrip.onViewPagerPageChanged(position, 0f);
            layout.scrollToTab(position, 0);
        }
        TabStrip strip = layout.tabStrip;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(position == i);
        }
        SlidingTabLayout.applyTitleFont(layout, position);
        if (layout.pageChangeListener != null) {
            layout.pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (layout.pageChangeListener != null) {
            layout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
