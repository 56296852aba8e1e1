package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import emotion.onekm.databinding.FragmentEventBannerItemBinding
import emotion.onekm.model.event.AlarmEventInfo
import emotion.onekm.utils.AlarmCenterActivity

/**
 * The alarm centre's event banners: one page for each event of the alarm list's ad list, showing
 * its thumbnail; a tap opens the event pages at the banner shown (ClickRouter kind 2).
 */
class EventBannerAdapter(private val activity: AlarmCenterActivity, private val events: ArrayList<AlarmEventInfo>) : PagerAdapter() {

    override fun getCount(): Int = events.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = FragmentEventBannerItemBinding.inflate(activity.layoutInflater, container, false)
        Glide.with(activity).load(events[position].thumbnailUrl).into(page.bannerImageView)
        page.root.setOnClickListener(ClickRouter(AlarmListHolder(activity, events), 2.toByte()))
        container.addView(page.root)
        return page.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
