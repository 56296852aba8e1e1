package unnamed

import android.view.View

import emotion.onekm.R

/**
 * Hands BrandListFragment's ListController one of its views, by kind: 0 the app bar, 1 the
 * collapsing toolbar, 2 the label (the brand's title), 3 the ads list. The view must exist.
 */
class BrandViewProducer(private val fragment: BrandListFragment, private val kind: Byte) : () -> View {
    override fun invoke(): View {
        val id = when (kind.toInt()) {
            0 -> R.id.ao_brand_list_appbar
            1 -> R.id.ao_brand_collapsing_toolbar
            2 -> R.id.ao_brand_title
            3 -> R.id.ao_brand_ads
            else -> throw IllegalArgumentException("BrandViewProducer kind $kind")
        }
        return fragment.requireView().findViewById(id)!!
    }
}
