/*
 * Shows a full-height bottom sheet for buying points in five fixed packages, with their text and
 * prices set in code. onCreateView inflates the layout and checks every required child before it
 * builds the binding. onViewCreated then fills the five tiles, preselects the second one and wires
 * the click listeners. onResume asks AppUtil for the signed-in user's point status through the
 * view model, whose pointState is observed for the life of the view. Cancelling or dismissing the
 * sheet also finishes the host activity.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import emotion.onekm.R
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as SheetDialogFragment
import unnamed.ActivityHolder as ViewHelper
import unnamed.SwitchClickListener as SelectionClickListener
import unnamed.ViewModelProducer as PointViewModelProducer

/**
 * The sheet opens expanded, cannot be dragged or collapsed, and ignores touches outside it; see
 * onViewCreated and onCreateDialog.
 */
class BuyPointDialog : SheetDialogFragment() {
    /**
     * Assigned only in onCreateView, on its success path; onViewCreated reads it, so it depends on
     * onCreateView having succeeded first.
     */
    lateinit var binding: BuySubsClubBinding
    /**
     * Created lazily on first access through ViewModelHelper, from three producers for this
     * fragment with kinds 0, 1 and 2.
     */
    val viewModel: PointViewModel by ViewModelHelper.lazyViewModel(
        this,
        PointViewModel::class,
        PointViewModelProducer(this, 0),
        PointViewModelProducer(this, 1),
        PointViewModelProducer(this, 2)
    )
    var viewHelper: ViewHelper? = null

    /**
     * Cancelling the sheet finishes the host activity; if the fragment is no longer attached,
     * activity is null and nothing happens.
     */
    override fun onCancel(di: DialogInterface) {
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is the inflated layout itself, which is
        // later cast to ConstraintLayout.
        val view = inflater.inflate(R.layout.dialog_buy_point, container, false)
        // every required child is looked up in turn; the first missing one is reported
        var missingId = R.id.buy_textview
        // missingId is advanced before each lookup, so when a lookup returns null it names exactly
        // the child that failed; for example, a missing point_textview leaves missingId at
        // R.id.point_textview.
        val buyTextview = ViewBindings.findChildViewById<View>(view, R.id.buy_textview) as TextView?
        if (buyTextview != null) {
            missingId = R.id.close_imageview
            val closeImageview = ViewBindings.findChildViewById<View>(view, R.id.close_imageview) as ImageView?
            if (closeImageview != null) {
                missingId = R.id.fifth_layout
                val fifthView = ViewBindings.findChildViewById<View>(view, R.id.fifth_layout)
                if (fifthView != null) {
                    // Each tile layout is bound with PointItemBinding as soon as it is found, so
                    // all five tiles expose the same fields.
                    val fifth = PointItemBinding.bind(fifthView)
                    missingId = R.id.first_layout
                    val firstView = ViewBindings.findChildViewById<View>(view, R.id.first_layout)
                    if (firstView != null) {
                        val first = PointItemBinding.bind(firstView)
                        missingId = R.id.fourth_layout
                        val fourthView = ViewBindings.findChildViewById<View>(view, R.id.fourth_layout)
                        if (fourthView != null) {
                            val fourth = PointItemBinding.bind(fourthView)
                            missingId = R.id.point_textview
                            val pointTextview = ViewBindings.findChildViewById<View>(view, R.id.point_textview) as TextView?
                            if (pointTextview != null) {
                                missingId = R.id.reward_point_layout
                                val rewardPointLayout =
                                    ViewBindings.findChildViewById<View>(view, R.id.reward_point_layout) as LinearLayout?
                                if (rewardPointLayout != null) {
                                    missingId = R.id.second_layout
                                    val secondView = ViewBindings.findChildViewById<View>(view, R.id.second_layout)
                                    if (secondView != null) {
                                        val second = PointItemBinding.bind(secondView)
                                        missingId = R.id.third_layout
                                        val thirdView = ViewBindings.findChildViewById<View>(view, R.id.third_layout)
                                        if (thirdView != null) {
                                            val third = PointItemBinding.bind(thirdView)
                                            // Reached only when all nine children exist. The
                                            // arguments are in alphabetical order by id and must
                                            // match BuySubsClubBinding's parameters; the five
                                            // tiles share one type, so swapping two of them would
                                            // still compile but would mix up the tiles.
                                            val root = view as ConstraintLayout
                                            binding = BuySubsClubBinding(
                                                root,
                                                buyTextview,
                                                closeImageview,
                                                fifth,
                                                first,
                                                fourth,
                                                pointTextview,
                                                rewardPointLayout,
                                                second,
                                                third
                                            )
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
        // Builds the message from the full resource name of missingId, for example the name of
        // fifth_layout when that child is absent.
        ErrorUtils.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // Reached only if raise returns; no view is supplied and binding stays unset.
        return null
    }

    /**
     * super runs first so normal dismissal completes, and then the host activity is finished if
     * the fragment is still attached.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // The user id comes from the stored login info; without one, no point status is requested
        // and loading is left as it is.
        val myLoginId = AppPrefs.loadLoginInfo(requireContext()).userId
        if (myLoginId != null) {
            val value = viewModel
            // Loading is set to true before the request; nothing in this method sets it back.
            value.loading.update(true)
            // This runs on every resume, so the point status is fetched again each time the sheet
            // comes back to the foreground.
            AppUtil.getPointStatus(myLoginId, ViewModelCallback(value, 3))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If getDialog is null or is not a BottomSheetDialog, the behavior changes are skipped.
        val dialog = this.getDialog() as? BaseDialog
        dialog?.behavior?.let {
            // 3 is BottomSheetBehavior's expanded state; with skipCollapsed set and dragging off,
            // the sheet opens fully expanded and cannot be dragged down.
            it.state = 3
            it.skipCollapsed = true
            it.isDraggable = false
        }
        // The binding is captured here so that BindingAction works on the binding that belongs to
        // this view.
        val currentBinding = binding
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; a recreated
        // view registers again here with its new binding.
        viewModel.pointState.observe(
            viewLifecycleOwner,
            FunctionObserver(BindingAction(currentBinding, this, 11), 5)
        )
        binding.run {
            // The tile bindings are cast from the binding's fields, pointStatus1Layout for the
            // first tile through pointStatus5Layout for the fifth.
            val fifth = pointStatus5Layout as PointItemBinding
            val fourth = pointStatus4Layout as PointItemBinding
            val third = pointStatus3Layout as PointItemBinding
            val second = pointStatus2Layout as PointItemBinding
            val first = pointStatus1Layout as PointItemBinding

            // Base tile: 100cm for ₩1,100, with the badge image, reward text, crossed-out price
            // and discount all hidden.
            with(first) {
                (childImageview as ImageView).setImageResource(2131231661)
                (pointItemTextview as TextView).text = "100cm"
                (adsTextview as ImageView).visibility = View.GONE
                (rewardPointTextview as TextView).visibility = View.GONE
                (todayPointTextview as TextView).visibility = View.GONE
                (adsImageview as TextView).visibility = View.GONE
                (pointPriceTextview as TextView).text = "₩1,100"
            }

            with(second) {
                (childImageview as ImageView).setImageResource(2131231662)
                (pointItemTextview as TextView).text = "300cm"
                // In every tile, adsTextview holds the badge image and adsImageview holds the
                // discount text, as the casts show.
                val adsImage = adsTextview as ImageView
                adsImage.visibility = View.VISIBLE
                adsImage.setImageResource(2131231006)
                val reward = rewardPointTextview as TextView
                reward.visibility = View.VISIBLE
                // Fills the string resource with the bonus amount, here +10cm, and renders it as
                // HTML.
                reward.text = Html.fromHtml(
                    getString(R.string.id_shop_renewal_026, "+10cm"),
                    Html.FROM_HTML_MODE_LEGACY
                )
                val today = todayPointTextview as TextView
                today.visibility = View.VISIBLE
                today.text = "₩3,410"
                // OR keeps the view's existing paint flags and adds strike-through, so ₩3,410
                // shows crossed out beside the charged ₩3,300.
                today.paintFlags = today.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val discount = adsImageview as TextView
                discount.visibility = View.VISIBLE
                discount.text = "3%"
                (pointPriceTextview as TextView).text = "₩3,300"
            }

            // Third tile, 500cm: set up like the second tile but with the badge hidden; it shows a
            // +50cm bonus, ₩6,050 crossed out, 19% and ₩4,900 charged.
            with(third) {
                (childImageview as ImageView).setImageResource(2131231664)
                (pointItemTextview as TextView).text = "500cm"
                (adsTextview as ImageView).visibility = View.GONE
                val reward = rewardPointTextview as TextView
                reward.visibility = View.VISIBLE
                reward.text = Html.fromHtml(
                    getString(R.string.id_shop_renewal_026, "+50cm"),
                    Html.FROM_HTML_MODE_LEGACY
                )
                val today = todayPointTextview as TextView
                today.visibility = View.VISIBLE
                today.text = "₩6,050"
                today.paintFlags = today.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val discount = adsImageview as TextView
                discount.visibility = View.VISIBLE
                discount.text = "19%"
                (pointPriceTextview as TextView).text = "₩4,900"
            }

            // Fourth tile, 1000cm: shows a badge with a different image from the second tile's, a
            // +200cm bonus, ₩13,200 crossed out, 26% and ₩9,800 charged.
            with(fourth) {
                (childImageview as ImageView).setImageResource(2131231660)
                (pointItemTextview as TextView).text = "1000cm"
                val adsImage = adsTextview as ImageView
                adsImage.visibility = View.VISIBLE
                adsImage.setImageResource(2131231005)
                val reward = rewardPointTextview as TextView
                reward.visibility = View.VISIBLE
                reward.text = Html.fromHtml(
                    getString(R.string.id_shop_renewal_026, "+200cm"),
                    Html.FROM_HTML_MODE_LEGACY
                )
                val today = todayPointTextview as TextView
                today.visibility = View.VISIBLE
                today.text = "₩13,200"
                today.paintFlags = today.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val discount = adsImageview as TextView
                discount.visibility = View.VISIBLE
                discount.text = "26%"
                (pointPriceTextview as TextView).text = "₩9,800"
            }

            // Fifth tile, 5000cm: no badge, a +1500cm bonus, ₩71,500 crossed out, 30% and ₩49,700
            // charged.
            with(fifth) {
                (childImageview as ImageView).setImageResource(2131231663)
                (pointItemTextview as TextView).text = "5000cm"
                (adsTextview as ImageView).visibility = View.GONE
                val reward = rewardPointTextview as TextView
                reward.visibility = View.VISIBLE
                reward.text = Html.fromHtml(
                    getString(R.string.id_shop_renewal_026, "+1500cm"),
                    Html.FROM_HTML_MODE_LEGACY
                )
                val today = todayPointTextview as TextView
                today.visibility = View.VISIBLE
                today.text = "₩71,500"
                today.paintFlags = today.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val discount = adsImageview as TextView
                discount.visibility = View.VISIBLE
                discount.text = "30%"
                (pointPriceTextview as TextView).text = "₩49,700"
            }

            // This list runs in tile order 1 to 5, unlike the alphabetical order used for the
            // binding; index 1 is the 300cm tile.
            val layouts = listOf(
                first.root as ConstraintLayout,
                second.root as ConstraintLayout,
                third.root as ConstraintLayout,
                fourth.root as ConstraintLayout,
                fifth.root as ConstraintLayout,
            )

            // Only index 1 starts activated, so the 300cm package is preselected. Each tile gets a
            // kind 5 listener that holds the full list and the tile itself, and the buy button
            // later gets the same list with kind 6.
            layouts.forEachIndexed { index, layout ->
                layout.isActivated = index == 1
                layout.setOnClickListener(SelectionClickListener(layouts, layout, 5))
            }

            (closeImageview as ImageView).setOnClickListener(PointDialogClickListener(this@BuyPointDialog, 0))
            (rewardPointLayout as LinearLayout).setOnClickListener(PointDialogClickListener(this@BuyPointDialog, 1))
            (buyTextview as TextView).setOnClickListener(SelectionClickListener(layouts, this@BuyPointDialog, 6))
        }
    }

    /**
     * Turns off cancel-on-outside-touch for the dialog built by the superclass, so a tap outside
     * the sheet does not cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
}
