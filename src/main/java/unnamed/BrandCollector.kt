package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOBrand

import emotion.onekm.R

/**
 * What BrandListFragment does with each brand its view model gives (kind 1; completion is
 * unused): the header shows the brand's title, description, main image (also blurred behind, when
 * the layout has that view) and icon. No brand yet leaves the header as it is.
 */
@Suppress("FunctionName")
fun BrandCollector(fragment: BrandListFragment, completion: Any?, kind: Byte): suspend (AOBrand?) -> Unit = { brand ->
    if (kind.toInt() != 1) throw IllegalArgumentException("BrandCollector kind $kind")
    val view: View? = fragment.view
    if (brand != null && view != null) {
        view.findViewById<TextView>(R.id.ao_brand_title)!!.text = brand.title
        view.findViewById<TextView>(R.id.ao_brand_description)!!.text = brand.description
        AOImageLoader.downloadFileAsync(brand.mainImage, view.findViewById<ImageView>(R.id.ao_brand_main_image)!!)
        view.findViewById<ImageView>(R.id.ao_brand_main_image_blur)?.let {
            AOImageLoader.downloadFileAsync(brand.mainImage, it)
        }
        AOImageLoader.downloadFileAsync(brand.iconImage, view.findViewById<ImageView>(R.id.ao_brand_icon_image)!!)
    }
}
