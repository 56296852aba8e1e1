/*
 * Wraps one inflated shop_point_row view so that its sixteen child views can be used as typed
 * fields. The constructor is private, so bind is the only way to build one. bind looks up each
 * child by id once and stops at the first one missing, so a row yields either a binding with every
 * view or an exception.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import emotion.onekm.R

/**
 * One row of ShopPointTabFragment (shop_point_row): a main point card and an alternate one, each
 * with its image, title, badge, bonus, discount, original price and price.
 */
class ShopPointRowBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val card: View,
    @JvmField val image: ImageView,
    @JvmField val title: TextView,
    @JvmField val badge: View,
    @JvmField val bonus: TextView,
    @JvmField val discount: TextView,
    @JvmField val originalPrice: TextView,
    @JvmField val price: TextView,
    @JvmField val cardAlt: View,
    @JvmField val imageAlt: ImageView,
    @JvmField val titleAlt: TextView,
    @JvmField val badgeAlt: View,
    @JvmField val bonusAlt: TextView,
    @JvmField val discountAlt: TextView,
    @JvmField val originalPriceAlt: TextView,
    @JvmField val priceAlt: TextView
) : ViewBinding {
    /**
     * Returns the root that bind cast to LinearLayout.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Throws NullPointerException naming the first view that rootView lacks. */
        @JvmStatic
        fun bind(rootView: View): ShopPointRowBinding {
            // find is generic in the view type, so each call's T is inferred from the constructor
            // parameter it fills. A view of another class than that parameter fails with
            // ClassCastException at that call. getResourceName turns the id into its full resource
            // name for the message.
            fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // rootView is cast first, so a root that is not a LinearLayout throws before any id is
            // checked. Arguments are evaluated left to right, so the NullPointerException names
            // the first missing view in this order; for example, with only point_badge_alt absent,
            // the first eleven lookups succeed and the twelfth throws.
            return ShopPointRowBinding(
                rootView as LinearLayout,
                find(R.id.point_card), find(R.id.point_image), find(R.id.point_title), find(R.id.point_badge),
                find(R.id.point_bonus), find(R.id.point_discount), find(R.id.point_original_price), find(R.id.point_price),
                find(R.id.point_card_alt), find(R.id.point_image_alt), find(R.id.point_title_alt), find(R.id.point_badge_alt),
                find(R.id.point_bonus_alt), find(R.id.point_discount_alt), find(R.id.point_original_price_alt), find(R.id.point_price_alt)
            )
        }
    }
}
