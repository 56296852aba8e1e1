/*
 * Holds a ConstraintLayout root, three nested ShopPointRowBinding rows, two text views and a
 * scroll view, all passed in by the constructor. getRoot narrows its return type to
 * ConstraintLayout, so callers get the layout type without casting.
 */
package unnamed

import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of ShopPointTabFragment (fragment_shop_point_tab): its three rows of point cards and links. */
class FragmentShopPointTabBinding(
    private val rootView: ConstraintLayout,
    @JvmField val firstPoint: ShopPointRowBinding,
    @JvmField val historyTextView: TextView,
    @JvmField val itemListTextView: TextView,
    @JvmField val scroll: ScrollView,
    @JvmField val secondPoint: ShopPointRowBinding,
    @JvmField val thirdPoint: ShopPointRowBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
