package unnamed

import android.graphics.Color

import androidx.viewpager.widget.ViewPager

import emotion.onekm.utils.AnalyticsManager
import emotion.onekm.utils.ui.SlidingTabLayout

/**
 * Follows the club category pager of ClubMainFragment (kind 2, the only kind it builds): a page
 * turn selects the page, expands the tab bar, reports the category (10003), logs the screen and
 * reports 10024.
 */
class ClubCategoryPageChangeListener(
    private val fragment: ClubMainFragment,
    private val kind: Byte,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        (fragment.binding.subTabLayout as SlidingTabLayout).setSelectedIndicatorColors(Color.parseColor("#a36afa"))
    }

    override fun onPageSelected(position: Int) {
        val binding = fragment.binding
        (binding.viewPager as ViewPager).currentItem = position
        binding.tabAppbar.setExpanded(true, false)
        val tabName = EmailVerifier.categories[position]
        ErrorReporter2.report(10003, tabName)
        AnalyticsManager.logEvent(fragment.context, "Screen", "Main", "Club", tabName)
        ErrorReporter2.report(10024)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
