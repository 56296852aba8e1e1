/*
 * Handles clicks for a PhotoListFragment, with the type byte choosing the action. Type 0 opens the
 * profile of the user whose ID is the clicked view's String tag and logs an analytics event, and
 * type 1 always shows the login dialog. Type 2 opens the filter screen for the fragment's
 * category, and other values open the shop purchase screen for a result. Types 2 and above check
 * the stored login state first and show the login dialog when the user is not logged in.
 */
package unnamed

import emotion.onekm.utils.AnalyticsManager

import emotion.onekm.utils.ui.CommonUiControl

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import emotion.onekm.R
import emotion.onekm.ui.photo.UserFilterActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.shop.ShopBuyItemActivity

class ClickHandler(
        val fragment: PhotoListFragment,
        val type: Byte
) : View.OnClickListener {
        override fun onClick(view: View) {
            when(type.toInt()){
                0->{
                    // runCatching swallows any exception along this path, such as requireActivity
                    // on a detached fragment. A tag that is missing or is not a String does
                    // nothing.
                    kotlin.runCatching {
                        val tag: String? = view.tag as? String
                        tag?.let {
                            val intent2 = Intent(fragment.requireActivity(), UserProfileActivity::class.java)
                            // The flags are replaced as a whole by this combined value, not added
                            // to the existing ones.
                            intent2.flags = 603979776
                            intent2.putExtra("userID", it)
                            fragment.startActivity(intent2)
                            fragment.requireActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                            // The label joins "Photo" with the category, so the category "Visitor"
                            // logs "PhotoVisitor".
                            AnalyticsManager.logEvent(fragment.requireActivity(), "Profile", "StartView", "Photo" + fragment.category, null)
                        }
                    }
                }
                1->{
                    CommonUiControl.showLoginDialog(fragment.requireActivity())
                }
                2->{
                    if (AppPrefs.loadLoginInfo(fragment.requireActivity()).isLogin) {
                        val intent22 = Intent(fragment.requireActivity(), UserFilterActivity::class.java)
                        intent22.putExtra("filter_type", "photo")
                        intent22.putExtra("sub_tab", fragment.category)
                        fragment.startActivity(intent22)
                        fragment.requireActivity().overridePendingTransition(R.anim.slide_up_info, R.anim.no_change)
                    } else {
                        CommonUiControl.showLoginDialog(fragment.requireActivity())
                    }
                }
                else->{
                    val activity: FragmentActivity = fragment.requireActivity()
                    // The same request code comes back with the purchase result, which lets the
                    // fragment match that result to this click.
                    val requestCode = fragment.requestCode.toInt()
                    if (AppPrefs.loadLoginInfo(activity).isLogin) {
                        val category: String? = fragment.category
                        // Only these three exact categories launch a purchase, each with its own
                        // item key. A null category or any other category makes the click do
                        // nothing.
                        if (category == "Fav180") {
                            val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java)
                            intent.putExtra("shop_buy_item", "type_item_fav180")
                            fragment.startActivityForResult(intent, requestCode)
                        } else if (category == "Visitor") {
                            val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java)
                            intent.putExtra("shop_buy_item", "type_item_visitor")
                            fragment.startActivityForResult(intent, requestCode)
                        } else if (category == "Chat") {
                            val intent = Intent(fragment.activity, ShopBuyItemActivity::class.java)
                            intent.putExtra("shop_buy_item", "type_item_chat_good_response")
                            fragment.startActivityForResult(intent, requestCode)
                        }
                    } else {
                        CommonUiControl.showLoginDialog(fragment.requireActivity())
                    }
                }
            }

        }

    }
