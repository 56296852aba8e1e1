/*
 * Runs a chat screen for either a one-to-one conversation or a club conversation, built on a
 * VelmeRen ChatRoom. onCreate binds every view by hand, builds the message adapter with
 * empty-state timestamps and wires the click listeners. onResume then either refreshes the room by
 * channelUrl or loads the club detail or the user profile, and posts pollRunnable 30 seconds ahead
 * on the main-thread handler. Once onChatRoomEntered receives a room, previous messages are
 * fetched and a ChatMessageReceiver is registered under the activity's tag; onDestroy removes it
 * again. Outgoing messages pass through sendMessage, which first routes through
 * checkRejectThenSend while checkRejectFirst is set, screens the input for banned words and builds
 * a typed VelmeRenMessage from the text, the pending stickerUrl and a location.
 */
package emotion.onekm.ui.chat

import emotion.onekm.utils.FontManager
import emotion.onekm.utils.VelmeRenUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import emotion.onekm.define.DefineUrlPath
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talralin.ads.RewardedAd
import com.bumptech.glide.Glide
import com.cesards.cropimageview.CropImageView
import com.velmeren.chat.ChatRoom
import com.velmeren.chat.VelmeRenMessage
import emotion.onekm.R
import emotion.onekm.model.chat.ChatNoticeInfo
import emotion.onekm.model.club.ClubDetailJsonHandler
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.model.profile.ProfileDataHandler
import emotion.onekm.model.profile.ProfileInfo
import emotion.onekm.model.sticker.StickerCategory
import emotion.onekm.ui.shop.ShopBuyItemActivity
import emotion.onekm.ui.widget.SwipeRefreshLayout
import emotion.onekm.ui.widget.indicator.CirclePageIndicator
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ActivityTextWatcher
import unnamed.AlertDialogBuilder2
import unnamed.AppPrefs
import unnamed.AppUtil
import unnamed.BackPressCallback
import unnamed.BaseBillingActivity
import unnamed.ChatDetailBinding
import unnamed.ChatDetailClickListener
import unnamed.ChatDetailFlags
import unnamed.ChatDetailListener
import unnamed.ChatMessageAdapter
import unnamed.ChatMessageReceiver
import unnamed.ChatPanelClickListener
import unnamed.ChatPanelListener
import unnamed.MultiModeDialog
import unnamed.ChatPollTask
import unnamed.ChatPurchaseHandler
import unnamed.ChatScrollListener
import unnamed.ClubDataHolder
import unnamed.ClubDetailResponseHandler
import unnamed.DateUtil
import unnamed.DialogButtonListener
import unnamed.ExceptionUtil
import unnamed.GeoTagger
import unnamed.GiftClickListener
import unnamed.HttpUtils
import unnamed.InputFocusListener
import unnamed.MessageDialog
import com.quavotor.utility.MessageHandlerManager
import unnamed.MultiTypeCallback
import unnamed.MultiViewBinding
import unnamed.NextMessagesCallback
import unnamed.PhotoPicker
import unnamed.NoticeViewBinding
import unnamed.PreviousMessagesCallback
import unnamed.PreviousMessagesReloadCallback
import unnamed.ProfileLoadedCallback
import unnamed.ProfileResponseHandler
import unnamed.ProgressDialog2
import unnamed.QuickReplyClickListener
import unnamed.RequestParams
import unnamed.ResultDispatcher
import unnamed.RewardedAdCallback
import unnamed.RoundedCornerTransform
import emotion.onekm.adapter.chat.StickerViewAdapter
import com.velmeren.VelmeRen
import unnamed.TalkPlusBinding
import unnamed.TalkRejectCheckListener
import unnamed.TalkRejectResponseHandler
import emotion.onekm.databinding.ChatStickerPopupBinding
import unnamed.ViewUtils

/**
 * Many listener and callback objects created below are each handed this activity, and often the
 * binding as well, so the fields and methods here are public.
 */
class ChatDetailActivity : BaseBillingActivity() {
    /**
     * Assigned in onCreate once every required view has been found, and before any listener is
     * attached.
     */
    lateinit var binding: ChatDetailBinding
    /**
     * The vertical manager set on the message list. isAtBottom and canScrollDown read their
     * positions from it.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Configured field by field in onCreate. loadNextMessages reads its latestCreatedAt, and
     * addMessage forwards incoming messages to it.
     */
    lateinit var chatDetailAdapter: ChatMessageAdapter
    /**
     * Obtained in onCreate and used by hideKeyboard.
     */
    lateinit var inputMethodManager: InputMethodManager
    lateinit var inflater: LayoutInflater
    /**
     * The second sticker-category row, which carries the GIF icon. It starts hidden; onResume
     * shows it for one-to-one chats and hides it for club chats.
     */
    lateinit var convertGifView: View
    /**
     * Glide manager tied to this activity. It loads the GIF preview in onActivityResult and is
     * handed to the adapter as its imageLoader.
     */
    lateinit var requestManager: RequestManager

    /**
     * Stays null until onChatRoomEntered receives a room with result 0. loadNextMessages,
     * loadPreviousMessages and sendMessage skip every room call while it is null.
     */
    var chatRoom: ChatRoom? = null

    /**
     * Read from the UserID extra. It is used for the profile request and as targetUserId in the
     * talk-reject check.
     */
    var targetUserId: String? = null

    /**
     * Read from the ClubID extra. When no channelUrl is known, a non-empty value makes onResume
     * treat the chat as a club chat.
     */
    var clubId: String? = null

    /**
     * Read from the channelUrl extra and set to null in onDestroy. When it is non-empty, onResume
     * refreshes the room by this URL instead of loading club or profile data.
     */
    var channelUrl: String? = null
    /**
     * Set back to false by hideKeyboard.
     */
    var isKeyboardShown = false
    /**
     * Category rows in the order onCreate adds them. Each row's view tag is its index in this
     * list: 0 for the first row and 1 for the GIF row.
     */
    val stickerCategories = ArrayList<StickerCategory>()

    /**
     * Url of the sticker or gif selected for the next message
     */
    var stickerUrl = ""
    /**
     * Set in onResume from whether clubId is empty. In a club chat, checkRejectThenSend skips the
     * server check.
     */
    var isClubChat = false

    /** Whether the last batch of messages was full (12 or more), so more may follow. */
    var hasMoreMessages = false
    /**
     * Id of the notice last passed to showNotice. It stays 0 until a notice arrives.
     */
    var noticeId = 0L
    /**
     * While this is true, sendMessage hands the message to checkRejectThenSend instead of sending
     * it. Within this class, only the club-chat branch of checkRejectThenSend clears it.
     */
    var checkRejectFirst = true

    /**
     * Input text saved in onPause. onResume writes it back into the input and places the cursor at
     * its end; an empty value restores nothing.
     */
    var savedInputText = ""
    var profileInfo: ProfileInfo? = null
    var clubInfo: ClubInfo? = null
    /**
     * Lets the first send made after the send button has become visible reload previous messages
     * once. It is cleared at that moment and never set again in this class.
     */
    var loadPreviousOnSend = true
    /**
     * PhotoPicker created in onCreate. It receives every activity result before this class checks
     * the request code, and it launches the camera or the picker once permission is granted.
     */
    var chatPermissionHelper: PhotoPicker? = null
    /**
     * Set by onActivityResult so that the onResume which follows a returned result skips the poll
     * and the reload. onResume clears it again.
     */
    var skipResumeLoad = false
    /**
     * Created on first use in onActivityResult and reused by later requests. onDestroy destroys it
     * and clears the field.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * Main-looper handler that schedules pollRunnable. onPause and loadPreviousMessages remove any
     * pending post of it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Posted 30000 ms after each full onResume. The same instance is posted and removed, so
     * removeCallbacks cancels exactly this pending run.
     */
    val pollRunnable: ChatPollTask = ChatPollTask(this, 0)

    companion object {
        const val NONE: Int = 0
    }

    /**
     * Posts the room URL and club id to /club/view.do, sending a null value as an empty string.
     * The response passes through ClubDetailResponseHandler to ClubDetailJsonHandler and
     * ClubDataHolder. The gift icon and label in the plus panel are hidden at once; onResume shows
     * them again only for one-to-one chats.
     */
    fun loadClubDetail(_talkChannelUrl_str: String?, _clubId_str: String?) {
        val clubDetailCallback = ClubDataHolder(this, 6)
        val handler = ClubDetailJsonHandler(clubDetailCallback)
        val params = RequestParams()
        params.put("velmerenRoomId", _talkChannelUrl_str ?: "")
        params.put("clubId", _clubId_str ?: "")
        params.put("fromChatYN", "Y")
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/view.do", params, ClubDetailResponseHandler(handler, this, 23))
        val talkPlus = binding.llTalkPlus
        (talkPlus.ivPlusGift as ImageView).visibility = View.GONE
        (talkPlus.tvPlusGift as TextView).visibility = View.GONE
    }

    /**
     * Fetches messages newer than the newest one the adapter holds and hands them to
     * NextMessagesCallback. It returns immediately while no room has been entered.
     */
    fun loadNextMessages() {
        if (this.chatRoom == null) {
            return
        }
        // latestCreatedAt is still Long.MIN_VALUE, the value onCreate gives the adapter, until a
        // message has been loaded. In that case the query starts from Long.MAX_VALUE instead.
        this.chatRoom!!.getNextMessagesByTimestamp(if (this.chatDetailAdapter.latestCreatedAt == Long.MIN_VALUE) Long.MAX_VALUE else this.chatDetailAdapter.latestCreatedAt, NextMessagesCallback(this, 6))
    }

    /**
     * Cancels the pending poll, swaps the loading spinner for the send button, and asks the room
     * for messages before Long.MAX_VALUE, so no stored timestamp lies beyond the bound.
     */
    fun loadPreviousMessages() {
        this.mainHandler.removeCallbacks(this.pollRunnable)
        // onCreate leaves progressBar2 VISIBLE and btnSend INVISIBLE. sendMessage reads this
        // reversal as the sign that loading has begun. The swap happens even when chatRoom is
        // null.
        this.binding.progressBar2.setVisibility(View.INVISIBLE)
        this.binding.btnSend.setVisibility(View.VISIBLE)
        if (this.chatRoom != null) {
            this.chatRoom!!.getPreviousMessagesByTimestamp(Long.MAX_VALUE, PreviousMessagesCallback(this, 6))
        }
    }

    /**
     * Posts only the target user's id to /user/profile.do; the room URL goes to
     * ProfileLoadedCallback and is not sent. The result flows through ProfileResponseHandler,
     * ProfileDataHandler and that callback.
     */
    fun loadUserProfile(_talkChannelUrl_str: String?, _targetUserId1_str: String?) {
        val profileCallback = ProfileLoadedCallback(6, this, _talkChannelUrl_str, false)
        val handler = ProfileDataHandler(profileCallback)
        val params = RequestParams()
        // Concatenating with an empty string turns a null id into the text "null" instead of
        // failing.
        params.put("userId", "" + _targetUserId1_str)
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/profile.do", params, ProfileResponseHandler(22, handler, profileCallback, false))
    }

    /**
     * Scrolls to position i only when i lies before the last item. With 10 items, i = 8 scrolls,
     * while i = 9 or i = 10 does nothing.
     */
    fun scrollToPositionIfNeeded(i: Int) {
        if (this.chatDetailAdapter.itemCount - 1 > i) {
            this.binding.recyclerView.scrollToPosition(i)
        }
    }

    /**
     * Scrolls to the last row. The guard avoids asking for position -1 when the list is empty.
     */
    fun scrollToBottom() {
        if (this.chatDetailAdapter.itemCount > 0) {
            this.binding.recyclerView.scrollToPosition(this.chatDetailAdapter.itemCount - 1)
        }
    }

    /**
     * Builds and sends one message. i is the kind the caller chooses: 5 sends str as a photo URL,
     * 6 sends the input text as a map address, and any other value sends the input text with the
     * pending sticker or GIF. str2 and str3 are the latitude and longitude; empty values are
     * replaced by the device's current position.
     */
    fun sendMessage(i: Int, str: String, str2: String, str3: String) {
        var type = i
        var url = str
        var latitude = str2
        var longitude = str3
        // Any exception inside is printed and swallowed, so a send that fails partway shows the
        // user nothing beyond the printed trace.
        try {
            // A progress dialog left showing is closed before anything else happens.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss()
            }
            // The attempt is diverted to checkRejectThenSend with the same four arguments, and
            // this call ends here without sending.
            if (this.checkRejectFirst) {
                checkRejectThenSend(i, str, str2, str3)
                return
            }
            // Kind 7 survives only when a GIF is sent together with text. Every other path below
            // overwrites it.
            var stickerType = 7
            // Runs at most once. On the first send after loadPreviousMessages has shown the send
            // button, a fresh fetch of previous messages is started through
            // PreviousMessagesReloadCallback before the new message is sent.
            if (this.loadPreviousOnSend) {
                if (this.binding.btnSend.getVisibility() == View.VISIBLE) {
                    this.loadPreviousOnSend = false
                    if (this.chatRoom != null) {
                        this.chatRoom!!.getPreviousMessagesByTimestamp(Long.MAX_VALUE, PreviousMessagesReloadCallback(this, 7))
                    }
                }
            }
            // Hides the quick-reply sample row once a send gets past the reject check.
            this.binding.sampleMessageLayout.setVisibility(View.GONE)
            // The first element from GeoTagger serves as the latitude and the second as the
            // longitude. They are used only when the caller passed empty strings.
            val currentLatitude = GeoTagger.getInstance().getLatLng(this.baseContext)[0].toString()
            val location = GeoTagger.getInstance().getLatLng(this.baseContext)
            val currentLongitude = location[1].toString()

            if (latitude.length <= 0) {
                latitude = currentLatitude
            }
            if (longitude.length <= 0) {
                longitude = currentLongitude
            }
            // The raw input is screened before it is swapped for placeholders, so for kind 6 the
            // address is screened too.
            var text = this.binding.etInput.text.toString()
            // On a match, containsDenyWord shows the dialog itself. The message is dropped and the
            // sticker selection is kept.
            if (containsDenyWord(text)) {
                return
            }
            val selectedUrl: String
            // The kind comes from the pending sticker. A URL containing .gif in any case gives 7
            // with text or 8 without; any other URL gives 1 with text or 3 without. Example:
            // stickerUrl "a.png" with an empty input gives kind 3 and text "(Sticker)". With no
            // stickerUrl the kind is 0.
            if (this.stickerUrl.length > 0) {
                selectedUrl = this.stickerUrl
                if (selectedUrl.lowercase(Locale.ROOT).contains(".gif")) {
                    if (text.length == 0) {
                        stickerType = 8
                    }
                    if (text.length == 0) {
                        text = "(GIF)"
                    }
                } else {
                    var plainStickerType = 1
                    if (text.length == 0) {
                        plainStickerType = 3
                    }
                    if (text.length == 0) {
                        text = "(Sticker)"
                    }
                    stickerType = plainStickerType
                }
            } else {
                stickerType = 0
                selectedUrl = ""
            }
            val address: String
            // Caller kinds 5 and 6 keep their own type. Every other kind, 0 included, takes the
            // sticker-derived kind and URL. Kind 6 also moves the input text into address and puts
            // the sticker URL, or an empty string, in url.
            if (i != 0) {
                if (i == 5) {
                    text = "(Photo)"
                    address = ""
                } else if (i == 6) {
                    address = text
                    text = "(Map)"
                    url = selectedUrl
                } else {
                    type = stickerType
                    url = selectedUrl
                    address = ""
                }
            } else {
                type = stickerType
                url = selectedUrl
                address = ""
            }
            // Sends only when there is something to show. Photo and map text is never empty, so in
            // practice this drops only kind 0 with an empty input and no sticker.
            if (text.length > 0 || url.length > 0 || type == 6) {
                val params = RequestParams()
                // The extras carry the type, url, coordinates and address alongside the text.
                // address is empty except for map messages.
                params.putInt(type, "type")
                params.put("url", url)
                params.put("latitude", latitude)
                params.put("longitude", longitude)
                params.put("address", address)
                // The message id is the current time in milliseconds, written as a decimal string.
                val messageId: String = System.currentTimeMillis().toString()
                // The sender id comes from VelmeRen.getCurrentUser(). onCreate finishes early when
                // that user is null.
                val message = VelmeRenMessage(messageId, VelmeRen.getCurrentUser().userId, text, params)
                if (this.chatRoom != null) {
                    this.chatRoom!!.sendUserMessage(message, MultiTypeCallback(this, message, 6))
                }
                // stickerUrl is cleared for every kind that reaches this point.
                this.stickerUrl = ""
                // Photo sends return here, leaving the typed text, the sticker preview and the
                // scroll position as they were.
                if (type == 5) {
                    return
                }
                // For every other kind the input is emptied and the preview hidden.
                // setStickerPreviewVisible(false) clears stickerUrl once more.
                this.binding.etInput.setText("")
                setStickerPreviewVisible(false)
            }
            // Also reached when nothing was sent.
            scrollToBottom()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Shows the club notice either as the full banner or as a small icon. It fills in the text,
     * writer, time and photo, and records the notice id in noticeId. A null notice hides both the
     * banner and the icon.
     */
    fun showNotice(noticeInfo: ChatNoticeInfo?) {
        if (noticeInfo == null) {
            (this.binding.llNotiView.root as RelativeLayout).setVisibility(View.GONE)
            this.binding.ivSmallNotice.visibility = View.GONE
            return
        }
        // The preference key carries the club id. With no clubInfo, the key ends in "null".
        val clubKey = this.clubInfo?.id.toString()
        // The stored value defaults to -1. A notice id above it, for example stored -1 and notice
        // 5, opens the full banner in its open form. An id not above it, for example stored 5 and
        // notice 5, leaves only the small icon.
        val l = this.getSharedPreferences("TalkListData", MODE_PRIVATE).getLong("clubtalknotice_" + clubKey, -1L)
        if (l < noticeInfo.id) {
            this.binding.ivSmallNotice.visibility = View.GONE
            (this.binding.llNotiView.root as RelativeLayout).setVisibility(View.VISIBLE)
            setNoticeExpanded(false)
        } else {
            (this.binding.llNotiView.root as RelativeLayout).setVisibility(View.GONE)
            this.binding.ivSmallNotice.visibility = View.VISIBLE
            setNoticeExpanded(true)
        }
        this.noticeId = noticeInfo.id
        val noticeText = this.binding.llNotiView.tvNotice as TextView
        noticeText.text = noticeInfo.message ?: ""
        val registTime = DateUtil.parseToMillis(noticeInfo.registDate)
        // KK is the hour from 0 to 11 and a is the AM/PM marker of the default locale. In an
        // English locale, a notice registered at 14:05 shows "PM 02:05" after the date.
        val str = SimpleDateFormat("yyyy.MM.dd a KK:mm").format(Date(registTime))
        val dateText = this.binding.llNotiView.tvDate as TextView
        val writer = noticeInfo.writer
        // The writer's name is prefixed only when both the writer and the name are present.
        dateText.text = if (writer != null && writer.name != null) writer.name + " " + str else str
        // A NullPointerException while loading the writer's photo is printed, and the photo view
        // is left as it was.
        try {
            val requestBuilder = Glide.with(this).load(noticeInfo.writer?.smallImagePath)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornerTransform(resources.getDimensionPixelSize(R.dimen.dip_3), RoundedCornersTransformation.CornerType.ALL)
                    )
                )
            requestBuilder.into(this.binding.llNotiView.ivProfilePhoto as ImageView)
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
        }
    }

    /**
     * Shows a server-provided dialog, using the first button as positive and the second as
     * negative; only the positive button gets a listener. runCatching swallows any failure, so a
     * dialog with fewer than two buttons is not shown at all.
     */
    fun showServerDialog(dialogInfo: DialogInfo) {
        runCatching {
            val title = dialogInfo.title
            val message = dialogInfo.message
            val positiveText = dialogInfo.buttons[0].text
            val negativeText = dialogInfo.buttons[1].text
            val listener = DialogButtonListener(this, this, 1)
            val dialog = AlertDialogBuilder2(this)
            dialog.title = title
            dialog.message = message
            dialog.negativeText = negativeText
            dialog.positiveText = positiveText
            dialog.negativeListener = null
            dialog.positiveListener = listener
            dialog.show()
        }
    }

    /**
     * Opens MultiModeDialog only when neither ChatPointAutoNew nor
     * ChatPointOptionDialog.skipNextTime is true in OtherData. Both default to false, so with
     * neither stored the dialog opens.
     */
    fun showChatPointDialog() {
        if (!this.getSharedPreferences("OtherData", MODE_PRIVATE).getBoolean(
                "ChatPointAutoNew",
                false
            ) && !this.getSharedPreferences(
                "OtherData",
                MODE_PRIVATE
            ).getBoolean("ChatPointOptionDialog.skipNextTime", false)
        ) {
            MultiModeDialog(this).show()
        }
    }

    /**
     * A value of 0 shows the sticker panel and scrolls to the bottom. Any other value shows the
     * plus panel and drops the pending sticker. In both cases the keyboard is hidden and the
     * emoticon container is made visible.
     */
    fun switchPanel(i: Int) {
        if (i == 0) {
            (binding.llTalk.root as LinearLayout).visibility = View.VISIBLE
            (binding.llTalkPlus.root as LinearLayout).visibility = View.GONE
            this.scrollToBottom()
        } else {
            (binding.llTalk.root as LinearLayout).visibility = View.GONE
            (binding.llTalkPlus.root as LinearLayout).visibility = View.VISIBLE
            this.setStickerPreviewVisible(false)
        }
        this.hideKeyboard()
        binding.detailEmoticons.visibility = View.VISIBLE
    }

    /**
     * Showing only reveals the preview row. Hiding also clears stickerUrl, so sendMessage no
     * longer attaches the sticker.
     */
    fun setStickerPreviewVisible(visible: Boolean) {
        if (visible) {
            binding.llPreSticker.visibility = View.VISIBLE
            return
        }
        binding.llPreSticker.visibility = View.GONE
        stickerUrl = ""
    }

    /**
     * true gives the compact form: the hide row, the delete row and both rectangles are gone, and
     * the text is limited to 2 lines. false gives the open form: the hide row and the rectangles
     * are shown, the text may take 15 lines, and the delete row appears only for a matching
     * member.
     */
    fun setNoticeExpanded(expanded: Boolean) {
        val notice = binding.llNotiView
        if (expanded) {
            (notice.llHide as RelativeLayout).visibility = View.GONE
            (notice.llDelete as RelativeLayout).visibility = View.GONE
            (notice.vRect as View).visibility = View.GONE
            (notice.vRect2 as View).visibility = View.GONE
            (notice.tvNotice as TextView).maxLines = 2
            return
        }
        val collapseLayout: View = notice.llHide as RelativeLayout
        val expandLayout: View = notice.llDelete as RelativeLayout
        collapseLayout.visibility = View.VISIBLE
        expandLayout.visibility = View.GONE
        // The delete row starts hidden and only a match turns it on. A NullPointerException while
        // reading the login or member data keeps it hidden.
        try {
            val myUserId = AppPrefs.loadLoginInfo(baseContext).userId
            val info = clubInfo
            if (info != null) {
                val memberList = info.memberList
                if (memberList != null) {
                    val size = memberList.size
                    for (index in 0 until size) {
                        val memberInfo = memberList[index]
                        // Club owners and helpers may delete the notice
                        if (memberInfo.userId.toString().equals(myUserId, true)
                            && ("O".equals(memberInfo.memberType, ignoreCase = true)
                                || "A".equals(memberInfo.memberType, ignoreCase = true))
                        ) {
                            expandLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } catch (ignored: NullPointerException) {
            expandLayout.visibility = View.GONE
        }
        (notice.vRect as View).visibility = View.VISIBLE
        (notice.vRect2 as View).visibility = View.VISIBLE
        (notice.tvNotice as TextView).maxLines = 15
    }

    /**
     * Picks the title by the runtime type of the argument. null gives the unknown-user string, a
     * ProfileInfo gives its userName, a ClubInfo gives its name plus a member count, a String
     * gives itself, and anything else gives an empty title. The member count is cleared first, so
     * only club titles show it.
     */
    fun updateTitle(any: Any?) {
        var title = ""
        binding.tvClubMember.text = ""
        if (any == null) {
            title = getString(R.string.talk_unknown_user)
        } else if (any is ProfileInfo) {
            val str = any.userName
            if (str != null) {
                title = str
            }
        } else if (any is ClubInfo) {
            title = any.name ?: ""
            try {
                val myUserId = AppPrefs.loadLoginInfo(baseContext).userId
                // Example: a memberCount of 12 shows "(12)".
                binding.tvClubMember.text = "(" + any.memberCount + ")"
                val memberList = any.memberList
                if (memberList != null) {
                    val size = memberList.size
                    // The role label is only ever made visible in this loop. Member type O shows
                    // the leader title and A shows the helper title, both formatted through
                    // talk_club_my_class. A NullPointerException clears the count and hides the
                    // label.
                    for (index in 0 until size) {
                        val memberInfo = memberList[index]
                        if (memberInfo.userId.toString().equals(myUserId, true)) {
                            if ("O".equals(memberInfo.memberType, ignoreCase = true)) {
                                binding.tvMyClass.visibility = View.VISIBLE
                                binding.tvMyClass.text = getString(
                                    R.string.talk_club_my_class,
                                    getString(R.string.club_setting_leader_title)
                                )
                            } else if ("A".equals(memberInfo.memberType, ignoreCase = true)) {
                                binding.tvMyClass.visibility = View.VISIBLE
                                binding.tvMyClass.text = getString(
                                    R.string.talk_club_my_class,
                                    getString(R.string.club_setting_helper_title)
                                )
                            }
                        }
                    }
                }
            } catch (ignored: NullPointerException) {
                binding.tvClubMember.text = ""
                binding.tvMyClass.visibility = View.GONE
            }
        } else if (any is String) {
            title = any
        }
        binding.tvTitle.text = title
    }

    /**
     * Every result first sets skipResumeLoad and goes to the PhotoPicker. Only RESULT_OK (-1)
     * results are handled further here, by request code.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        this.skipResumeLoad = true
        if (this.chatPermissionHelper != null) {
            this.chatPermissionHelper!!.onActivityResult(i, i2, intent)
        }
        if (i2 == -1) {
            // Location pick: the address is placed in the input and sent as kind 6, and
            // sendMessage moves it into the address field. Missing extras become empty strings,
            // which sendMessage replaces with the current position.
            if (i == 1003) {
                if (intent != null) {
                    val stringExtra = intent.getStringExtra("address") ?: ""
                    val stringExtra2 = intent.getStringExtra("latitude") ?: ""
                    val stringExtra3 = intent.getStringExtra("longitude") ?: ""
                    val editText = binding.etInput
                    editText.setText(stringExtra)
                    sendMessage(6, "", stringExtra2, stringExtra3)
                }
            } else if (i == 2108) {
                if (intent != null) {
                    val str = intent.getStringExtra("TenorGifUrl") ?: ""
                    val requestBuilder = requestManager.load(str)
                        .diskCacheStrategy(DiskCacheStrategy.DATA) as RequestBuilder<*>
                    requestBuilder.into(binding.ivPreSticker)
                    stickerUrl = str
                    setStickerPreviewVisible(true)
                }
            } else if (i == 2109) {
                runCatching {
                    if (intent != null) {
                        val booleanExtra = intent.getBooleanExtra("showAd", false)
                        val booleanExtra2 = intent.getBooleanExtra("buyChatItem", false)
                        if (booleanExtra) {
                            showProgressDialog()
                            var ad = rewardedAd
                            // The ad is built once, given the logged-in user id through
                            // setUserIdForSSV and a RewardedAdCallback, then stored and reused.
                            if (ad == null) {
                                ad = RewardedAd(this, "YOUR_REWARDED_AD_UNIT_ID")
                                ad.setUserIdForSSV(AppPrefs.loadLoginInfo(this).userId)
                                ad.setRewardedAdListener(RewardedAdCallback(this, ad))
                                rewardedAd = ad
                            }
                            ad.loadAd()
                        } else if (booleanExtra2) {
                            val purchaseHandler = ChatPurchaseHandler(this)
                            val params = RequestParams()
                            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/store/purchase/chat.do", params, purchaseHandler)
                        } else {
                            showChatPointDialog()
                        }
                    } else {
                        showChatPointDialog()
                    }
                }
            }
        }
    }

    /**
     * Without a current VelmeRen user, the screen shows a delay notice and closes before inflating
     * anything. Otherwise it binds the views, sets up the panels, the adapter and the listeners,
     * reads the intent extras, and leaves the spinner showing until loadPreviousMessages runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (VelmeRen.getCurrentUser() == null) {
            Toast.makeText(this, R.string.talk_delay_guide, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val view = layoutInflater.inflate(R.layout.activity_chat_detail, null, false)
        // Id of the view looked up last, reported when it is missing
        var id = R.id.backRippleView
        // Before each lookup its id is recorded, so when a lookup fails the block returns null and
        // the message after it names the missing view. Some views are only checked for presence
        // and are not kept.
        val chatBinding = run bind@{
            val backRippleView = ViewUtils.findChildViewById(R.id.backRippleView, view) as RelativeLayout? ?: return@bind null
            id = R.id.btn_send
            val btnSend = ViewUtils.findChildViewById(R.id.btn_send, view) as Button? ?: return@bind null
            id = R.id.btn_sticker
            val btnSticker = ViewUtils.findChildViewById(R.id.btn_sticker, view) as ImageView? ?: return@bind null
            id = R.id.detail_emoticons
            val detailEmoticons = ViewUtils.findChildViewById(R.id.detail_emoticons, view) as FrameLayout? ?: return@bind null
            id = R.id.et_input
            val etInput = ViewUtils.findChildViewById(R.id.et_input, view) as EditText? ?: return@bind null
            id = R.id.imageView4
            if (ViewUtils.findChildViewById(R.id.imageView4, view) as ImageView? == null) return@bind null
            id = R.id.iv_crop_image_view
            val ivCropImageView = ViewUtils.findChildViewById(R.id.iv_crop_image_view, view) as CropImageView? ?: return@bind null
            id = R.id.iv_menu
            if (ViewUtils.findChildViewById(R.id.iv_menu, view) as ImageView? == null) return@bind null
            id = R.id.iv_preSticker
            val ivPreSticker = ViewUtils.findChildViewById(R.id.iv_preSticker, view) as ImageView? ?: return@bind null
            id = R.id.iv_small_notice
            val ivSmallNotice = ViewUtils.findChildViewById(R.id.iv_small_notice, view) as ImageView? ?: return@bind null
            id = R.id.iv_talk_detail_background
            if (ViewUtils.findChildViewById(R.id.iv_talk_detail_background, view) as ImageView? == null) return@bind null
            id = R.id.iv_talk_police
            val ivTalkPolice = ViewUtils.findChildViewById(R.id.iv_talk_police, view) as ImageView? ?: return@bind null
            id = R.id.iv_x
            val ivX = ViewUtils.findChildViewById(R.id.iv_x, view) as ImageView? ?: return@bind null
            id = R.id.ll_bottom_msg
            val bottomMsgView = ViewUtils.findChildViewById(R.id.ll_bottom_msg, view) ?: return@bind null
            var bottomMsgId = R.id.imageView8
            // Each nested layout uses its own labelled run and its own id variable, so a missing
            // child reports the child's id rather than the parent's.
            val llBottomMsg = run bottom@{
                if (ViewUtils.findChildViewById(R.id.imageView8, bottomMsgView) as ImageView? == null) return@bottom null
                bottomMsgId = R.id.iv_profile_img
                val ivProfileImg = ViewUtils.findChildViewById(R.id.iv_profile_img, bottomMsgView) as ImageView? ?: return@bottom null
                val bottomMsgRoot = bottomMsgView as RelativeLayout
                bottomMsgId = R.id.tv_bottom_name
                val tvBottomName = ViewUtils.findChildViewById(R.id.tv_bottom_name, bottomMsgView) as TextView? ?: return@bottom null
                bottomMsgId = R.id.tv_bottom_text
                val tvBottomText = ViewUtils.findChildViewById(R.id.tv_bottom_text, bottomMsgView) as TextView? ?: return@bottom null
                MultiViewBinding(bottomMsgRoot, ivProfileImg, tvBottomName, tvBottomText, 2)
            }
            // The return is a non-local return from onCreate, reached only if throwNullPointer
            // comes back.
            if (llBottomMsg == null) {
                ExceptionUtil.throwNullPointer(
                    "Missing required view with ID: " + bottomMsgView.resources.getResourceName(bottomMsgId)
                )
                return
            }
            id = R.id.ll_input
            val llInput = ViewUtils.findChildViewById(R.id.ll_input, view) as ConstraintLayout? ?: return@bind null
            id = R.id.ll_menu
            val llMenu = ViewUtils.findChildViewById(R.id.ll_menu, view) as FrameLayout? ?: return@bind null
            id = R.id.ll_notiView
            val notiView = ViewUtils.findChildViewById(R.id.ll_notiView, view) ?: return@bind null
            var noticeViewId = R.id.imageView10
            // Same pattern for the notice layout: a missing child is reported by noticeViewId.
            val llNotiView = run notice@{
                if (ViewUtils.findChildViewById(R.id.imageView10, notiView) as ImageView? == null) return@notice null
                noticeViewId = R.id.imageView9
                if (ViewUtils.findChildViewById(R.id.imageView9, notiView) as ImageView? == null) return@notice null
                noticeViewId = R.id.iv_profile_photo
                val ivProfilePhoto = ViewUtils.findChildViewById(R.id.iv_profile_photo, notiView) as ImageView? ?: return@notice null
                noticeViewId = R.id.ll_delete
                val llDelete = ViewUtils.findChildViewById(R.id.ll_delete, notiView) as RelativeLayout? ?: return@notice null
                noticeViewId = R.id.ll_hide
                val llHide = ViewUtils.findChildViewById(R.id.ll_hide, notiView) as RelativeLayout? ?: return@notice null
                val noticeRoot = notiView as RelativeLayout
                noticeViewId = R.id.textView10
                if (ViewUtils.findChildViewById(R.id.textView10, notiView) as TextView? == null) return@notice null
                noticeViewId = R.id.textView9
                if (ViewUtils.findChildViewById(R.id.textView9, notiView) as TextView? == null) return@notice null
                noticeViewId = R.id.tv_date
                val tvDate = ViewUtils.findChildViewById(R.id.tv_date, notiView) as TextView? ?: return@notice null
                noticeViewId = R.id.tv_notice
                val tvNotice = ViewUtils.findChildViewById(R.id.tv_notice, notiView) as TextView? ?: return@notice null
                noticeViewId = R.id.v_rect
                val vRect = ViewUtils.findChildViewById(R.id.v_rect, notiView) ?: return@notice null
                noticeViewId = R.id.v_rect2
                val vRect2 = ViewUtils.findChildViewById(R.id.v_rect2, notiView) ?: return@notice null
                NoticeViewBinding(noticeRoot, ivProfilePhoto, llDelete, llHide, tvDate, tvNotice, vRect, vRect2)
            }
            if (llNotiView == null) {
                ExceptionUtil.throwNullPointer(
                    "Missing required view with ID: " + notiView.resources.getResourceName(noticeViewId)
                )
                return
            }
            id = R.id.ll_plus
            val llPlus = ViewUtils.findChildViewById(R.id.ll_plus, view) as RelativeLayout? ?: return@bind null
            id = R.id.ll_preSticker
            val llPreSticker = ViewUtils.findChildViewById(R.id.ll_preSticker, view) as ConstraintLayout? ?: return@bind null
            id = R.id.ll_talk
            val talkView = ViewUtils.findChildViewById(R.id.ll_talk, view) ?: return@bind null
            // ll_talk is bound through ChatStickerPopupBinding instead of being checked view by
            // view.
            val llTalk = ChatStickerPopupBinding.bind(talkView)
            id = R.id.ll_talk_plus
            val talkPlusView = ViewUtils.findChildViewById(R.id.ll_talk_plus, view) ?: return@bind null
            var talkPlusId = R.id.imageView5
            // Same pattern for the plus panel: a missing child is reported by talkPlusId.
            val llTalkPlus = run talkPlus@{
                if (ViewUtils.findChildViewById(R.id.imageView5, talkPlusView) as ImageView? == null) return@talkPlus null
                talkPlusId = R.id.imageView6
                if (ViewUtils.findChildViewById(R.id.imageView6, talkPlusView) as ImageView? == null) return@talkPlus null
                talkPlusId = R.id.imageView7
                if (ViewUtils.findChildViewById(R.id.imageView7, talkPlusView) as ImageView? == null) return@talkPlus null
                talkPlusId = R.id.iv_plus_camera
                val ivPlusCamera = ViewUtils.findChildViewById(R.id.iv_plus_camera, talkPlusView) as RelativeLayout? ?: return@talkPlus null
                talkPlusId = R.id.iv_plus_gift
                val ivPlusGift = ViewUtils.findChildViewById(R.id.iv_plus_gift, talkPlusView) as ImageView? ?: return@talkPlus null
                talkPlusId = R.id.iv_plus_location
                val ivPlusLocation = ViewUtils.findChildViewById(R.id.iv_plus_location, talkPlusView) as RelativeLayout? ?: return@talkPlus null
                talkPlusId = R.id.iv_plus_photo
                val ivPlusPhoto = ViewUtils.findChildViewById(R.id.iv_plus_photo, talkPlusView) as RelativeLayout? ?: return@talkPlus null
                val talkPlusRoot = talkPlusView as LinearLayout
                talkPlusId = R.id.rl_plus_gift
                val rlPlusGift = ViewUtils.findChildViewById(R.id.rl_plus_gift, talkPlusView) as RelativeLayout? ?: return@talkPlus null
                talkPlusId = R.id.textView5
                if (ViewUtils.findChildViewById(R.id.textView5, talkPlusView) as TextView? == null) return@talkPlus null
                talkPlusId = R.id.textView6
                if (ViewUtils.findChildViewById(R.id.textView6, talkPlusView) as TextView? == null) return@talkPlus null
                talkPlusId = R.id.textView7
                if (ViewUtils.findChildViewById(R.id.textView7, talkPlusView) as TextView? == null) return@talkPlus null
                talkPlusId = R.id.tv_plus_gift
                val tvPlusGift = ViewUtils.findChildViewById(R.id.tv_plus_gift, talkPlusView) as TextView? ?: return@talkPlus null
                TalkPlusBinding(talkPlusRoot, ivPlusCamera, ivPlusGift, ivPlusLocation, ivPlusPhoto, rlPlusGift, tvPlusGift)
            }
            if (llTalkPlus == null) {
                ExceptionUtil.throwNullPointer(
                    "Missing required view with ID: " + talkPlusView.resources.getResourceName(talkPlusId)
                )
                return
            }
            id = R.id.progressBar2
            val progressBar2 = ViewUtils.findChildViewById(R.id.progressBar2, view) as ProgressBar? ?: return@bind null
            id = R.id.recyclerView
            val recyclerView = ViewUtils.findChildViewById(R.id.recyclerView, view) as RecyclerView? ?: return@bind null
            id = R.id.sample_message_layout
            val sampleMessageLayout = ViewUtils.findChildViewById(R.id.sample_message_layout, view) as LinearLayout? ?: return@bind null
            id = R.id.swipyrefreshlayout
            val swipyrefreshlayout = ViewUtils.findChildViewById(R.id.swipyrefreshlayout, view) as SwipeRefreshLayout? ?: return@bind null
            val rootLayout = view as ConstraintLayout
            id = R.id.title_bar
            if (ViewUtils.findChildViewById(R.id.title_bar, view) as LinearLayout? == null) return@bind null
            id = R.id.tv_club_member
            val tvClubMember = ViewUtils.findChildViewById(R.id.tv_club_member, view) as TextView? ?: return@bind null
            id = R.id.tv_first_sample
            val tvFirstSample = ViewUtils.findChildViewById(R.id.tv_first_sample, view) as TextView? ?: return@bind null
            id = R.id.tv_my_class
            val tvMyClass = ViewUtils.findChildViewById(R.id.tv_my_class, view) as TextView? ?: return@bind null
            id = R.id.tv_second_sample
            val tvSecondSample = ViewUtils.findChildViewById(R.id.tv_second_sample, view) as TextView? ?: return@bind null
            id = R.id.tv_thrid_sample
            val tvThridSample = ViewUtils.findChildViewById(R.id.tv_thrid_sample, view) as TextView? ?: return@bind null
            id = R.id.tv_title
            val tvTitle = ViewUtils.findChildViewById(R.id.tv_title, view) as TextView? ?: return@bind null
            ChatDetailBinding(
                rootLayout, backRippleView, btnSend, btnSticker,
                detailEmoticons, etInput, ivCropImageView, ivPreSticker, ivSmallNotice,
                ivTalkPolice, ivX, llBottomMsg, llInput, llMenu, llNotiView,
                llPlus, llPreSticker, llTalk, llTalkPlus, progressBar2, recyclerView,
                sampleMessageLayout, swipyrefreshlayout, tvClubMember, tvFirstSample,
                tvMyClass, tvSecondSample, tvThridSample, tvTitle
            )
        }
        // Reached when a top-level lookup failed. id still holds the id that was being looked up.
        if (chatBinding == null) {
            ExceptionUtil.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
            return
        }
        // binding is assigned before setContentView and before any listener is set, so every
        // callback created below can reach it.
        this.binding = chatBinding
        setContentView(view)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, BackPressCallback(this, 12))
        this.inputMethodManager = getSystemService("input_method") as InputMethodManager
        // progressDialog is created here, which is what sendMessage later checks with isShowing.
        this.progressDialog = ProgressDialog2(this)
        this.requestManager = Glide.with(this)
        val recyclerView = binding.recyclerView
        val bottomMsg = binding.llBottomMsg
        val notice = binding.llNotiView
        val talk = binding.llTalk
        this.inflater = getSystemService("layout_inflater") as LayoutInflater
        (notice.root as RelativeLayout).visibility = View.GONE
        binding.ivSmallNotice.visibility = View.GONE
        (notice.tvDate as TextView).typeface = FontManager.getMedium(baseContext)
        val typeface = Typeface.DEFAULT_BOLD
        binding.tvTitle.typeface = typeface
        binding.tvMyClass.visibility = View.GONE
        binding.tvMyClass.typeface = Typeface.DEFAULT
        binding.tvClubMember.typeface = typeface
        (binding.llTalkPlus.root as LinearLayout).visibility = View.GONE
        (bottomMsg.third as TextView).typeface = typeface
        (bottomMsg.first as RelativeLayout).visibility = View.GONE
        val manager = LinearLayoutManager(this)
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        manager.setOrientation(1)
        linearLayoutManager = manager
        recyclerView.setLayoutManager(manager)
        val viewPager = talk.emoticonsPager as ViewPager
        val linearLayout: ViewGroup = talk.llCategory as LinearLayout
        // The sticker pager starts on page 0, and its indicator follows it in sticker mode with a
        // grey stroke and a blue fill.
        viewPager.adapter = StickerViewAdapter(ChatPanelListener(binding, this))
        viewPager.currentItem = 0
        val circlePageIndicator = talk.stickerIndicator as CirclePageIndicator
        circlePageIndicator.setViewPager(viewPager)
        circlePageIndicator.setStickerMode(true)
        circlePageIndicator.setStrokeColor(Color.argb(255, 207, 207, 207))
        circlePageIndicator.setFillColor(Color.argb(255, 93, 210, 248))
        // Each category row is a square whose side is the dip_45 dimension in pixels.
        val categorySize = this.resources.getDimension(R.dimen.dip_45).toInt()
        var view12 = inflater.inflate(R.layout.chat_sticker_category_row, null)
        view12.layoutParams = LinearLayout.LayoutParams(categorySize, categorySize)
        var sticker_category_layout = StickerCategory(
            baseContext,
            view12,
            2131231471
        )
        stickerCategories.add(sticker_category_layout)
        linearLayout.addView(view12)
        // The tag is set after the row is added to stickerCategories, so the first row gets index
        // 0.
        view12.tag = stickerCategories.indexOf(sticker_category_layout)
        view12.setOnClickListener(ChatPanelClickListener(this, binding, 5))
        // performClick fires the listener attached just above, so the first category is selected
        // immediately. The listener has to be set before this call.
        view12.performClick()

        // The second row holds the GIF icon, starts hidden and unselected, and gets index 1 as its
        // tag. Its click listener is attached further down.
        view12 = inflater.inflate(R.layout.chat_sticker_category_row, null)
        view12.layoutParams = LinearLayout.LayoutParams(categorySize, categorySize)
        view12.visibility = View.GONE
        convertGifView = view12
        sticker_category_layout = StickerCategory(this.baseContext, convertGifView, R.drawable.icon_gif_select)
        sticker_category_layout.setState(false)
        this.stickerCategories.add(sticker_category_layout)
        linearLayout.addView(convertGifView)
        convertGifView.tag = this.stickerCategories.indexOf(sticker_category_layout)

        val adapterListener = ChatDetailListener(this, 1)
        val imageRequestManager = requestManager
        val chatAdapter = ChatMessageAdapter()
        // The adapter's collections start empty, and each field is set before the adapter is
        // attached to the RecyclerView.
        chatAdapter.timestamps = HashSet()
        chatAdapter.requestIds = HashSet()
        chatAdapter.messages = ArrayList()
        chatAdapter.clubMembers = ArrayList()
        chatAdapter.roleMembers = ArrayList()
        chatAdapter.isAdmin = false
        chatAdapter.hasCustomRow = true
        // These two sentinels mark an empty adapter. loadNextMessages checks latestCreatedAt against
        // Long.MIN_VALUE.
        chatAdapter.latestCreatedAt = Long.MIN_VALUE
        chatAdapter.earliestCreatedAt = Long.MAX_VALUE
        chatAdapter.imageLoader = null
        chatAdapter.activity = this
        chatAdapter.screenWidth = this.resources.displayMetrics.densityDpi
        chatAdapter.listener = adapterListener
        chatAdapter.currentUserId = AppPrefs.loadLoginInfo(this).userId
        chatAdapter.imageLoader = imageRequestManager
        chatAdapter.newMessageTextColor = Color.rgb(188, 186, 198)
        val dateHeight = this.resources.getDimension(R.dimen.dip_25).toInt()
        // -2 is WRAP_CONTENT and rule 14 is CENTER_HORIZONTAL. The new-message row is dip_25 tall
        // with a top margin of 27 pixels.
        val dateParams = RelativeLayout.LayoutParams(-2, dateHeight)
        chatAdapter.newMessageLayoutParams = dateParams
        dateParams.addRule(14)
        dateParams.topMargin = 27
        val noticeHeight = this.resources.getDimension(R.dimen.dip_25).toInt()
        // -1 is MATCH_PARENT, so the normal row spans the full width and is also centred.
        val noticeParams = RelativeLayout.LayoutParams(-1, noticeHeight)
        chatAdapter.normalLayoutParams = noticeParams
        noticeParams.addRule(14)
        // These shared flags are reset for every new screen, before the adapter is attached.
        ChatDetailFlags.previousLoaded = false
        ChatDetailFlags.nextLoaded = false
        this.chatDetailAdapter = chatAdapter
        recyclerView.adapter = chatAdapter

        val nSticker = binding.llNotiView
        val inputText = binding.etInput
        // The listener classes are shared, and the number passed to each one tells the instances
        // apart. Each number is tied to one view here.
        binding.recyclerView.addOnScrollListener(ChatScrollListener(this, binding))
        inputText.addTextChangedListener(ActivityTextWatcher(binding, 7))
        convertGifView.setOnClickListener(ChatDetailClickListener(this, 0))
        binding.swipyrefreshlayout.setOnRefreshListener(ChatPanelListener(this, binding))
        binding.backRippleView.setOnClickListener(ChatDetailClickListener(this, 1))
        (binding.llBottomMsg.first as RelativeLayout).setOnClickListener(ChatPanelClickListener(this, binding, 1))
        (nSticker.root as RelativeLayout).setOnClickListener(ChatPanelClickListener(this, binding, 2))
        (nSticker.llDelete as RelativeLayout).setOnClickListener(ChatDetailClickListener(this, 2))
        binding.ivSmallNotice.setOnClickListener(ChatPanelClickListener(binding, this, 3))
        (nSticker.llHide as RelativeLayout).setOnClickListener(ChatPanelClickListener(binding, this, 4))
        binding.llMenu.setOnClickListener(ChatDetailClickListener(this, 4))
        binding.btnSend.setOnClickListener(ChatDetailClickListener(this, 5))
        binding.btnSticker.setOnClickListener(ChatDetailClickListener(this, 3))
        binding.ivX.setOnClickListener(ChatDetailClickListener(this, 6))
        binding.llPlus.setOnClickListener(ChatDetailClickListener(this, 8))
        val talkPlus = binding.llTalkPlus
        (talkPlus.ivPlusPhoto as RelativeLayout).setOnClickListener(ChatDetailClickListener(this, 9))
        (talkPlus.ivPlusCamera as RelativeLayout).setOnClickListener(ChatDetailClickListener(this, 10))
        (talkPlus.ivPlusLocation as RelativeLayout).setOnClickListener(ChatDetailClickListener(this, 11))
        (talkPlus.rlPlusGift as RelativeLayout).setOnClickListener(GiftClickListener(this))
        binding.ivTalkPolice.setOnClickListener(ChatDetailClickListener(this, 12))
        binding.ivCropImageView.setOnClickListener(ChatDetailClickListener(this, 13))
        inputText.onFocusChangeListener = InputFocusListener(binding, this)
        inputText.setOnClickListener(ChatPanelClickListener(binding, this, 0))
        binding.tvFirstSample.setOnClickListener(QuickReplyClickListener(binding, 0))
        binding.tvSecondSample.setOnClickListener(QuickReplyClickListener(binding, 1))
        binding.tvThridSample.setOnClickListener(QuickReplyClickListener(binding, 2))
        // The extras are read after the listeners are set. Nothing uses them until onResume.
        this.targetUserId = getIntent().getStringExtra("UserID")
        this.clubId = getIntent().getStringExtra("ClubID")
        this.channelUrl = getIntent().getStringExtra("channelUrl")

        AppUtil.getMyStickerList(ChatDetailListener(this, 2))
        val pickerListener = ChatDetailListener(this, 0)
        val loginInfo = AppPrefs.loadLoginInfo(this)
        val map = hashMapOf<String, String?>("count" to "1")
        map["_session"] = loginInfo.session
        map["type"] = "talk"
        map["userId"] = loginInfo.userId
        // The PhotoPicker is created with the talk type and ChatDetailListener mode 0.
        // onActivityResult and onRequestPermissionsResult forward to it.
        this.chatPermissionHelper = PhotoPicker(this, pickerListener, "talk")
        // The spinner is shown and the send button hidden until loadPreviousMessages swaps them.
        binding.progressBar2.visibility = View.VISIBLE
        binding.btnSend.visibility = View.INVISIBLE
        // The long-toast layout is inflated under custom_toast_layout_id if the current layout has
        // that view, and with no parent otherwise. It then replaces the view of a short toast
        // showing the safe-conversation notice.
        val inflate = layoutInflater.inflate(
            R.layout.layout_long_toast,
            this.findViewById<View>(R.id.custom_toast_layout_id) as ViewGroup?
        )
        (inflate.findViewById<View>(R.id.text) as TextView).setText(R.string.talk_safe_conversation_notice)
        val toast = Toast.makeText(
            this.applicationContext,
            R.string.talk_safe_conversation_notice,
            Toast.LENGTH_SHORT
        )
        toast.view = inflate
        toast.show()
    }

    /**
     * Releases the rewarded ad, forgets the channel and unregisters the room listener that
     * onChatRoomEntered added, before the base class runs its own teardown.
     */
    override fun onDestroy() {
        this.rewardedAd?.destroy()
        this.rewardedAd = null
        this.channelUrl = null
        VelmeRen.removeChatRoomListener(this.tag)
        super.onDestroy()
    }

    /**
     * Stops the pending poll, saves the typed text for onResume, requests the unread count and
     * broadcasts 10035 through MessageHandlerManager. A NullPointerException while reading the
     * input resets the saved text to empty.
     */
    override fun onPause() {
        super.onPause()
        try {
            this.mainHandler.removeCallbacks(this.pollRunnable)
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
        }
        try {
            this.savedInputText = this.binding.etInput.getText().toString()
        } catch (exception: NullPointerException) {
            this.savedInputText = ""
        }
        VelmeRenUtils.getUnreadMessageCount()
        MessageHandlerManager.sendBroadcastEmpty(10035)
    }

    override fun onRequestPermissionsResult(
        i: Int,
        strArr: Array<out String>,
        iArr: IntArray
    ) {
        super.onRequestPermissionsResult(i, strArr, iArr)
        // 1106 answers the camera permission request and 1107 the gallery request. When granted,
        // both are handed to the helper.
        if (iArr.isEmpty() || iArr.any { it != PackageManager.PERMISSION_GRANTED }) {
            // Nothing is launched when the request was cancelled, which arrives as empty results,
            // or when any permission was refused.
            return
        }
        if (i == 1106) {
            if (this.chatPermissionHelper != null) {
                this.chatPermissionHelper!!.launchCamera(this)
            }
        } else if (i == 1107) {
            if (this.chatPermissionHelper != null) {
                this.chatPermissionHelper!!.launchPicker()
            }
        }
    }

    /**
     * Login is checked first. Next, a returned activity result suppresses one reload. Only a full
     * resume posts the poll and loads the room, the club or the profile. Saved input is restored
     * in every case, even after finish().
     */
    override fun onResume() {
        super.onResume()
        if (!AppPrefs.loadLoginInfo(this).isLogin) {
            finish()
        } else if (this.skipResumeLoad) {
            this.skipResumeLoad = false
        } else {
            try {
                // The poll is posted before the load, so it is already pending if the load below
                // throws.
                this.mainHandler.postDelayed(this.pollRunnable, 30000L)
                // A known channel goes straight to refreshChatRoom, and ResultDispatcher receives
                // the outcome. In that branch, isClubChat and the GIF row are left untouched.
                if (this.channelUrl != null && this.channelUrl!!.length != 0) {
                    VelmeRen.refreshChatRoom(this.channelUrl!!, ResultDispatcher(this, 5))
                } else {
                    // Example: a missing or empty ClubID gives a one-to-one chat with the GIF row
                    // shown, while ClubID "42" gives a club chat with the GIF row hidden.
                    val noClubId = this.clubId == null || this.clubId!!.length == 0
                    this.isClubChat = !noClubId
                    this.convertGifView.visibility = if (!noClubId) View.GONE else View.VISIBLE
                    if (this.isClubChat) {
                        loadClubDetail(this.channelUrl, this.clubId)
                    } else {
                        // One-to-one chat: the profile is loaded, the notice is hidden, and the
                        // gift entry in the plus panel is shown.
                        loadUserProfile(this.channelUrl, this.targetUserId)
                        val talkPlus = binding.llTalkPlus
                        (binding.llNotiView.root as RelativeLayout).visibility = View.GONE
                        binding.ivSmallNotice.visibility = View.GONE
                        (talkPlus.ivPlusGift as ImageView).visibility = View.VISIBLE
                        (talkPlus.tvPlusGift as TextView).visibility = View.VISIBLE
                    }
                }
            } catch (exception: Exception) {
                binding.tvTitle.text = ""
                binding.tvMyClass.visibility = View.GONE
            }
        }
        // Restores the text saved by onPause and places the cursor at its end.
        if (this.savedInputText.length > 0) {
            val editText = binding.etInput
            editText.setText(this.savedInputText)
            binding.etInput.setSelection(this.savedInputText.length)
        }
    }

    /**
     * Adds one message to the adapter and scrolls to the bottom. Errors are printed and swallowed.
     */
    fun addMessage(baseMessage: VelmeRenMessage) {
        try {
            this.chatDetailAdapter.addMessage(baseMessage)
            scrollToBottom()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Handles the outcome of entering a room: i == 0 together with a non-null room means success.
     * Calls that arrive after the screen is finishing or destroyed are ignored.
     */
    fun onChatRoomEntered(room: ChatRoom?, i: Int) {
        if (this.isFinishing || this.isDestroyed) {
            return
        }
        runCatching {
            if (i == 0 && room != null) {
                this.chatRoom = room
                // Previous messages are requested before the live listener is attached.
                loadPreviousMessages()
                // Any listener already registered under this tag is removed first, so only one
                // receiver stays registered for the tag even if the room is entered again.
                VelmeRen.removeChatRoomListener(this.tag)
                VelmeRen.addChatRoomListener(
                    this.tag,
                    ChatMessageReceiver(this, this)
                )
                return
            }
            // On failure, a dialog without a cancel button shows the code, and the input row is
            // hidden.
            val err = "ErrorCode : " + i
            val okText = this.getResources().getString(R.string.common_ok)
            val dialog = MessageDialog(this)
            dialog.title = "1km"
            dialog.message = err
            dialog.negativeText = null
            dialog.positiveText = okText
            dialog.onConfirm = null
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            this.binding.llInput.visibility = View.GONE
        }
    }

    /**
     * Shows the banned words found in the text and tells whether there were any
     */
    fun containsDenyWord(s: String): Boolean {
        // Quotes are stripped from each listed word, and matching is a case-sensitive substring
        // test. Example: the list "\"bad\"", "ugly" with the text "bad and ugly" gives the ban
        // text followed by a line "[bad, ugly]", and the method returns true.
        var stringBuilder = getString(R.string.common_ban_message) + "\n["
        var j = 0
        for (str in AuthorizeApiManager.mDenyWordList) {
            var str2 = str.replace("\"", "")
            if (s.contains(str2)) {
                if (j != 0) {
                    str2 = ", " + str2
                }
                stringBuilder += str2
                j++
            }
        }
        val error = stringBuilder + "]"
        if (j > 0) {
            // Before the dialog opens, the input is set back to the text that was checked.
            binding.etInput.setText(s)
            val appName = getString(R.string.app_name)
            val okText = getString(R.string.common_ok)
            val messageDialog = MessageDialog(this)
            messageDialog.title = appName
            messageDialog.message = error
            messageDialog.negativeText = null
            messageDialog.positiveText = okText
            messageDialog.onConfirm = null
            messageDialog.show()
        }
        return j > 0
    }

    /**
     * Asks the server whether the other user accepts the talk before sending
     */
    fun checkRejectThenSend(type: Int, gifUrl: String, latitude: String, longitude: String) {
        // Club chats need no check. The flag is cleared for good and sendMessage is called again,
        // and this time it gets past the check.
        if (isClubChat) {
            checkRejectFirst = false
            sendMessage(type, gifUrl, latitude, longitude)
            return
        }
        val autoNew = getSharedPreferences("OtherData", MODE_PRIVATE).getBoolean(
            "ChatPointAutoNew",
            false
        )
        // autoChatPointUse is Y when ChatPointAutoNew is stored as true, and N otherwise.
        val boolean = if (autoNew) "Y" else "N"
        val targetId = targetUserId
        // The four send arguments travel with TalkRejectCheckListener into the response handler.
        // Nothing is sent here, and checkRejectFirst stays set in this branch.
        val rejectCheckListener = TalkRejectCheckListener(this, type, gifUrl, latitude, longitude)
        val params = RequestParams.of("targetUserId", targetId, "autoChatPointUse", boolean)
        HttpUtils.sendPost(
            DefineUrlPath.BASE_API_URL + "/user/checkTalkReject.do",
            params, TalkRejectResponseHandler(rejectCheckListener, this, 22)
        )
    }

    /**
     * Show charge popup
     */
    fun showRefillDialog(reward: Boolean) {
        // With ChatPointAutoNew on, a dialog opens whose positive button uses DialogButtonListener
        // mode 0. Otherwise the shop opens with request code 2109, which onActivityResult handles.
        // reward selects the ..._and_reward_ad item type, and onActivityResult loads the rewarded
        // ad when the shop returns showAd.
        if (getSharedPreferences("OtherData", MODE_PRIVATE).getBoolean(
                "ChatPointAutoNew",
                false
            )
        ) {
            runCatching {
                val msg = getString(R.string.id_shop_renewal_176)
                val minimum = getString(R.string.id_shop_renewal_218)
                val positiveText = getString(R.string.id_shop_renewal_179)
                val purchased = getString(R.string.id_shop_renewal_178)
                val listener = DialogButtonListener(this, this, 0)

                val messageDialog = AlertDialogBuilder2(this)
                messageDialog.title = msg
                messageDialog.message = minimum
                messageDialog.negativeText = purchased
                messageDialog.positiveText = positiveText
                messageDialog.negativeListener = null
                messageDialog.positiveListener = listener
                messageDialog.show()
            }
            return
        }
        val intent = Intent(this, ShopBuyItemActivity::class.java)
        intent.putExtra(
            "shop_buy_item",
            if (reward) "type_item_chat_refill_in_chat_and_reward_ad" else "type_item_chat_refill_in_chat"
        )
        startActivityForResult(intent, 2109)
    }

    /**
     * Hide keyboard
     */
    fun hideKeyboard() {
        // Hides the keyboard for the input's window and moves focus to the message list, so the
        // input no longer holds focus.
        inputMethodManager.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
        isKeyboardShown = false
        binding.recyclerView.requestFocus()
    }

    /**
     * True when the last item is visible. With 10 items and a last visible position of 9 it is
     * true. On an empty list, findLastVisibleItemPosition returns -1 and itemCount - 1 is also -1,
     * so it is true as well.
     */
    val isAtBottom: Boolean
        get() = linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1
    /**
     * True when items lie beyond the last visible one. With 10 items it is true when the last
     * visible position is 7 and false when it is 9.
     */
    val canScrollDown: Boolean
        get() = linearLayoutManager.findLastVisibleItemPosition() < linearLayoutManager.itemCount - 1

}
