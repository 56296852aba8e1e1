/*
 * Keeps a TabLayout in step with a pager's scrolling while holding the layout only weakly. Each
 * scroll state change is recorded together with the previous state and copied into
 * viewPagerScrollState. onPageScrolled and onPageSelected then use this pair of states to choose
 * the flags they pass to setScrollPosition and selectTab.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends PagerScrollListener
{
    /**
     * Weak, so the listener does not keep the TabLayout alive; every callback does nothing once it
     * has been collected.
     */
    public final WeakReference layoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageListener(TabLayout main)
    {
        this.layoutRef = new WeakReference(main);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        var main = this.layoutRef.get();
        if(main != null)
        {
            ((TabLayout)main).viewPagerScrollState = this.scrollState;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        var main = this.layoutRef.get();
        if(main != null)
        {
            int state = this.scrollState;
            boolean flag2 = true;
            // Pager states are 0 idle, 1 dragging and 2 settling. Settling after a drag (previous
            // 1, state 2) keeps both flags true. Settling straight from idle (previous 0) makes
            // both flags false.
            boolean flag3 = state != 2 || this.previousScrollState == 1 ? true : false;
            if(state == 2 && this.previousScrollState == 0)
            {
                flag2 = false;
            }
            ((TabLayout)main).setScrollPosition(position, positionOffset, flag3, flag2, false);
        }
    }


    @Override
    public final void onPageSelected(int position)
    {
        var main = this.layoutRef.get();

        // Skips a position that is already selected or lies beyond the last tab.
        if(main != null && ((TabLayout)main).getSelectedTabPosition() != position && position < ((TabLayout)main)
                .getTabCount())
        {
            int state = this.scrollState;
            boolean flag;
            // The flag is true when idle, or when settling directly from idle; during or after a
            // drag it is false.
            if (state != 0 && (state != 2 || this.previousScrollState != 0)) {
                flag = false;
            } else {
                flag = true;
            }

            ((TabLayout) main).selectTab(((TabLayout) main).getTabAt(position), flag);
        }
    }


}
