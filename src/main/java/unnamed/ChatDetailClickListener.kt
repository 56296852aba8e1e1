/*
 * Handles clicks for the chat detail screen: the byte kind, fixed at construction, picks one
 * action. Kinds 0 to 13 each map to one action, and any other kind falls back to a check on the
 * view id. Actions include starting pickers or screens for a result, switching input panels,
 * posting a notice delete, filling the sticker pager and opening the block or report screen. Every
 * branch reads or changes state held on the activity, such as isClubChat, profileInfo, clubInfo,
 * noticeId and stickerCategories.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath
import emotion.onekm.utils.location.GPSManager

import emotion.onekm.adapter.chat.StickerViewAdapter
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.viewpager.widget.ViewPager
import emotion.onekm.R
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.chat.ChatDetailMenuDialog
import emotion.onekm.ui.club.activity.ClubPoliceActivity
import emotion.onekm.ui.common.activity.MapActivity
import emotion.onekm.ui.profile.activity.BlockingActivity
import emotion.onekm.ui.tenor.TenorGifActivity
import java.io.File
import java.util.ArrayList

/**
 * Click listener for [ChatDetailActivity]; [kind] selects which action runs.
 */
class ChatDetailClickListener(
    private val activity: ChatDetailActivity,
    private val kind: Byte,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind.toInt()) {
            0 -> {
                val intent = Intent(activity, TenorGifActivity::class.java)
                // The picked GIF comes back through the activity's result callback under request
                // code 2108.
                activity.startActivityForResult(intent, 2108)
            }
            // While the keyboard is open, the first press only hides it, and a later press goes
            // back.
            1 -> if (activity.isKeyboardShown) activity.hideKeyboard() else activity.onBackPressedDispatcher.onBackPressed()
            2 -> {
                val noticeId = activity.noticeId
                // A noticeId of 0 sends no request at all.
                if (noticeId != 0L) {
                    val params = RequestParams().apply { put("clubNoticeId", "$noticeId") }
                    // The id is sent as its decimal string, so 42 is posted as "42".
                    HttpUtils.sendPost("${DefineUrlPath.BASE_API_URL}/club/notice/delete.do", params, MultiCallbackHandler(activity, 27.toByte()))
                }
            }
            3 -> activity.switchPanel(0)
            // For a club chat, clubInfo must be set, and for a one-to-one chat, profileInfo must
            // be set. For example, a club chat with null clubInfo passes the first test but fails
            // the second, so no dialog opens.
            4 -> if ((activity.isClubChat || activity.profileInfo != null) && (!activity.isClubChat || activity.clubInfo != null)) {
                val dialog = ChatDetailMenuDialog(activity, R.style.CustomDialogTheme, activity.isClubChat, activity.profileInfo, activity.clubInfo)
                // Colour 0 is fully transparent, so the window adds no background of its own.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            }
            5 -> activity.sendMessage(0, "", "", "")
            6 -> {
                activity.setStickerPreviewVisible(false)
                activity.stickerUrl = ""
            }
            7 -> {
                // The tag must be an Int holding the category index, or the cast throws
                // ClassCastException.
                val position = view.getTag() as Int
                // Only the tapped category is set active and all others inactive. An index outside
                // the list leaves every category inactive and the pager unchanged.
                for ((index, category) in activity.stickerCategories.withIndex()) {
                    if (position == index) {
                        category.setState(true)
                        val stickerDir = category.stickerId
                        val pathList = ArrayList<String>()
                        // The directory is the sticker storage root joined with the category's
                        // stickerId.
                        val baseDir = ResourceUtils.concat(
                            ResourceHolder(activity.baseContext, 2.toByte()).getDirectory(), File.separator, stickerDir,
                        )
                        // File.list returns null when the path is not a readable directory. The
                        // pager is then given an empty array.
                        File(baseDir).list()?.forEach { file ->
                            if (file != "button.png" && file != "button_active.png" && file != "meta.json") {
                                // The name is stored as a full path, so file 1.png in /root/abc
                                // becomes /root/abc/1.png.
                                pathList.add("$baseDir${File.separator}$file")
                            }
                        }
                        ((activity.binding.llTalk.emoticonsPager as ViewPager).adapter as StickerViewAdapter)
                            .setData(pathList.toTypedArray())
                        (activity.binding.llTalk.emoticonsPager as ViewPager).setCurrentItem(0)
                    } else {
                        category.setState(false)
                    }
                }
            }
            8 -> activity.switchPanel(1)
            9 -> activity.chatPermissionHelper?.launchPicker()
            10 -> activity.chatPermissionHelper?.launchCamera(activity)
            11 -> {
                val intent = Intent(activity, MapActivity::class.java).apply {
                    // The location array is read with index 1 as longitude and index 0 as
                    // latitude.
                    putExtra("longitude", GPSManager.getInstance().getLocation(activity.baseContext)[1].toString())
                    putExtra("latitude", GPSManager.getInstance().getLocation(activity.baseContext)[0].toString())
                    putExtra("btn_text", activity.getString(R.string.say_btn_send))
                    putExtra("title", activity.getString(R.string.talk_location))
                }
                // The chosen place returns through the result callback under request code 1003.
                activity.startActivityForResult(intent, 1003)
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
            }
            12 -> {
                // A one-to-one chat opens the block screen for the other user, and a club chat
                // opens the report screen for the club. If the needed info is null, nothing
                // happens.
                if (!activity.isClubChat) {
                    val profile = activity.profileInfo
                    if (profile != null) {
                        activity.startActivity(
                            Intent(activity, BlockingActivity::class.java)
                                .putExtra("user_id", profile.userId.toString()),
                        )
                    }
                } else {
                    val club = activity.clubInfo
                    if (club != null) {
                        val intent = Intent(activity, ClubPoliceActivity::class.java).apply {
                            putExtra("club_id", club.id.toString())
                            putExtra("parent_activity", "ChatVelmeRenDetailActivity")
                        }
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                    }
                }
            }
            13 -> activity.switchPanel(2)
            else -> {
                // This branch covers kinds above 13 and negative kinds. It closes the activity
                // only for the three listed view ids.
                val id = view.id
                if (id == R.id.store_textview || id == R.id.manage_textview || id == R.id.cancel_textview) {
                    activity.finish()
                }
            }
        }
    }
}
