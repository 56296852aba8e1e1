/*
 * Builds a subscription purchase dialog from a layout and, in onCreateView, checks that each
 * required view id is present, binding ten of those views into BuySubsClubBinding. onViewCreated
 * then fits the close icon and bottom bar to system bar insets, fills in the price labels, and
 * wires up plan selection, the terms and privacy links and the close button. It also sets the buy
 * button's state from items in a view model shared with the host activity. Dismissing or
 * cancelling the dialog finishes that activity.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels

import emotion.onekm.R
import emotion.onekm.model.store.Item

import java.util.Date

class BuySubsClubDialog : androidx.fragment.app.g() {

    /**
     * Assigned only when every lookup in onCreateView succeeds; onViewCreated and setPlanSelected
     * read it and depend on that.
     */
    lateinit var viewBinding: BuySubsClubBinding
    var subsNavigator: ResponseDispatcher? = null

    /**
     * Scoped to the host activity, so the item map read in onViewCreated is the one the activity's
     * other screens share.
     */
    private val viewModel: SubscriptionViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        q(R.style.BuySubsClubDialogTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.finish()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling also finishes the host activity, the same as dismissing.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_buy_subs_club, container, false)
        // Id of the view being looked up, reported when it is missing from the layout
        var missingId = R.id.bottom_layout
        // Each failed lookup leaves the run block early, so missingId still holds the id that
        // failed. For example, if close_imageview is absent, missingId was set to it just before
        // its lookup, and the error names that view.
        run {
            val bottomLayout = ViewUtils.findChildViewById(R.id.bottom_layout, view) as FrameLayout? ?: return@run
            missingId = R.id.buy_textview
            val buyTextview = ViewUtils.findChildViewById(R.id.buy_textview, view) as TextView? ?: return@run
            missingId = R.id.close_imageview
            val closeImageview = ViewUtils.findChildViewById(R.id.close_imageview, view) as ImageView? ?: return@run
            missingId = R.id.first_layout
            val firstLayout = ViewUtils.findChildViewById(R.id.first_layout, view) as LinearLayout? ?: return@run
            missingId = R.id.first_price_textview
            val firstPriceTextview =
                ViewUtils.findChildViewById(R.id.first_price_textview, view) as TextView? ?: return@run
            missingId = R.id.icon_imageview
            // The result is discarded, but the lookup still requires the view to exist.
            ViewUtils.findChildViewById(R.id.icon_imageview, view) as ImageView? ?: return@run
            missingId = R.id.pay_info_textview
            ViewUtils.findChildViewById(R.id.pay_info_textview, view) as TextView? ?: return@run
            missingId = R.id.privacy_textview
            val privacyTextview = ViewUtils.findChildViewById(R.id.privacy_textview, view) as TextView? ?: return@run
            missingId = R.id.second_layout
            val secondLayout = ViewUtils.findChildViewById(R.id.second_layout, view) as LinearLayout? ?: return@run
            missingId = R.id.second_price_textview
            val secondPriceTextview =
                ViewUtils.findChildViewById(R.id.second_price_textview, view) as TextView? ?: return@run
            missingId = R.id.sub_title_textview
            ViewUtils.findChildViewById(R.id.sub_title_textview, view) as TextView? ?: return@run
            missingId = R.id.terms_textview
            val termsTextview = ViewUtils.findChildViewById(R.id.terms_textview, view) as TextView? ?: return@run
            missingId = R.id.title_textview
            ViewUtils.findChildViewById(R.id.title_textview, view) as TextView? ?: return@run

            // Assumes the layout's root is a ConstraintLayout.
            val root = view as ConstraintLayout
            viewBinding = BuySubsClubBinding(
                root,
                bottomLayout,
                buyTextview,
                closeImageview,
                firstLayout,
                firstPriceTextview,
                privacyTextview,
                secondLayout,
                secondPriceTextview,
                termsTextview
            )
            return root
        }
        // Reached only when one of the lookups returned null.
        ErrorHelper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Keeps the close icon below the status bar and, in the next listener, the bottom layout
        // above the navigation bar. Each listener returns the insets unchanged, so other views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.closeImageview) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = statusBars.top }
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.bottomLayout) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = navigationBars.bottom }
            insets
        }

        viewBinding.firstPriceTextview.text = getString(R.string.id_shop_renewal_147, "₩13,200")
        viewBinding.secondPriceTextview.text = getString(R.string.id_shop_renewal_149, "₩132,000")

        // Activates the first plan before the user has clicked either one.
        setPlanSelected(true)

        viewBinding.firstLayout.setOnClickListener {
            setPlanSelected(true)
        }

        viewBinding.secondLayout.setOnClickListener {
            setPlanSelected(false)
        }

        // Terms and privacy both use the same string resource as their clickable text. Each click
        // opens WebActivity with the value the callback receives.
        viewBinding.termsTextview.setClickableText(getString(R.string.id_shop_renewal_214)) {
            WebActivity.startActivity(requireActivity(), it)
        }
        viewBinding.privacyTextview.setClickableText(getString(R.string.id_shop_renewal_214)) {
            WebActivity.startActivity(requireActivity(), it)
        }

        viewBinding.closeImageview.setOnClickListener {
            dismiss()
        }

        // If the map is null or a key is absent, that item is null.
        val item1 = (viewModel.itemMap.value as Map<Int, Item>?)?.get(536871309)
        val item2 = (viewModel.itemMap.value as Map<Int, Item>?)?.get(536871310)

        // True if either item has isUse equal to 1. For example, item1 with isUse 0 and item2 with
        // isUse 1 gives true, which disables the button.
        val isUsing = (item1?.isUse == 1) || (item2?.isUse == 1)

        // item1 takes priority. If both items are null, the button keeps its layout defaults and
        // gets no click listener.
        val targetItem = item1 ?: item2
        targetItem?.let {

            viewBinding.buyTextview.apply {
                isEnabled = !isUsing
                text = when {
                    !isUsing -> {
                        getString(R.string.id_shop_renewal_121)
                    }

                    else -> {
                        // The date comes from targetItem, so when item1 exists its timestamp is
                        // shown even if only item2 is in use. Date reads the timestamp as
                        // milliseconds.
                        val dateStr = DateFormat.getLongDateFormat(activity).format(Date(it.timestamp))
                        getString(R.string.id_shop_renewal_219, dateStr)
                    }
                }

                // The listener is attached even when the button is disabled, but a disabled view
                // delivers no clicks.
                setOnClickListener(SwitchClickListener(viewBinding, this@BuySubsClubDialog, 7))
            }
        }
    }

    /**
     * Exactly one of the two layouts ends up activated, so the activated state marks the chosen
     * plan.
     */
    fun setPlanSelected(isMonthly: Boolean) {
        viewBinding.firstLayout.isActivated = isMonthly
        viewBinding.secondLayout.isActivated = !isMonthly
    }
}
