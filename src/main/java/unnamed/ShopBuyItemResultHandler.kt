/*
 * Turns each value delivered to the callback into a UI reaction on a ShopBuyItemActivity, with the
 * caseId fixed at construction deciding both how the untyped argument is cast and what is done
 * with it. The activity's shopBuyItem string is the shared state that steers behaviour: it picks
 * which purchase dialog appears and whether a successful purchase also marks the stored login info
 * as a teleporter. Several paths end by finishing the activity, but only the payment-success path
 * sets RESULT_OK first, so a caller can tell that path apart from the others.
 */
package unnamed

import android.app.Activity
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.store.BiddingInfoJsonHandler
import emotion.onekm.model.store.ItemStoreJsonHandler
import emotion.onekm.model.store.PaymentInfo
import emotion.onekm.model.store.PaymentJsonHandler
import emotion.onekm.ui.shop.ShopBuyItemActivity

// caseId selects which of the activity's observer callbacks this instance handles
class ShopBuyItemResultHandler(val activity: ShopBuyItemActivity, val caseId: Byte) : Function1<Any, Unit> {

    /**
     * The view model argument is not used, and caseId is fixed at 5, which no numbered branch of
     * invoke matches, so instances built this way always go to handlePaymentFailed.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: ShopBuyItemViewModel, activity: ShopBuyItemActivity) : this(activity, 5)

    /**
     * Each branch casts p1 to the type it expects, so a value of the wrong type for the chosen
     * caseId throws ClassCastException before any UI change.
     */
    override operator fun invoke(p1: Any) {
        when (caseId.toInt()) {
            0 -> handleLoadingState(p1 as Boolean)
            1 -> handleDialogRequest(p1 as HashMap<*, *>)
            2 -> {
                val response = p1 as ItemStoreJsonHandler
                val errorInfo = response.getErrorInfo()
                // The toast stays visible after the activity finishes.
                android.widget.Toast.makeText(activity, errorInfo.description, android.widget.Toast.LENGTH_LONG).show()
                activity.finish()
            }
            3 -> (p1 as BiddingInfoJsonHandler).showErrorAlert(activity)
            4 -> {
                val result = p1 as Pair<*, *>
                // Only the second element of the pair is read; its alert, when non-null, is
                // toasted before the activity closes.
                val paymentInfo = result.second as PaymentInfo
                val msg = paymentInfo.alert
                if (msg != null) {
                    android.widget.Toast.makeText(activity, msg, android.widget.Toast.LENGTH_LONG).show()
                }

                // For teleportation purchases the login info is loaded, flagged as teleporter and
                // saved back, so later reads from AppPrefs see the flag.
                if (activity.shopBuyItem == "type_item_locaiton_teleportation") {
                    val ctx = activity
                    val loginInfo = AppPrefs.loadLoginInfo(ctx)
                    loginInfo.isTeleporter = true
                    AppPrefs.saveLoginInfo(ctx, loginInfo)
                }

                // The caller gets it only on this success path.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> handlePaymentFailed(p1 as PaymentJsonHandler)
        }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            activity.showProgressDialog()
        } else {
            activity.dismissProgressDialog()
        }
    }

    /**
     * The map argument is never read; the dialog depends only on activity.shopBuyItem, each one is
     * shown with that string as its fragment tag and given activity.actionHandler, and an
     * unmatched item type just closes the activity.
     */
    private fun handleDialogRequest(data: HashMap<*, *>) {
        val dialogListener = activity.actionHandler
        when (activity.shopBuyItem) {
            "type_item_fav180" -> {
                BuyItemDialog().apply {
                    listener = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            "type_item_chat_good_response" -> {
                ChatGoodResponseDialog().apply {
                    viewModelFactory = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            "type_item_visitor" -> {
                VisitorDialog().apply {
                    viewModelFactory = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            "type_item_locaiton_teleportation" -> {
                TeleportationDialog().apply {
                    viewModelFactory = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            "type_item_chat_refill_in_chat" -> {
                ChatRefillDialogFragment("type_created_in_chat_detail").apply {
                    viewModelFactory = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            "type_item_chat_refill_in_shop" -> {
                ChatRefillDialogFragment("type_created_in_shoop").apply {
                    viewModelFactory = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            "type_item_chat_refill_in_chat_and_reward_ad" -> {
                // Same creation type as the in-chat refill case, plus a second argument of true
                // for the reward-ad item type.
                ChatRefillDialogFragment("type_created_in_chat_detail", true).apply {
                    viewModelFactory = dialogListener
                }.show(activity.supportFragmentManager, activity.shopBuyItem)
            }
            else -> activity.finish()
        }
    }

    /**
     * Outside the shop's recharge flow, the error dialog's buttons are scanned, and the first
     * POINTCHARGE button shows that dialog and returns; for example, buttons [CLOSE, POINTCHARGE]
     * give the info dialog, while no match falls through to the generic alert.
     */
    private fun handlePaymentFailed(responseHandler: PaymentJsonHandler) {
        try {
            if (!activity.rechargePointInShop) {
                val buttons = responseHandler.getErrorInfo().dialog.buttons
                for (btnInfo in buttons) {
                    if (btnInfo.method == DialogInfo.BUTTON_METHOD.POINTCHARGE) {
                        val dialogInfo = responseHandler.getErrorInfo().dialog
                        activity.showInfoDialog(dialogInfo)
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            // any failure falls back to the generic error alert below
        }
        responseHandler.showErrorAlert(activity)
    }
}
