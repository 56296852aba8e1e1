package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/** A subscription card with a single plan (the vip and visitor cards of ShopItemTabFragment). */
class SubscriptionPlanBinding(
    private val rootView: CardView,
    @JvmField val actionTextview: TextView,
    @JvmField val rootCardView: CardView,
    @JvmField val labelView: View,
    @JvmField val originPriceTextview: TextView,
    @JvmField val planTextview: TextView,
    @JvmField val priceTextview: TextView,
    @JvmField val subTitleTextview: TextView
) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
