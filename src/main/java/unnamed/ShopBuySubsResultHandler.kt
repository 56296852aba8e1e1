package unnamed

import android.app.Activity
import android.widget.Toast
import emotion.onekm.ui.shop.ShopBuySubsActivity

/**
 * ShopBuySubsActivity's view model observers, by kind: 0 the loading flag shows or hides the
 * progress dialog, 1 the subscription items open the dialog for the requested subscription
 * (visitor or VIP membership; any other closes the screen), 2 a purchase result closes the screen
 * with RESULT_OK, 3 an error message shows as a toast.
 */
class ShopBuySubsResultHandler(val activity: ShopBuySubsActivity, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> if (value == true) activity.showProgressDialog() else activity.dismissProgressDialog()
            1 -> showSubscriptionDialog()
            2 -> if (value != null) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> if (value is String && value.isNotEmpty()) Toast.makeText(activity, value, Toast.LENGTH_LONG).show()
        }
    }

    /** The subscription key is also the dialog's fragment tag. */
    private fun showSubscriptionDialog() {
        val item = activity.shopSubsItem
        when (item) {
            "type_subs_visitor" -> BuySubsVisitorDialogFragment().apply {
                tracker = this@ShopBuySubsResultHandler.activity.responseDispatcher
            }.show(activity.supportFragmentManager, item)
            "type_subs_vip_membership" -> BuySubsClubDialog().apply {
                subsNavigator = this@ShopBuySubsResultHandler.activity.responseDispatcher
            }.show(activity.supportFragmentManager, item)
            else -> activity.finish()
        }
    }
}
