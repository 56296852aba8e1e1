package unnamed

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView

/**
 * A subscription card with a monthly and a yearly plan (the club card of ShopItemTabFragment); the
 * fragment sets each view once it has found it.
 */
class SubscriptionItemBinding {
    lateinit var root: CardView
    lateinit var actionTextview: TextView
    lateinit var rootCardView: CardView
    lateinit var labelView: View
    lateinit var monthPlanTextview: TextView
    lateinit var monthPriceTextview: TextView
    lateinit var subTitleTextview: TextView
    lateinit var yearOriginPriceTextview: TextView
    lateinit var yearPlanTextview: TextView
    lateinit var yearPriceTextview: TextView
}
