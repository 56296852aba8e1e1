/*
 * Handles the results for the item-today screen, choosing what to do by the kind byte it was built
 * with. Kinds 0 and 1 show error alerts, kind 2 toggles loading, kind 3 applies bidding info, and
 * any other kind handles a payment result. Each branch casts p1 to the type its kind expects, so a
 * mismatched value throws ClassCastException. Kind 3 either completes a pending rebid with a
 * confirm dialog or rebuilds the cost list. Every branch returns Unit.
 */
package unnamed

import android.view.View
import emotion.onekm.R
import emotion.onekm.model.store.BiddingInfoJsonHandler
import emotion.onekm.model.store.ItemBiddingInfo
import emotion.onekm.model.store.PaymentInfo
import emotion.onekm.model.store.PaymentJsonHandler
import emotion.onekm.ui.today.ItemTodayActivity

class ItemTodayCallback(
    private val activity: ItemTodayActivity,
    private val kind: Byte
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Values outside 0 to 3 all fall through to the payment branch.
        when (kind.toInt()) {
            0 -> {
                (p1 as BiddingInfoJsonHandler).showErrorAlert(activity)
                return Unit
            }
            1 -> {
                (p1 as PaymentJsonHandler).showErrorAlert(activity)
                return Unit
            }
            2 -> {
                val loading = p1 as Boolean
                val viewBinding = activity.binding
                // The progress bar and the button are shown opposite to each other: when loading
                // is true the bar is visible and the button is gone.
                viewBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
                val button = viewBinding.button
                button.visibility = if (loading) View.GONE else View.VISIBLE
                return Unit
            }
            3 -> {
                val biddingInfo = p1 as ItemBiddingInfo?
                activity.itemBiddingInfo = biddingInfo
                if (activity.pendingRebid) {
                    // The flag is cleared before the dialog so a later response rebuilds the list
                    // instead of asking again. With null info, the flag is still cleared and no
                    // dialog appears.
                    activity.pendingRebid = false
                    if (biddingInfo != null) {
                        // isPurchased == 1 shows the rebid confirmation with the refund and the
                        // points left. Any other value shows the purchase check with only the
                        // points left.
                        val message = if (biddingInfo.isPurchased == 1) {
                            activity.getString(R.string.alert_item_store_rebidding_confirm, activity.itemPrice, biddingInfo.pointRefund, biddingInfo.pointLeft)
                        } else {
                            activity.getString(R.string.alert_item_store_buy_check, activity.itemPrice, biddingInfo.pointLeft)
                        }
                        activity.showConfirmDialog(message, false, ItemTodayDialogCallback(activity, 0))
                    }
                } else {
                    val viewBinding2 = activity.binding
                    val container = viewBinding2.costContainer
                    if (biddingInfo != null) {
                        viewBinding2.guideTextView.text = activity.getString(R.string.today_guide_01_2, biddingInfo.biddingCount)
                        viewBinding2.guideText1.text = activity.getString(R.string.today_guide_more_01, biddingInfo.biddingCount)
                        viewBinding2.guideText2.text = activity.getString(R.string.today_guide_more_03, biddingInfo.biddingCount)
                        viewBinding2.guideText3.text = activity.getString(R.string.today_guide_more_04, biddingInfo.itemInfo.price)
                        // Clearing first stops repeated responses from appending duplicate rows.
                        container.removeAllViews()
                        val biddings = biddingInfo.biddings
                        if (biddings != null) {
                            for (bidding in biddings) {
                                val items = bidding.items
                                // Pages whose items are null or empty get no title row.
                                if (items != null && !items.isEmpty()) {
                                    val item_cost_title_binding = ItemCostTitleBinding.inflate(activity.layoutInflater, container, false)
                                    item_cost_title_binding.itemTitle.text = activity.getString(R.string.item_store_today_page, bidding.page)
                                    container.addView(item_cost_title_binding.getRoot())
                                    // There are only nine position icons. A tenth item (index 9)
                                    // gets a row with no icon.
                                    val itemIconResIds = intArrayOf(R.drawable.store_item_grid9_1, R.drawable.store_item_grid9_2, R.drawable.store_item_grid9_3, R.drawable.store_item_grid9_4, R.drawable.store_item_grid9_5, R.drawable.store_item_grid9_6, R.drawable.store_item_grid9_7, R.drawable.store_item_grid9_8, R.drawable.store_item_grid9_9)
                                    bidding.items.forEachIndexed { i, biddingItem ->
                                        val itemCostPhotoBinding = ItemCostPhotoBinding.inflate(activity.layoutInflater, container, false)
                                        if (i < 9) {
                                            itemCostPhotoBinding.itemCostPositionIcon.setImageResource(itemIconResIds[i])
                                        }
                                        itemCostPhotoBinding.itemCostUser.text = biddingItem.text
                                        // A point of -1 hides the row, and any other negative
                                        // value shows a blank cost. For example, -2 shows "" and 0
                                        // shows the point string built from "0".
                                        if (biddingItem.point == -1) {
                                            itemCostPhotoBinding.root.visibility = View.GONE
                                        } else if (biddingItem.point < 0) {
                                            itemCostPhotoBinding.itemCost.text = ""
                                        } else {
                                            itemCostPhotoBinding.itemCost.text = activity.getString(R.string.point, biddingItem.point.toString())
                                        }
                                        container.addView(itemCostPhotoBinding.getRoot())
                                    }
                                }
                            }
                        }
                    }
                    val viewBinding3 = activity.binding
                    // The input controls become visible after every non-rebid response, including
                    // one with null info.
                    viewBinding3.editText.visibility = View.VISIBLE
                    viewBinding3.hintTextView.visibility = View.VISIBLE
                    viewBinding3.bottomLayout.visibility = View.VISIBLE
                }
                return Unit
            }
            else -> {
                val paymentInfo = p1 as PaymentInfo
                // A non-null alert opens a confirm dialog with callback kind 1 instead of
                // finishing. Only an alert-free result calls onPaymentSucceeded.
                if (paymentInfo.alert != null) {
                    val alert = paymentInfo.alert
                    activity.showConfirmDialog(alert, true, ItemTodayDialogCallback(activity, 1))
                } else {
                    activity.onPaymentSucceeded()
                }
                return Unit
            }
        }
    }
}
