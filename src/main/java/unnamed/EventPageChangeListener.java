/*
 * Tracks which of EventInfoActivity's event pages is shown: each selection stores the page index
 * in the activity and has it redraw its arrows for that page; scrolling and scroll-state changes
 * are ignored.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import emotion.onekm.ui.setting.activity.EventInfoActivity;

/**
 * Follows EventInfoActivity's event pages: the page shown sets which arrows appear.
 */
public final class EventPageChangeListener implements ViewPager.OnPageChangeListener {
    public final EventInfoActivity activity;
    public final byte kind;

    public EventPageChangeListener(EventInfoActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Stored first, so currentPosition already holds the new page when updateNavigation runs.
        activity.currentPosition = position;
        activity.updateNavigation(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
