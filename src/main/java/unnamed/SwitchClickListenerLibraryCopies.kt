/*
 * Handles clicks by branching on mode, with first and second holding the objects each mode needs;
 * both are cast on every click. Mode 14 scrolls a view to the top and posts a runnable half a
 * second later. Mode 15 matches the clicked view against the profile binding's buttons and opens
 * the matching screen, sends an event or posts a request. Mode 21 hides the chat tooltip and
 * records when it was closed. Any other mode passes second, as a string, to a property of first.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath
import emotion.onekm.utils.AnalyticsManager
import emotion.onekm.utils.ui.CommonUiControl
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.QueryPurchasesParams
import com.velmeren.chat.ChatRoom
import emotion.onekm.R
import emotion.onekm.databinding.ActivityUserProfileBinding
import emotion.onekm.databinding.FragmentMyProfileBinding
import emotion.onekm.model.chat.ChatClubInfo
import emotion.onekm.model.club.ClubMemberInfo
import emotion.onekm.model.iab.BillingReceiptHandler
import emotion.onekm.model.say.CommentInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.setting.BanListInfo
import emotion.onekm.model.store.Item
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.login.InputAccountActivity
import emotion.onekm.ui.login.InputEmailActivity
import emotion.onekm.ui.profile.activity.ProfileEditActivity
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.say.activity.UserSayListActivity
import emotion.onekm.ui.setting.activity.SettingMainListActivity
import emotion.onekm.ui.shop.ShopBuyInAppActivity
import emotion.onekm.ui.shop.ShopBuyItemActivity
import emotion.onekm.ui.shop.ShopBuySubsActivity
import emotion.onekm.ui.shop.ShopMainTabActivity
import emotion.onekm.ui.store.activity.ItemTodayActivity

/**
 * SwitchClickListener's modes that nothing in the app builds, moved unchanged out of
 * SwitchClickListener.kt, whose default now throws IllegalArgumentException for them; the file
 * stays out of the build (build/excluded.txt), like AppUtilLibraryCopies.kt. The default branch
 * copies the Moloco SDK's ad renderer internals. Modes 14, 15 and 21 belong to another version of
 * the app's screens: the item of the day screen's scroll-up button (ItemTodayActivity scrolls
 * itself), the my profile page's buttons (editProfileButton, attendanceButton and the rest, which
 * FragmentMyProfileBinding lacks; MyProfileFragment handles its own ripple views) and the user
 * profile's chat tooltip (ActivityUserProfileBinding has none).
 */
class SwitchClickListenerLibraryCopies(val first: Any, val second: Any, val mode: Byte) : View.OnClickListener{
    /**
     * Any mode other than 14, 15 and 21 goes to the else branch, so first and second must fit its
     * casts or the click throws.
     */
    override fun onClick(view:View) {
        when(mode){
            14.toByte() ->{
                (first as AdManagerComponent).also {
                    val activity = second as ItemTodayActivity
                    ((it.scrollView as ScrollView).scrollTo(0, 0))
                    // The runnable receives the component, the activity and 14, and runs on the
                    // main looper 500 ms after the scroll.
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(it, activity, 14), 500)
                }
            }
            15.toByte() ->{
                val binding = first as FragmentMyProfileBinding
                val fragment = second as MyProfileFragment
                // Buttons are compared with the clicked view, and a view that matches none of them
                // does nothing.
                if (view == binding.editProfileButton) {
                    // Editing needs both the profile and the photo info loaded; otherwise the
                    // click is ignored.
                    if (fragment.profileInfo != null && fragment.photoInfo != null) {
                        val intent = Intent(fragment.activity, ProfileEditActivity::class.java)
                        intent.putExtra("profile_info", fragment.profileInfo)
                        intent.putExtra("photo_large_info", fragment.photoInfo?.mArrayLargePhotoUrl)
                        intent.putExtra("photo_small_info", fragment.photoInfo?.mArraySmallPhotoUrl)
                        fragment.startActivityForResult(intent, 10003)
                        fragment.activity?.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                    }
                } else if (view == binding.visitorButton) {
                    // The visitor tab is reached by sending a tab event with index 0, not by
                    // starting an activity.
                    val event = TabMoveEvent()
                    event.tabIndex = 0
                    event.tabName = "Visitor"
                    EventSender.send(10010, event)
                } else if (view == binding.likeButton) {
                    fragment.openMenuActivity(ProfileLikeListActivity::class.java, "Like")
                } else if (view == binding.favoriteButton) {
                    fragment.openMenuActivity(ProfileFavoriteListActivity::class.java, "Favorite")
                } else if (view == binding.shopButton) {
                    val intent = Intent(fragment.activity, ShopMainTabActivity::class.java)
                    // CLEAR_TOP with SINGLE_TOP reuses a shop screen already on the back stack
                    // instead of stacking another one, and it opens at tab 0.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("tabIndex", 0)
                    fragment.startActivityForResult(intent, 10004)
                } else if (view == binding.sayMoreButton) {
                    val info = fragment.profileInfo
                    if (info != null) {
                        val intent = Intent(fragment.activity, UserSayListActivity::class.java)
                        intent.putExtra("user_id", info.userId)
                        // The title is formatted from my_say_title with the user's name.
                        intent.putExtra("user_name", fragment.getString(R.string.my_say_title, info.userName))
                        fragment.startActivityForResult(intent, 10005)
                        fragment.activity?.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                        AnalyticsManager.logEvent(fragment.context, "Myprofile", "Inevent", "Say", "Saymore")
                    }
                } else if (view == binding.attendanceButton) {
                    // Nothing happens once the stored login info shows attendance as done. VIP
                    // users post to the attendance endpoint behind a loading indicator, and other
                    // users get the attendance dialog with a fragment callback.
                    val loginInfo = AppPrefs.loadLoginInfo(fragment.activity)
                    if (!loginInfo.isAttendance) {
                        if (loginInfo.isVipUser) {
                            fragment.showLoading()
                            val callback = TaggedResponseCallback(fragment.getProfileViewModel(), 24)
                            val params = RequestParams()
                            // The request carries an empty parameter set, and its response goes
                            // through the tagged handler to the profile view model's callback.
                            HttpUtils.sendPost(
                                StringConcat.appendAll(StringBuilder(), DefineUrlPath.BASE_API_URL, "/store/attendance/set.do"),
                                params,
                                TaggedResponseHandler(callback, 27)
                            )
                        } else {
                            val host = fragment.requireActivity()
                            val listener = FragmentActionCallback(fragment, 25)
                            val dialog = AttendanceDialog(host, R.style.CustomDialogTheme)
                            dialog.listener = listener
                            dialog.show()
                        }
                    }
                } else if (view == binding.noticeButton) {
                    fragment.openBoard("notice")
                } else if (view == binding.faqButton) {
                    fragment.openBoard("feq")
                } else if (view == binding.settingButton) {
                    fragment.openMenuActivity(SettingMainListActivity::class.java, "Setting")
                }
            }
            21.toByte() ->{
                val binding = first as ActivityUserProfileBinding
                val activity = second as UserProfileActivity
                binding.chatTooltip.visibility = View.GONE
                // The current time is stored under the key chatTooltipCloseTimeMillis as the
                // moment the tooltip was closed.
                AppPrefs.putClubTalkNotice(activity, System.currentTimeMillis(), "chatTooltipCloseTimeMillis")
            }
            else -> {
                // The branch returns nothing; the second object must be a String for the call to
                // work.
                Unit.run {
                    (first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.e).a.let {
                        it.a(second as String)
                    }
                }
            }
        }
    }
}
