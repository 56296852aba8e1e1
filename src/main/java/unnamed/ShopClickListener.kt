/*
 * Handles clicks for a SayListFragment, with the type byte choosing the action. The actions are:
 * open the filter screen, open shop purchase screens for the fragment's category, open a say or a
 * user profile named by the clicked view's tag, or show the login dialog. Shop screens are started
 * for result with the fragment's requestCode, and the shop branches check the stored login info
 * first.
 */
package unnamed

import emotion.onekm.utils.AnalyticsManager

import emotion.onekm.define.GlobalVariable

import emotion.onekm.utils.ui.CommonUiControl

import android.content.Intent
import android.view.View
import emotion.onekm.R
import emotion.onekm.ui.photo.UserFilterActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.shop.ShopBuyItemActivity
import emotion.onekm.ui.shop.ShopBuySubsActivity

class ShopClickListener(private val fragment: SayListFragment, private val type: Byte) :
        View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0.toByte() -> {
                // The fragment's category is passed as sub_tab alongside a fixed say filter type.
                val intent = Intent(fragment.requireActivity(), UserFilterActivity::class.java).apply{
                    putExtra("filter_type", "say")
                    putExtra("sub_tab", fragment.category)
                }
                fragment.startActivity(intent)
                fragment.requireActivity()
                    .overridePendingTransition(R.anim.slide_up_info, R.anim.no_change)
            }
            1.toByte() -> {
                val ac = fragment.requireActivity()
                // requestCode is converted with toInt, so results return to this fragment under
                // that code.
                val requestCode = fragment.requestCode.toInt()
                // Logged-out users only get the login dialog. Logged-in users are routed by
                // category, and any category other than Fav180, Visitor and Chat makes the click
                // do nothing.
                if (!AppPrefs.loadLoginInfo(ac).isLogin) {
                    CommonUiControl.showLoginDialog(fragment.requireActivity())
                } else if (fragment.category == "Fav180") {
                    val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java).apply { putExtra("shop_buy_item", "type_item_fav180") }
                    fragment.startActivityForResult(intent, requestCode)
                } else if (fragment.category == "Visitor") {
                    // True for any view other than the subscription button. Only that button opens
                    // the subscription screen; other views open the single-item purchase.
                    val intent = v != fragment.binding.subscriptionButton
                    if (intent) {
                        val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java).apply { putExtra("shop_buy_item", "type_item_visitor") }
                        fragment.startActivityForResult(intent, requestCode)
                    } else {
                        val intent = Intent(fragment.activity, ShopBuySubsActivity::class.java).apply { putExtra("shop_subs_item", "type_subs_visitor") }
                        fragment.startActivityForResult(intent, requestCode)
                    }
                } else if (fragment.category == "Chat") {
                    val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java).apply { putExtra("shop_buy_item", "type_item_chat_good_response") }
                    fragment.startActivityForResult(intent, requestCode)
                }
            }
            2.toByte() -> {
                val ac = fragment.requireActivity()
                val requestCode = fragment.requestCode.toInt()
                // Same routing as type 1, except that Visitor always opens the single-item
                // purchase whichever view was clicked.
                if (AppPrefs.loadLoginInfo(ac).isLogin) {
                    if (fragment.category == "Fav180") {
                        val intent =
                            Intent(fragment.activity, ShopBuyItemActivity::class.java).apply { putExtra("shop_buy_item", "type_item_fav180") }
                        fragment.startActivityForResult(intent, requestCode)
                    } else if (fragment.category == "Visitor") {
                        val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java).apply { putExtra("shop_buy_item", "type_item_visitor") }
                        fragment.startActivityForResult(intent, requestCode)
                    } else if (fragment.category == "Chat") {
                        val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java).apply { putExtra("shop_buy_item", "type_item_chat_good_response") }
                        fragment.startActivityForResult(intent, requestCode)
                    }
                } else {
                    CommonUiControl.showLoginDialog(fragment.requireActivity())
                }
            }
            3.toByte() -> {
                // Only a String tag leads anywhere. A missing or non-String tag makes the click a
                // no-op, including the counter below.
                val tag = v.tag as? String
                if (tag != null) {
                    val intent = Intent(
                        fragment.requireActivity(),
                        SayReadActivity::class.java
                    ).apply { putExtra("say_id", tag) }
                    // A fragment nested in a parent lets the parent start the screen with request
                    // code 3, so the parent receives the result. A top-level fragment starts it
                    // without asking for a result.
                    if (fragment.parentFragment == null) {
                        fragment.startActivity(intent)
                    } else {
                        fragment.requireParentFragment().startActivityForResult(intent, 3)
                    }
                    fragment.requireActivity().overridePendingTransition(
                        R.anim.slide_enter_right,
                        R.anim.slide_xdelta_stop
                    )
                    // Counted only after a screen was started.
                    GlobalVariable.sSayDetailCount++
                }
            }
            4.toByte() -> {
                val tag = v.tag as? String
                if (tag != null) {
                    // Tapping one's own user id reports code 10010 with data code 4 and opens
                    // nothing. The analytics event below is still logged in both cases.
                    if (tag == AppPrefs.loadLoginInfo(fragment.requireActivity()).userId) {
                        ErrorReporter.report(10010, ErrorReportData().apply { code = 4 })
                    } else {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                UserProfileActivity::class.java
                            ).apply { putExtra("userID", tag) }
                        )
                        fragment.requireActivity().overridePendingTransition(
                            R.anim.slide_enter_right,
                            R.anim.slide_xdelta_stop
                        )
                    }
                    AnalyticsManager.logEvent(
                        fragment.requireContext(),
                        "Profile",
                        "StartView",
                        ResourceUtils.createParams("Say", fragment.category),
                        null
                    )
                }
            }
            else -> {
                // Every type byte other than 0 through 4 shows the login dialog, whichever view
                // was clicked.
                CommonUiControl.showLoginDialog(fragment.requireActivity())
            }
        }
    }
}
