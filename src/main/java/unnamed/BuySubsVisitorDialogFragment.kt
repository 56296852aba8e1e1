/*
 * Builds a subscription offer dialog whose closing also finishes the hosting activity.
 * onCreateView inflates the layout, checks every required child view and stores the ones used
 * later in viewBinding, which onViewCreated reads, so the two must run in that order.
 * onViewCreated pads the close icon and bottom bar for navigation bar insets, links the terms and
 * privacy texts, and sets up the buy button from the item stored under one fixed code in the
 * activity-scoped SubscriptionViewModel. The buy button opens the shop screen and reports a
 * tracking event.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.g
import emotion.onekm.R
import emotion.onekm.ui.shop.ShopMainTabActivity as ShopActivity
import emotion.onekm.model.store.Item
import java.util.Date

class BuySubsVisitorDialogFragment : g() {
    /**
     * Set only when onCreateView finds all required views; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var viewBinding: SubsDialogBinding

    /**
     * Must be assigned before the buy button is clicked, since its click handler sends an event
     * through it.
     */
    lateinit var tracker: ResponseDispatcher
    /**
     * Scoped to the activity, so the item map is shared with the activity and with other fragments
     * using the same view model.
     */
    private val viewModel: SubscriptionViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q(R.style.BuySubsVisitorDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_buy_subs_visitor, container, false)
        // id of the view that is checked last, reported when it is missing
        var missingId = R.id.bottom_layout
        // Each required child is looked up in a fixed order, and missingId moves to the next ID
        // just before each lookup, so the failure path names the first view not found; icon, pay
        // info, price, sub title and title are only checked for presence and not kept.
        val bottomLayout = ViewUtils.findChildViewById(R.id.bottom_layout, view) as FrameLayout?
        if (bottomLayout != null) {
            missingId = R.id.buy_textview
            val buyTextview = ViewUtils.findChildViewById(R.id.buy_textview, view) as TextView?
            if (buyTextview != null) {
                missingId = R.id.close_imageview
                val closeImageview = ViewUtils.findChildViewById(R.id.close_imageview, view) as ImageView?
                if (closeImageview != null) {
                    missingId = R.id.icon_imageview
                    if (ViewUtils.findChildViewById(R.id.icon_imageview, view) as ImageView? != null) {
                        missingId = R.id.origin_price_textview
                        val originPriceTextview = ViewUtils.findChildViewById(R.id.origin_price_textview, view) as TextView?
                        if (originPriceTextview != null) {
                            missingId = R.id.pay_info_textview
                            if (ViewUtils.findChildViewById(R.id.pay_info_textview, view) as TextView? != null) {
                                missingId = R.id.price_textview
                                if (ViewUtils.findChildViewById(R.id.price_textview, view) as TextView? != null) {
                                    missingId = R.id.privacy_textview
                                    val privacyTextview = ViewUtils.findChildViewById(R.id.privacy_textview, view) as TextView?
                                    if (privacyTextview != null) {
                                        missingId = R.id.sub_title_textview
                                        if (ViewUtils.findChildViewById(R.id.sub_title_textview, view) as TextView? != null) {
                                            missingId = R.id.terms_textview
                                            val termsTextview = ViewUtils.findChildViewById(R.id.terms_textview, view) as TextView?
                                            if (termsTextview != null) {
                                                missingId = R.id.title_textview
                                                if (ViewUtils.findChildViewById(R.id.title_textview, view) as TextView? != null) {
                                                    // Reached only when all ten lookups succeed; the
                                                    // cast assumes the layout root is a
                                                    // ConstraintLayout.
                                                    val root = view as ConstraintLayout
                                                    val binding = SubsDialogBinding(0)
                                                    binding.bottomLayout = bottomLayout
                                                    binding.buyTextview = buyTextview
                                                    binding.closeImageview = closeImageview
                                                    binding.originPriceTextview = originPriceTextview
                                                    binding.privacyTextview = privacyTextview
                                                    binding.termsTextview = termsTextview
                                                    viewBinding = binding
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If ErrorReporter.fail returns, the fragment supplies no view.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close icon gets side margins equal to the navigation bar insets; the insets are
        // returned unchanged, leaving them for other views.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.closeImageview as ImageView) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = bars.left
                rightMargin = bars.right
            }
            insets
        }

        // The bottom bar is lifted by the bottom navigation bar height in the same way.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.bottomLayout as FrameLayout) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = bars.bottom
            }
            insets
        }

        viewBinding.apply {
            val originPrice = originPriceTextview as TextView
            // OR-ing keeps the existing paint flags and adds a strike-through, so the original
            // price shows crossed out.
            originPrice.paintFlags = originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            (termsTextview as TextView).applyHyperlink(getString(R.string.id_shop_renewal_214), { it.openTerms() })
            (privacyTextview as TextView).applyHyperlink(getString(R.string.id_shop_renewal_214), { it.openPrivacyPolicy() })

            (closeImageview as ImageView).setOnClickListener {
                // Dismissing also finishes the host activity through onDismiss.
                dismiss()
            }

            (viewModel.itemMap.value as HashMap<Int, Item>?)?.let { map ->
                // item code of the visitor subscription
                map[536871305]?.let {
                    // Runs only when the map exists and holds this code; otherwise the buy button
                    // keeps its layout defaults and gets no click listener.
                    val buyButton = buyTextview as TextView
                    // An item with isUse equal to 1 disables the button and shows the formatted
                    // date instead of the purchase label; any other value, such as 0, keeps it
                    // clickable.
                    buyButton.isEnabled = it.isUse != 1
                    buyButton.text = if (it.isUse != 1) {
                        getString(R.string.id_shop_renewal_121)

                    } else {
                        // Date(long) reads timestamp as milliseconds since the epoch; it is shown
                        // in the device's long date style.
                        val date = Date(it.timestamp)
                        getString(
                            R.string.id_shop_renewal_219,
                            DateFormat.getLongDateFormat(activity).format(date)
                        )
                    }
                    // The shop screen is started before dismissing, because dismissal finishes
                    // this activity; the tracking event is sent last.
                    buyButton.setOnClickListener {
                        val intent = Intent(activity, ShopActivity::class.java)
                        requireActivity().startActivity(intent)
                        dismiss()
                        tracker.sendEvent("Basis", "Item",
                            "Dialog: Buy Subs Visitor", null)
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal, from the close icon or the buy button, ends the hosting activity when one
        // is attached.
        activity?.finish()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the dialog ends the host activity as well.
        activity?.finish()
    }
}
