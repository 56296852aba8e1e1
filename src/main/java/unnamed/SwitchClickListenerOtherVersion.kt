/*
 * Handles clicks for two kinds of views, picked by mode. In mode 8, first is a ChatRoomListAdapter
 * and second a ChatRoom, and a tap opens either the club's detail page or the chat partner's
 * profile. In mode 16, first is a PhotoListFragment and second its FragmentPhotoBinding, and a tap
 * sends a logged-in user to the purchase screen for the fragment's category. Both paths cast first
 * and second on every click, so the caller must pair each mode with the matching objects.
 */
package unnamed

import emotion.onekm.utils.AnalyticsManager
import emotion.onekm.utils.ui.CommonUiControl

import android.content.Intent
import android.view.View

import com.velmeren.chat.ChatRoom
import emotion.onekm.R
import emotion.onekm.model.chat.ChatClubInfo
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.shop.ShopBuyItemActivity
import emotion.onekm.ui.shop.ShopBuySubsActivity

/**
 * SwitchClickListener's modes for the other version of the main tabs (package unnamed): 8, a chat
 * room row's photo in ChatRoomListAdapter (ChatMainFragment's list), and 16, PhotoListFragment's
 * shop buttons, moved out of SwitchClickListener.kt unchanged. Only those unnamed tabs and their
 * adapter construct them; the app builds and shows the Java tabs of emotion.onekm.ui.*. The file
 * stays out of the build (build/excluded.txt) with that version.
 */
class SwitchClickListenerOtherVersion(val first: Any, val second: Any, val mode: Byte) : View.OnClickListener{
    override fun onClick(view:View) {
        // Any mode other than 8 or 16 reaches the else branch and throws IllegalArgumentException,
        // so a listener built with a wrong mode fails on its first click, not when it is built.
        when(mode){
            8.toByte() ->{
               ((first as ChatRoomListAdapter).fragmentHost).also { context->
                   val room = second as ChatRoom
                   // Club rooms and one-to-one rooms part here, and only the one-to-one path logs
                   // an analytics event.
                   if (ChatRoomHelper.isClubRoom(room)) {
                        // Needs ChatRoomHelper.userList to be loaded and to hold a ChatClubInfo
                        // under this room's id; otherwise the !! or the cast throws.
                        val clubId = ((ChatRoomHelper.userList!!.clubInfo[room.roomId]) as ChatClubInfo).clubId
                        // A null or empty club id makes the click do nothing.
                        if (clubId != null && clubId.length > 0) {
                            Intent(context, ClubDetailActivity::class.java).apply { putExtra("club_id", clubId + "") }.also {
                                context.startActivity(it)
                                // Called right after startActivity so the slide animation applies
                                // to the activity just started.
                                context.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                            }
                        }
                   } else {
                        Intent(context, UserProfileActivity::class.java).also { intent ->
                            intent.putExtra("userID", ChatRoomHelper.partnerId(room))
                            context.startActivity(intent)
                            context.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                            // Logged only after the profile screen has been launched, with a null
                            // final argument.
                            AnalyticsManager.logEvent(context, "Profile", "StartView", "ChatProfile", null)
                        }
                   }
                }
            }
            16.toByte() ->{
                (first as PhotoListFragment).also { fragment ->
                    val binding = second as FragmentPhotoBinding
                    // The login check, the request code and every launch below go through the
                    // fragment's activity, so the fragment must be attached when clicked;
                    // requireActivity throws otherwise.
                    fragment.requireActivity().let { fragmentActivity ->
                        fragment.requestCode.toInt().let { requestCode ->
                            if (!AppPrefs.loadLoginInfo(fragmentActivity).isLogin) {
                                // A logged-out user only sees the login dialog, and no purchase
                                // screen opens.
                                CommonUiControl.showLoginDialog(fragment.requireActivity())
                            } else {
                                // Once logged in, any category other than Fav180, Visitor and Chat
                                // does nothing.
                                when (fragment.category) {
                                    "Fav180" -> {
                                        Intent(fragment.activity, ShopBuyItemActivity::class.java).run {
                                            putExtra("shop_buy_item", "type_item_fav180")
                                            // Started from the fragment with the fragment's own
                                            // request code, so the purchase result comes back to
                                            // this fragment.
                                            fragment.startActivityForResult(this, requestCode)
                                        }
                                    }
                                    "Visitor" -> {
                                        // The Visitor category has two buttons: the subscription
                                        // button opens the subscription shop, and any other
                                        // clicked view opens the single-item shop.
                                        if (view == binding.subscriptionButton) {
                                            Intent(fragment.activity, ShopBuySubsActivity::class.java).apply {
                                                putExtra("shop_subs_item", "type_subs_visitor")
                                                fragment.startActivityForResult(this, requestCode)
                                            }
                                        } else {
                                            Intent(fragment.activity, ShopBuyItemActivity::class.java).also { intent ->
                                                intent.putExtra("shop_buy_item", "type_item_visitor")
                                                fragment.startActivityForResult(intent, requestCode)
                                            }
                                        }
                                    }
                                    "Chat" -> {
                                        Intent(fragment.activity, ShopBuyItemActivity::class.java).let {
                                            it.putExtra("shop_buy_item", "type_item_chat_good_response")
                                            fragment.startActivityForResult(it, requestCode)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> throw IllegalArgumentException("SwitchClickListenerOtherVersion has no mode $mode")
        }
    }
}
