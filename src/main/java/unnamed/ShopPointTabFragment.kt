/*
 * Shows a shop tab of three rows, each holding two point-purchase cards filled with fixed sizes,
 * prices, images and badges, and wires click handlers on all six cards and on two text tabs.
 * onCreateView inflates the layout and builds the binding by hand, failing with the name of the
 * first required view it cannot find. onViewCreated reads that lateinit binding, so it depends on
 * onCreateView having completed. bindPointCard is a stateless helper that writes one card's
 * content and hides each optional view whose value is null.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes

class ShopPointTabFragment : BaseFragment() {
    /**
     * Assigned only once every required view has been found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopPointTabBinding
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): android.view.View? {
        val root = inflater.inflate(emotion.onekm.R.layout.fragment_shop_point_tab, group, false)
        // resourceId is reassigned before each lookup, so when a lookup returns null it still
        // holds the ID of the missing view for the exception message.
        var resourceId = emotion.onekm.R.id.first_point_layout
        val firstPointView = root.findViewById<android.view.View>(resourceId)
        if (firstPointView != null) {
            val firstPointBinding = ShopPointRowBinding.bind(firstPointView)
            resourceId = emotion.onekm.R.id.historyTextView
            val historyTextView = root.findViewById<android.widget.TextView>(resourceId)
            if (historyTextView != null) {
                resourceId = emotion.onekm.R.id.item_list_textview
                val itemListTextView = root.findViewById<android.widget.TextView>(resourceId)
                if (itemListTextView != null) {
                    resourceId = emotion.onekm.R.id.scroll_view
                    val scrollView = root.findViewById<android.widget.ScrollView>(resourceId)
                    if (scrollView != null) {
                        resourceId = emotion.onekm.R.id.second_point_layout
                        val secondPointView = root.findViewById<android.view.View>(resourceId)
                        if (secondPointView != null) {
                            val secondPointBinding = ShopPointRowBinding.bind(secondPointView)
                            resourceId = emotion.onekm.R.id.third_point_layout
                            val thirdPointView = root.findViewById<android.view.View>(resourceId)
                            if (thirdPointView != null) {
                                val thirdPointBinding = ShopPointRowBinding.bind(thirdPointView)
                                // The root is cast to ConstraintLayout, so a layout whose root is
                                // another type throws ClassCastException here.
                                binding = FragmentShopPointTabBinding(
                                    root as androidx.constraintlayout.widget.ConstraintLayout,
                                    firstPointBinding,
                                    historyTextView,
                                    itemListTextView,
                                    scrollView,
                                    secondPointBinding,
                                    thirdPointBinding
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its full
        // resource name for the message.
        val resourceName = root.resources.getResourceName(resourceId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // Inside each row's apply, the unsuffixed views fill the first card and the Alt views fill
        // the second.
        binding.firstPoint.apply {
            bindPointCard(
                image, title, badge, bonus, discount, originalPrice, price,
                2131231655, "100cm", "₩1,100"
            )
            // The badge is passed by position, and the remaining optionals are named, so all five
            // optional views end up visible: badge, bonus "+10cm", discount "3%" and
            // struck-through "₩3,410".
            bindPointCard(
                imageAlt, titleAlt, badgeAlt, bonusAlt, discountAlt, originalPriceAlt, priceAlt,
                2131231656, "300cm", "₩3,300",
                2131231006,
                discount = "3%", originalPrice = "₩3,410", bonus = "+10cm"
            )
        }

        binding.secondPoint.apply {
            bindPointCard(
                image, title, badge, bonus, discount, originalPrice, price,
                2131231658, "500cm", "₩4,900",
                discount = "19%", originalPrice = "₩6,050", bonus = "+50cm"
            )
            // Here all four optionals are positional and so follow the declared order: badge, then
            // bonus "+200cm", discount "26%", and original price "₩13,200".
            bindPointCard(
                imageAlt, titleAlt, badgeAlt, bonusAlt, discountAlt, originalPriceAlt, priceAlt,
                2131231654, "1000cm", "₩9,800",
                2131231005, "+200cm", "26%", "₩13,200"
            )
        }

        binding.thirdPoint.apply {
            bindPointCard(
                image, title, badge, bonus, discount, originalPrice, price,
                2131231657, "5000cm", "₩49,700",
                discount = "30%", originalPrice = "₩71,500", bonus = "+1500cm"
            )
            // Only the required fields are passed, so the badge, bonus, discount and
            // original-price views are all hidden; the title comes from a string resource and the
            // price reads "Free".
            bindPointCard(
                imageAlt, titleAlt, badgeAlt, bonusAlt, discountAlt, originalPriceAlt, priceAlt,
                2131231659, getString(emotion.onekm.R.string.id_shop_renewal_027), "Free"
            )
        }

        // Each card gets its own index from 0 to 5, in row order, with a row's main card before
        // its Alt card.
        binding.firstPoint.card.setOnClickListener(PointCardClickListener(0, this))
        binding.firstPoint.cardAlt.setOnClickListener(PointCardClickListener(1, this))
        binding.secondPoint.card.setOnClickListener(PointCardClickListener(2, this))
        binding.secondPoint.cardAlt.setOnClickListener(PointCardClickListener(3, this))
        binding.thirdPoint.card.setOnClickListener(PointCardClickListener(4, this))
        binding.thirdPoint.cardAlt.setOnClickListener(PointCardClickListener(5, this))

        // PointTabClickListener takes the fragment first and the index second, the reverse of
        // PointCardClickListener.
        binding.historyTextView.setOnClickListener(PointTabClickListener(this, 0))
        binding.itemListTextView.setOnClickListener(PointTabClickListener(this, 1))
    }

    companion object {
        /**
         * Each optional argument controls its view's visibility: non-null shows the view and sets
         * its content, while null sets it to GONE, overriding whatever visibility the layout
         * declared.
         */
        fun bindPointCard(
            imageView: ImageView, titleView: TextView,
            badgeView: View, bonusView: TextView,
            discountView: TextView, originalPriceView: TextView,
            priceView: TextView,
            @DrawableRes image: Int, title: String,
            price: String, @DrawableRes badge: Int? = null,
            bonus: String? = null, discount: String? = null,
            originalPrice: String? = null
        ) {
            imageView.setImageResource(image)
            titleView.text = title
            priceView.text = price
            // The badge is a drawable resource applied as the view's background, not as an image.
            badge?.let { badgeResId ->
                badgeView.visibility = View.VISIBLE
                badgeView.setBackgroundResource(badgeResId)
            } ?: run {
                badgeView.visibility = View.GONE
            }
            bonus?.let { bonusText ->
                bonusView.visibility = View.VISIBLE
                bonusView.text = bonusText
            } ?: run {
                bonusView.visibility = View.GONE
            }
            discount?.let { discountText ->
                discountView.visibility = View.VISIBLE
                discountView.text = discountText
            } ?: run {
                discountView.visibility = View.GONE
            }
            // The strike-through flag is ORed into the existing paint flags, so other flags stay
            // set, and the null branch changes only the visibility, not the flags.
            originalPrice?.let { originalPriceText ->
                originalPriceView.visibility = View.VISIBLE
                originalPriceView.text = originalPriceText
                // TextView의 중간에 선을 긋는 메서드
                originalPriceView.paintFlags = originalPriceView.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            } ?: run {
                originalPriceView.visibility = View.GONE
            }
        }
    }
}
