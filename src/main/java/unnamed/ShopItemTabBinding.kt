/*
 * Gives the item tab's code direct, typed access to each of its views without id lookups. The
 * three subscription sections are nested bindings of their own. The other fields are plain
 * layouts, cards, text views and the scroll view. The constructor takes every view at once, so a
 * caller must supply all of them.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of ShopItemTabFragment (fragment_shop_item_tab): the subscription cards and the item rows. */
class ShopItemTabBinding(
    private val rootView: ConstraintLayout,
    @JvmField val chatGoodRspActionTextview: TextView,
    @JvmField val chatGoodRspLayout: LinearLayout,
    @JvmField val chatRefillActionTextview: TextView,
    @JvmField val chatRefillCardview: CardView,
    @JvmField val clubTodayLayout: LinearLayout,
    @JvmField val fav180ActionTextview: TextView,
    @JvmField val fav180Layout: LinearLayout,
    @JvmField val locationTeleportationActionTextview: TextView,
    @JvmField val locationTeleportationLayout: LinearLayout,
    @JvmField val mainLayout: LinearLayout,
    @JvmField val scroll: ScrollView,
    @JvmField val subsClubLayout: SubscriptionItemBinding,
    @JvmField val subsItemsLayout: LinearLayout,
    @JvmField val subsVipLayout: SubscriptionPlanBinding,
    @JvmField val subsVisitorLayout: SubscriptionPlanBinding,
    @JvmField val todayLayout: LinearLayout,
    @JvmField val visitorActionTextview: TextView,
    @JvmField val visitorCardview: CardView
) : ViewBinding {
    /**
     * rootView is private, so the root is reached only through getRoot, which ViewBinding
     * requires; it returns the ConstraintLayout passed in.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
