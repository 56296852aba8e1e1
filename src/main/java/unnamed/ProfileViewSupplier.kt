package unnamed

import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// Lazily supplied values for the offer list screen: views from its binding,
// or objects created for it, chosen by type.
class ProfileViewSupplier(
    private val frag: OfferListFragment, private val type: Byte
) : Function0<Any?> {
    /**
     * Each call reads or builds a fresh value, and binding!! throws when binding is null, so call
     * these only while the binding exists.
     */
    override operator fun invoke(): Any? = when (type.toInt()) {
        0 -> frag.binding!!.recyclerView as RecyclerView
        1 -> frag.binding!!.appBarLayout as AppBarLayout
        2 -> ActionListAdapter(OfferListAction(frag, 6))
        3 -> frag.binding!!.collapsingToolbarLayout as CollapsingToolbarLayout
        4 -> frag.binding!!.titleTextView as AOTextView
        5 -> ProfileAdapter(frag.requireContext())
        else -> CallbackListAdapter(OfferListCallback(frag, 10))
    }
}
