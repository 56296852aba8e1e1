package unnamed

import com.google.android.material.tabs.TabLayout
import emotion.onekm.ui.shop.ShopMainTabActivity

/**
 * ShopMainTabActivity's tab row listener (kind 0): tapping the shown tab again scrolls its page to
 * the top; the pager follows the other selections through the tab configurator.
 */
class ShopTabListenerHolder(val activity: ShopMainTabActivity, val kind: Byte) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {
        activity.scrollTabToTop(tab.position)
    }
}
