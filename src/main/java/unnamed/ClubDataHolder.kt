/*
 * Routes results from club, report, comment, billing, SMS and sticker callbacks to the object held
 * in target, and the byte kind picks the branch in call, onResponse, onException and error. Each
 * branch casts target to the type it expects, so a holder works only when its target type matches
 * its kind; a mismatch throws ClassCastException. Network JSON reaches onResponse as a String and
 * is parsed by the screen's handler or a new one. Most branches end in a confirmation dialog, an
 * error alert, a refresh or a new screen, while onException mostly just closes progress UI.
 * onSuccess, onFailure, addAll_, onItemClick and the billing callbacks ignore kind, and those that
 * read target expect one fixed type each.
 */
package unnamed

import emotion.onekm.utils.json.JsonCommonParseHandler
import com.velmeren.VelmeRen
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.google.firebase.crashlytics.FirebaseCrashlytics

import emotion.onekm.utils.DateTimeUtils
import emotion.onekm.utils.StickerUtils
import com.bumptech.glide.request.RequestOptions

import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Region
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.gson.Gson
import com.quavotor.onekm.OnekmApiListener

import emotion.onekm.MainTabActivity
import emotion.onekm.OnekmApplication
import emotion.onekm.R
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.club.ClubJsonListener
import emotion.onekm.model.club.ClubMemberInfo
import emotion.onekm.model.club.ClubMemberListJsonListener
import emotion.onekm.model.iab.BillingReceiptHandler
import emotion.onekm.model.login.AuthSmsInfo
import emotion.onekm.model.say.SayCommentJsonHandler
import emotion.onekm.model.sticker.OnStickerItemClickListener
import emotion.onekm.model.sticker.StickerGroupInfo
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubPoliceActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.ui.login.AuthorizeSmsActivity
import emotion.onekm.ui.login.InputSmsCodeActivity
import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity
import emotion.onekm.ui.say.activity.SayReadActivity

import java.io.File
import java.io.FileInputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

import org.json.JSONObject

class ClubDataHolder : ClubJsonListener, ApiCallback, OnStickerItemClickListener, ClubMemberListJsonListener, ResponseListener, BillingClientStateListener, OnekmApiListener<Any?> {

    /**
     * Set once in the constructor, so an instance keeps one behaviour for its lifetime; call
     * treats 6 specially and every other value as club creation.
     */
    @JvmField
    val kind: Byte

    /**
     * Receiver of results whose runtime type must match the branch chosen by kind, for example
     * ChatDetailActivity for kind 6 in call or ClubPoliceActivity for kind 9 in onResponse.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    private fun handleMessage(message: String) {}

    private fun handleException(code: Int, exception: Exception) {}

    private fun handleFailure(code: Int, exception: Exception) {}

    /**
     * In both branches clubInfo is dereferenced with !!, so a null club throws
     * NullPointerException instead of being ignored.
     */
    override fun call(clubInfo: ClubInfo?) {
        when (kind) {
            6.toByte() -> {
                val chatDetailActivity = target as ChatDetailActivity
                // A finishing activity is left untouched, so a late response does not update
                // fields or open dialogs on a closing screen.
                if (!chatDetailActivity.isFinishing) {
                    chatDetailActivity.clubInfo = clubInfo
                    chatDetailActivity.clubId = clubInfo!!.id.toString()
                    chatDetailActivity.updateTitle(chatDetailActivity.clubInfo)
                    chatDetailActivity.chatDetailAdapter.clubMembers = chatDetailActivity.clubInfo?.memberList
                    chatDetailActivity.channelUrl = clubInfo.velmerenRoomId
                    // Membership is a string flag, and only a case-insensitive "true" counts:
                    // "TRUE" passes, while null or "false" go to the non-member branch.
                    if (clubInfo.member != null && "true".equals(clubInfo.member, ignoreCase = true)) {
                        chatDetailActivity.chatDetailAdapter.isAdmin = clubInfo.isOwner
                        chatDetailActivity.chatDetailAdapter.roleMembers = clubInfo.memberList
                        chatDetailActivity.chatDetailAdapter.timeMarker = clubInfo.id
                        // The notice fetch and the room refresh run only for members, and each
                        // reports to its own helper callback bound to the same activity.
                        AppUtil.getChatNotice(chatDetailActivity, clubInfo.id, ChatDetailListener(chatDetailActivity, 5.toByte()))
                        VelmeRen.refreshChatRoom(chatDetailActivity.channelUrl, RoomEnterCallback(chatDetailActivity, 7.toByte()))
                        // Any isValid other than "Y", null included, shows the invalid-club dialog
                        // over the chat that was just set up.
                        if (chatDetailActivity.clubInfo?.isValid != "Y") {
                            val dialog = ClubInvalidDialog(chatDetailActivity, R.style.CustomDialogTheme)
                            dialog.activity = chatDetailActivity
                            dialog.clubInfo = clubInfo
                            dialog.listener = InvalidClubListener(chatDetailActivity, 14.toByte())
                            dialog.show()
                        }
                    } else {
                        // Non-members leave the chat room first and then get a dialog that can't
                        // be dismissed by touch or back, so its confirm listener is the only way
                        // out.
                        VelmeRen.leaveChatRoom(chatDetailActivity.channelUrl, null)
                        val message = chatDetailActivity.baseContext.resources.getString(R.string.talk_club_no_member)
                        val listener = NoMemberDialogListener(chatDetailActivity, 1.toByte())
                        val dialog = MessageDialog(chatDetailActivity)
                        dialog.title = "1km"
                        dialog.message = message
                        dialog.negativeText = null
                        dialog.positiveText = "ok"
                        dialog.onConfirm = listener
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
            else -> {
                val clubAddActivity = target as ClubAddActivity
                // finish only marks the activity to close, so it can still launch the detail
                // screen for the new club right after.
                clubAddActivity.finish()
                val intent = Intent(clubAddActivity, ClubDetailActivity::class.java)
                val sb = StringBuilder()
                intent.putExtra("club_id", TextJoiner.join(clubInfo!!.id, "", sb))
                clubAddActivity.startActivity(intent)
                // The loading dialog is dismissed only if it exists and is still showing, which
                // avoids touching a null or already closed dialog.
                if (clubAddActivity.loadingDialog != null && clubAddActivity.loadingDialog!!.isShowing) {
                    clubAddActivity.loadingDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Every branch casts data to String, so a non-string payload throws ClassCastException before
     * any UI work.
     */
    override fun onResponse(data: Any?) {
        when (kind) {
            8.toByte() -> {
                val json = data as String
                val activity = target as ClubDetailActivity
                val handler = JsonCommonParseHandler(null)
                // A true result from parse is the error case and shows the alert; refresh runs
                // whether or not an error was found.
                if (handler.parse(json)) {
                    handler.showErrorAlert(activity)
                }
                activity.refresh()
            }
            9.toByte() -> {
                val json = data as String
                val activity = target as ClubPoliceActivity
                // The loading dialog is closed before parsing, so it disappears on both success
                // and error.
                if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
                    activity.loadingDialog!!.dismiss()
                }
                // Same sense as kind 8: false means success and shows the request-sent dialog, and
                // true shows the handler's own error alert.
                if (!activity.jsonHandler!!.parse(json)) {
                    val title = activity.getString(R.string.help_menu_request_dialog_title)
                    val body = activity.getString(R.string.help_menu_request_dialog_msg)
                    val ok = activity.getString(R.string.common_ok)
                    val listener = ActivityAction(this, 18.toByte())
                    val dialog = MessageDialog(activity)
                    dialog.title = title
                    dialog.message = body
                    dialog.negativeText = null
                    dialog.positiveText = ok
                    dialog.onConfirm = listener
                    dialog.show()
                } else {
                    activity.jsonHandler!!.showErrorAlert(activity)
                }
            }
            25.toByte() -> {
                val json = data as String
                val activity = target as PoliceActivity
                val itemParser = activity.policeJsonHandler
                // Kind 25 follows kind 9 for the general report screen, but on success also sets
                // result code 1 before the confirmation dialog.
                if (!itemParser!!.parse(json)) {
                    if (activity.progressDialog3 != null && activity.progressDialog3!!.isShowing) {
                        activity.progressDialog3!!.dismiss()
                    }
                    activity.setResult(1)
                    val title = activity.resources.getString(R.string.help_menu_request_dialog_title)
                    val body = activity.resources.getString(R.string.help_menu_request_dialog_msg)
                    val ok = activity.resources.getString(R.string.common_ok)
                    val listener = ReportDialogListener(this, 13.toByte())
                    val dialog = MessageDialog(activity)
                    dialog.title = title
                    dialog.message = body
                    dialog.negativeText = null
                    dialog.positiveText = ok
                    dialog.onConfirm = listener
                    dialog.show()
                } else {
                    if (activity.progressDialog3 != null && activity.progressDialog3!!.isShowing) {
                        activity.progressDialog3!!.dismiss()
                    }
                    activity.policeJsonHandler!!.showErrorAlert(activity)
                }
            }
            19.toByte() -> {
                val json = data as String
                val activity = target as MainTabActivity
                try {
                    // The body is read into RequestParams and walked through
                    // result.item.isEnabled; a missing key or malformed JSON throws, is only
                    // recorded to Crashlytics, and no boarding screen opens.
                    val response = Gson().fromJson(json, RequestParams::class.java)
                    val enabled = response.getAsJsonObject("result").getAsJsonObject("item").get("isEnabled").asBoolean()
                    if (enabled) {
                        // The shown flag is stored before the boarding screen starts, and only
                        // when isEnabled is true.
                        AppUtil.setBoardingShown()
                        activity.startActivity(Intent(activity, BoardingSubsActivity::class.java))
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            22.toByte() -> {
                val json = data as String
                (target as ResponseListener).onResponse(json)
            }
            else -> {
                // Any other kind is a comment post from the say-read screen: progress is dismissed
                // first, and on an error the alert is shown and the pending comment cleared.
                val json = data as String
                val activity = target as SayReadActivity
                activity.dismissProgress()
                // The comment parser reports through a separate MultiCallback wrapping this holder
                // with kind 27.
                val handler = SayCommentJsonHandler(MultiCallback(this, 27.toByte()))
                if (handler.parse(json)) {
                    handler.showErrorAlert(activity)
                    activity.pendingComment = null
                }
            }
        }
    }

    /**
     * The billing result code is not checked, so product details load on every setup callback;
     * target must be the application object here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        BillingReceiptHandler.loadProductDetails((target as OnekmApplication).billingClient)
    }

    /**
     * Only records the disconnect, to Logcat and to the Crashlytics log.
     */
    override fun onBillingServiceDisconnected() {
        val app = OnekmApplication.instance
        Log.d("OnekmApplication", "BillingClient.onBillingServiceDisconnected")
        FirebaseCrashlytics.getInstance().log("BillingClient.onBillingServiceDisconnected")
    }

    /**
     * Failure side of onResponse: kinds 8 and 19 do nothing, 22 forwards to the target, and 9, 25
     * and the rest only close their progress UI.
     */
    override fun onException(code: Int, exception: Exception) {
        when (kind) {
            8.toByte() -> {}
            9.toByte() -> {
                val activity = target as ClubPoliceActivity
                if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing) {
                    activity.loadingDialog!!.dismiss()
                }
            }
            19.toByte() -> {}
            22.toByte() -> {
                (target as ResponseListener).onException(code, exception)
            }
            25.toByte() -> {
                val activity = target as PoliceActivity
                if (activity.progressDialog3 != null && activity.progressDialog3!!.isShowing) {
                    activity.progressDialog3!!.dismiss()
                }
            }
            else -> {
                val activity = target as SayReadActivity
                activity.dismissProgress()
            }
        }
    }

    override fun getHasMore(hasMore: Boolean) {}

    override fun clear_() {}

    /**
     * Splits the loaded members into the owner, shown in a separately inflated row, and the rest,
     * passed to the adapter. Here target is a CallbackDelegate whose own target is
     * ClubSetSpecialActivity.
     */
    override fun addAll_(list: ArrayList<ClubMemberInfo>?) {
        val activity = (target as CallbackDelegate).target as ClubSetSpecialActivity
        // A null list throws; an empty one returns before any view changes.
        if (list!!.size == 0) return
        var leaderInfo = list[0] as ClubMemberInfo
        // The owner is the entry with memberType "O". Types [A, O, A] give leaderInfo at index 1
        // and a list of [A, A]. With no "O", leaderInfo stays the first entry and that entry also
        // remains in the list.
        if (leaderInfo.memberType != "O") {
            for (i in list.indices) {
                if ((list[i] as ClubMemberInfo).memberType == "O") {
                    leaderInfo = list[i] as ClubMemberInfo
                    // break follows the removal at once, so the shifted indices are never read.
                    list.removeAt(i)
                    break
                }
            }
        } else {
            list.removeAt(0)
        }
        activity.leaderLayout.visibility = View.VISIBLE

        // With members left, the helper section shows and the placeholder row hides; the adapter
        // mode is "A" with no member_type extra and "AA" with one.
        if (list.size > 0) {
            activity.helperLayout.visibility = View.VISIBLE
            activity.findViewById<View>(R.id.rl_defalut_item)!!.visibility = View.GONE
            val adapter = activity.memberAdapter
            adapter!!.setData(list as ArrayList<ClubMemberInfo>, if (activity.intent.getStringExtra("member_type") == null) "A" else "AA")
        } else {
            activity.findViewById<View>(R.id.rl_defalut_item)!!.visibility = View.VISIBLE
            activity.helperLayout.visibility = View.GONE
        }

        // Each call inflates another row and adds it to rl_leader_con, without clearing what is
        // already there.
        val leaderCon = activity.findViewById<RelativeLayout>(R.id.rl_leader_con)!!
        val clubMemberListRow = LayoutInflater.from(activity).inflate(R.layout.club_member_list_row, null)
        leaderCon.addView(clubMemberListRow)
        clubMemberListRow.findViewById<View>(R.id.iv_line)!!.visibility = View.GONE

        val requestManager = activity.requestManager
        // The photo loads only when a Glide request manager exists, with every corner rounded by
        // the dip_3 size.
        if (requestManager != null) {
            requestManager.load(leaderInfo.smallImagePath)
                .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(activity.resources.getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)))
                .into(clubMemberListRow.findViewById<ImageView>(R.id.iv_user_photo)!!)
        }
        clubMemberListRow.findViewById<TextView>(R.id.tv_name)!!.text = leaderInfo.name
        // Any birthday other than the empty string, null included, goes to getAgeFromBirthday;
        // only an empty one falls back to the stored age field.
        if ("" != leaderInfo.birthday) {
            var age = "" + DateTimeUtils.getAgeFromBirthday(leaderInfo.birthday)
            clubMemberListRow.findViewById<TextView>(R.id.tv_age)!!.text = "$age"
        } else {
            clubMemberListRow.findViewById<TextView>(R.id.tv_age)!!.text = StringBuilder().append(leaderInfo.age).append("").toString()
        }
        // Gender 1 gets the female text colour and one background, and every other value gets the
        // male colour and the other background.
        if (leaderInfo.gender == 1) {
            clubMemberListRow.findViewById<ImageView>(R.id.iv_gender)!!.setBackgroundResource(2131231575)
            clubMemberListRow.findViewById<TextView>(R.id.tv_age)!!.setTextColor(activity.resources.getColor(R.color.gender_female))
        } else {
            clubMemberListRow.findViewById<ImageView>(R.id.iv_gender)!!.setBackgroundResource(2131231571)
            clubMemberListRow.findViewById<TextView>(R.id.tv_age)!!.setTextColor(activity.resources.getColor(R.color.gender_male))
        }
        (clubMemberListRow.findViewById<View>(R.id.tv_time)!!.parent as View).visibility = View.VISIBLE
        clubMemberListRow.findViewById<TextView>(R.id.tv_time)!!.text = activity.resources.getString(R.string.club_member_list_time, DateTimeUtils.getComparisonTime(leaderInfo.chatConnectDate, 1))
        // Tapping the leader's photo is handled by a ClickListener of kind 11 that holds the
        // leader's info.
        clubMemberListRow.findViewById<ImageView>(R.id.iv_user_photo)!!.setOnClickListener(ClickListener(activity, leaderInfo, 11.toByte()))
    }

    /**
     * Ignores kind and always treats target as the SMS authorization screen; a failure only closes
     * the progress dialog and shows no message.
     */
    override fun onFailure(statusCode: Int, code: String) {
        val activity = target as AuthorizeSmsActivity
        // sendSmsCode showed progressDialog4.
        if (activity.progressDialog4.isShowing()) {
            activity.progressDialog4.dismiss()
        }
    }

    /**
     * On success the AuthSmsInfo log id, the phone number and the SNS login data go to the
     * code-entry screen, started for result with request code 1001 and a slide-in transition.
     */
    override fun onSuccess(data: Any?) {
        val authSmsInfo = data as AuthSmsInfo
        val activity = target as AuthorizeSmsActivity
        if (activity.progressDialog4.isShowing()) {
            activity.progressDialog4.dismiss()
        }
        val intent = Intent(activity, InputSmsCodeActivity::class.java)
        intent.putExtra("PhoneNumber", activity.fullPhoneNumber)
        intent.putExtra("SmsLogId", authSmsInfo.smsLogId)
        intent.putExtra("ParentActivity", activity.parentActivity)
        intent.putExtra("ExtraSNSType", activity.snsType)
        intent.putExtra("ExtraSNSToken", activity.snsToken)
        intent.putExtra("ExtraSNSEmail", activity.snsEmail)
        intent.putExtra("isCustomEmail", activity.isCustomEmail)
        activity.startActivityForResult(intent, 1001)
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
    }

    override fun error(code: String) {
        when (kind) {
            6.toByte() -> {}
            else -> {}
        }
    }

    /**
     * Shows the tapped sticker file as a preview, then finds its remote URL from the last two path
     * segments, group and icon name: /a/cats/smile.png gives group cats and icon smile.png.
     */
    override fun onItemClick(view: View, index: Int, stickerPath: String) {
        val activity = target as ClubSayReadActivity
        val bitmap = BitmapFactory.decodeFile(stickerPath)
        activity.binding.ivPreSticker.setImageBitmap(bitmap)
        // Same result as Java's String.split, which drops trailing empty parts
        val paths = stickerPath.split("/").dropLastWhile { it.isEmpty() }
        // A path with fewer than two segments makes the index negative and throws
        // IndexOutOfBoundsException.
        val cateName = Arrays.asList(*paths.toTypedArray())[paths.size - 2] as String
        val stickerURL = Arrays.asList(*paths.toTypedArray())[paths.size - 1] as String
        val stickerInfo: StickerGroupInfo = StickerUtils.getStickerGroupInfo(activity.baseContext, cateName)
        // Reset first, so if no icon matches, stickerUrl stays empty and setStickerSelected is not
        // called.
        activity.stickerUrl = ""
        // The loop does not break, so when several stickers share the icon name the last match
        // sets stickerUrl.
        for (sticker in stickerInfo.stickers) {
            if (sticker.iconName == stickerURL) {
                // Densities of 320 dpi and up put xhdpi into the %s slot of the URI, and lower
                // ones put hdpi: 480 gives xhdpi, 240 gives hdpi.
                activity.stickerUrl = if (activity.densityDpi >= 320) {
                    sticker.uri.replace("%s", "xhdpi")
                } else {
                    sticker.uri.replace("%s", "hdpi")
                }
                activity.setStickerSelected(true)
            }
        }
    }}
