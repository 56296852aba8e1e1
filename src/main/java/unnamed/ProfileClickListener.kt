/*
 * Handles clicks on a user profile screen with one listener class whose action byte picks the
 * behaviour. Action 0 compares the clicked view against buttons in the activity's binding and
 * opens the matching screen or sends the matching API call. Blocking, favorites, likes and chat
 * are gated on the stored login state. Actions 1, 2 and any other value read their data from the
 * clicked view's tag instead. Most successful paths log a "Profile"/"InEvent" analytics event
 * named after the button.
 */
package unnamed

import emotion.onekm.utils.AnalyticsManager

import emotion.onekm.utils.ui.CommonUiControl

import android.content.Intent
import android.view.View
import android.widget.Toast
import emotion.onekm.R
import emotion.onekm.model.profile.ProfileApiManager
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.chat.ChatVelmeRenDetailActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.profile.activity.BlockingActivity
import emotion.onekm.ui.profile.activity.ProfileEditIntroActivity
import emotion.onekm.ui.profile.activity.UserProfileActivity
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.say.activity.UserSayListActivity

/**
 * The activity is held strongly for the listener's lifetime and supplies the binding, ids, profile
 * data and request codes.
 */
class ProfileClickListener(
    @JvmField val activity: UserProfileActivity,
    @JvmField val action: Byte
) : View.OnClickListener {
    override fun onClick(v: View) {
        // In action 0, a view that matches no binding button does nothing. The other actions cast
        // the tag to String, Int or Long and throw if it is null or of another type.
        when (action.toInt()) {
            0 -> {
                if (v == activity.binding.backButton) {
                    activity.finish()
                    // Called after finish so the slide-out animation applies to this activity
                    // closing.
                    activity.overridePendingTransition(
                        R.anim.slide_xdelta_stop,
                        R.anim.slide_exit_right
                    )
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Back",
                        null
                    )
                } else if (v == activity.binding.blockButton) {
                    // Returning here skips both the screen and the analytics event, so a
                    // logged-out tap is not counted; the favorite and like branches behave the
                    // same way.
                    if (!AppPrefs.getLoginInfo(activity.context).isLogin) {
                        CommonUiControl.showLoginDialog(activity)
                        return
                    }
                    val intent = Intent(activity, BlockingActivity::class.java)
                    intent.putExtra(
                        "user_id",
                        activity.userId
                    )
                    // user_name is added only when the profile and its name are loaded; user_id is
                    // always sent.
                    if (activity.profileInfo != null) {
                        activity.profileInfo?.userName?.let {
                            intent.putExtra(
                                "user_name",
                                it
                            )
                        }
                    }
                    // The outcome arrives in the activity's onActivityResult under
                    // blockRequestCode.
                    activity.startActivityForResult(
                        intent,
                        activity.blockRequestCode
                    )
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Block",
                        null
                    )
                } else if (v == activity.binding.photoView) {
                    // Index 0 opens the first photo; action 2 passes other indexes taken from the
                    // view tag.
                    activity.showPhoto(0)
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Photo",
                        null
                    )
                } else if (v == activity.binding.introView) {
                    val intent = Intent(activity, ProfileEditIntroActivity::class.java)
                    if (activity.profileInfo != null) {
                        activity.profileInfo?.userIntro?.let {
                            intent.putExtra(
                                "user_intro",
                                it
                            )
                        }
                    }
                    // The flag is passed as the string "false", not a Boolean.
                    intent.putExtra("is_myprofile", "false")
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        R.anim.slide_enter_right,
                        R.anim.slide_xdelta_stop
                    )
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Intro",
                        null
                    )
                } else if (v == activity.binding.sayMoreButton) {
                    val intent = Intent(activity, UserSayListActivity::class.java)
                    // Without loaded profile info the list screen opens with no extras at all.
                    // Otherwise the name extra holds the my_say_title string formatted with the
                    // user name.
                    if (activity.profileInfo != null) {
                        intent.putExtra(
                            "user_id",
                            activity.profileInfo!!.userId
                        )
                        intent.putExtra(
                            "user_name",
                            activity.getString(R.string.my_say_title, activity.profileInfo!!.userName)
                        )
                    }
                    activity.startActivityForResult(
                        intent,
                        activity.sayListRequestCode
                    )
                    activity.overridePendingTransition(
                        R.anim.slide_enter_right,
                        R.anim.slide_xdelta_stop
                    )
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "SayMore",
                        null
                    )
                } else if (v == activity.binding.favoriteButton) {
                    if (!AppPrefs.getLoginInfo(activity.context).isLogin) {
                        CommonUiControl.showLoginDialog(activity)
                        return
                    }
                    // The request runs with the application context, and its result goes to a
                    // VelocityTracker2 built around the activity's view model.
                    ProfileApiManager.favoriteToggle(
                        activity.applicationContext,
                        activity.userId,
                        VelocityTracker2(
                            activity.viewModel,
                            7
                        )
                    )
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Favorite",
                        null
                    )
                } else if (v == activity.binding.likeButton) {
                    if (!AppPrefs.getLoginInfo(activity.context).isLogin) {
                        CommonUiControl.showLoginDialog(activity)
                        return
                    }
                    // The toggle value is "unlike" only when the loaded profile has isLiked equal
                    // to 1; for 0 or any other value, null is sent.
                    var likeToggle: String? = null
                    if (activity.profileInfo != null && activity.profileInfo!!.isLiked == 1) {
                        likeToggle = "unlike"
                    }
                    // With no profile info no request is sent, but the Like event below is still
                    // logged.
                    if (activity.profileInfo != null) {
                        val loginInfo = AppPrefs.getLoginInfo(activity.context)
                        ProfileApiManager.likeToggle(
                            activity.applicationContext,
                            loginInfo.userId,
                            activity.userId,
                            likeToggle,
                            ActionMenuCallback(
                                activity.viewModel,
                                9
                            )
                        )
                    }
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Like",
                        null
                    )
                } else if (v == activity.binding.chatButton) {
                    // The tooltip is hidden on every tap, before the login check.
                    activity.binding.chatTooltip.visibility = View.GONE
                    if (!AppPrefs.getLoginInfo(activity.context).isLogin) {
                        CommonUiControl.showLoginDialog(activity)
                    } else if (activity.profileInfo == null || activity.profileInfo!!.hideChatBtn == 1) {
                        Toast.makeText(activity.context, R.string.talk_reject_notice, Toast.LENGTH_LONG)
                            .show()
                    } else {
                        val intent = Intent(activity, ChatVelmeRenDetailActivity::class.java)
                        intent.putExtra("UserID", activity.userId)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.slide_enter_right,
                            R.anim.slide_xdelta_stop
                        )
                        AnalyticsManager.logEvent(
                            activity.context,
                            "Profile",
                            "InEvent",
                            "Chat",
                            null
                        )
                    }
                }
            }
            1 -> {
                // Views wired with action 1 carry the say id as a String tag.
                val sayId = v.tag as String
                val intent = Intent(activity, SayReadActivity::class.java)
                intent.putExtra("say_id", sayId)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_enter_right,
                    R.anim.slide_xdelta_stop
                )
            }
            2 -> {
                activity.showPhoto(v.tag as Int)
            }
            else -> {
                // Views wired with any other action carry the club id as a Long tag; 0 is treated
                // as no club and the click is ignored.
                val clubId = v.tag as Long
                if (clubId != 0L) {
                    val intent = Intent(activity.context, ClubDetailActivity::class.java)
                    // The id is sent as text, so 42L becomes "42".
                    intent.putExtra("club_id", clubId.toString())
                    activity.startActivity(intent)
                    activity.overridePendingTransition(
                        R.anim.slide_enter_right,
                        R.anim.slide_xdelta_stop
                    )
                    AnalyticsManager.logEvent(
                        activity.context,
                        "Profile",
                        "InEvent",
                        "Club",
                        null
                    )
                }
            }
        }
    }
}
