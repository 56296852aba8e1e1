package unnamed

import android.widget.Toast

import emotion.onekm.ui.shop.ShopBuyInAppActivity

/**
 * ShopBuyInAppActivity's observers, by kind: 0 shows or hides the progress dialog; 1 closes the
 * screen with the result code; 2 shows the message; 3 (the store loaded) opens the sheet that
 * shopBuyInApp names, the point sheet for "type_item_point", and closes the screen for any other;
 * 4 takes the point balance, which the sheet shows itself, so nothing changes here.
 */
class BuyInAppStateListener(private val activity: ShopBuyInAppActivity, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> if (value == true) activity.showProgressDialog() else activity.dismissProgressDialog()
            1 -> {
                activity.setResult(value as Int)
                activity.finish()
            }
            2 -> (value as String?)?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            3 -> {
                if (activity.shopBuyInApp != "type_item_point") {
                    activity.finish()
                    return
                }
                // Loaded again on every resume: a sheet already shown stays the only one.
                if (activity.supportFragmentManager.findFragmentByTag("type_item_point") != null) return
                BuyPointDialog().apply {
                    viewHelper = ActivityHolder(this@BuyInAppStateListener.activity)
                }.show(activity.supportFragmentManager, "type_item_point")
            }
            4 -> Unit
            else -> throw IllegalArgumentException("BuyInAppStateListener kind $kind")
        }
    }
}
