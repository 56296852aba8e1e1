/*
 * Gives EventInfoActivity's pager one EventPageFragment per event, built from the page index
 * alone; only the page shown is resumed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import emotion.onekm.ui.setting.activity.EventInfoActivity
import emotion.onekm.ui.setting.fragment.EventPageFragment

/** The event screen's pages: one [EventPageFragment] for each of the activity's events. */
class EventPagerAdapter(private val activity: EventInfoActivity, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read on every call, so the page count follows the activity's current event list.
     */
    override fun getCount(): Int = activity.events.size

    override fun getItem(position: Int): Fragment = EventPageFragment.create(position)
}
