/*
 * Routes asynchronous results back into the chat detail screen: a chat-item purchase result, an
 * image CDN lookup, a message resend, a sticker list and a notice. Every callback reads or changes
 * state owned by the activity (its chat room, sticker category list, inflater and bound views), so
 * results should arrive while that activity is still alive. The kind byte passed to the
 * constructor is stored but not read by any of these callbacks.
 */
package unnamed

import emotion.onekm.utils.http.FileDownLoadHandler
import emotion.onekm.utils.StickerUtils
import emotion.onekm.utils.file.FileManager
import emotion.onekm.define.GlobalVariable

import emotion.onekm.define.DefineUrlPath

import android.widget.LinearLayout
import android.widget.Toast
import com.velmeren.chat.VelmeRenMessage
import emotion.onekm.R
import emotion.onekm.model.chat.ChatCdnHandler
import emotion.onekm.model.chat.ChatNoticeInfo
import emotion.onekm.model.chat.ChatNoticeListener
import emotion.onekm.model.chat.ChatVelmeRenResendListener
import emotion.onekm.model.sticker.StickerCategory
import emotion.onekm.model.sticker.StickerListInfo
import emotion.onekm.model.sticker.StickerListJsonListener
import emotion.onekm.model.store.BuyChatItemOneJsonListener
import emotion.onekm.ui.chat.ChatDetailActivity

class ChatDetailListener(
    val activity: ChatDetailActivity,
    val kind: Byte,
    ) :
    ChatMessageSink,
    ChatVelmeRenResendListener,
    StickerListJsonListener,
    ChatNoticeListener,
    BuyChatItemOneJsonListener
{
    override
    // The value must not be null because `!!` throws NullPointerException. Only true shows the
    // toast and resends; false does nothing.
    fun call(p: Boolean?) {
      if (p!!){
          // The price is spread as a vararg into getString so that it fills the placeholder in the
          // finish message.
          val formatArgs = arrayOf<Any?>(GlobalVariable.gChatPrice)
          Toast.makeText(
              activity, activity.getString(
                  R.string.chat_item_charging_one_finish,
                  *formatArgs
              ), Toast.LENGTH_SHORT
          ).show()
          // The held message is still in the input, so it is sent again as the send button does.
          activity.sendMessage(0, "", "", "")
      }
    }
    override
    // The incoming string is posted as the single "imageUrls" parameter. The reply passes through
    // DialogCallback (kind 23) to ChatCdnHandler, which forwards it to MultiTypeCallback2 with
    // kind 7.
    fun onMessage(str: String?) {
        val baseContext = activity.baseContext
        val callback = MultiTypeCallback2(activity, 7)
        // Requests are only sent with a logged-in session
        if (AppPrefs.loadLoginInfo(baseContext).session.length == 0) {
            // With an empty session, no request is made and no callback ever runs.
            return
        }
        val listener = ChatCdnHandler(callback)
        val params = RequestParams.of("imageUrls", str)
        HttpUtils.sendPost(BuilderUtil.appendToString(StringBuilder(), DefineUrlPath.BASE_API_URL, "/image/cdnUrlInfo.do"), params, DialogCallback(listener, 23))
    }

    // A null message is ignored. If the activity has no chat room yet, the message is not sent
    // either.
    override fun resendMessage(velmeRenMessage: VelmeRenMessage?) {
        if (velmeRenMessage != null) {
            val chatRoom = activity.chatRoom
            chatRoom?.sendUserMessage(velmeRenMessage, MultiTypeCallback(activity, velmeRenMessage, 6))
            return
        }
    }

    // Each sticker adds one category row to llCategory in list order. Calling this twice with the
    // same list adds the rows twice.
    override fun stickerList(arrayList: ArrayList<StickerListInfo>) {
        for (item in arrayList) {
            val stickerListInfo = item as StickerListInfo
            val baseContext = activity.baseContext
            val stickerCategories = activity.stickerCategories

            // A download starts only for stickers that chkSticker reports as missing. The row
            // below is added in the same pass either way.
            if (!StickerUtils.chkSticker(baseContext, stickerListInfo.stickerId)) {
                activity.baseContext
                AppUtil.downloadSticker(
                    stickerListInfo.stickerId,
                    FileManager(activity.baseContext).getStickerPath(),
                    FileDownLoadHandler())
            }

            val view = activity.inflater.inflate(R.layout.chat_sticker_category_row, null)
            // Width and height both come from dip_45, and toInt truncates any fractional pixels.
            view.layoutParams = LinearLayout.LayoutParams(
                view.resources.getDimension(R.dimen.dip_45).toInt(),
                view.resources.getDimension(R.dimen.dip_45).toInt())
            val viewHolder = StickerCategory(
                view,
                stickerListInfo.stickerId,
                StickerUtils.getNormalIconPath(activity.baseContext, stickerListInfo.stickerId),
                StickerUtils.getOverIconPath(activity.baseContext, stickerListInfo.stickerId))
            stickerCategories.add(viewHolder)
            // The tag holds the holder's index in the activity's list, looked up after adding. If
            // an equal holder is already present, indexOf returns the earlier position.
            view.tag = stickerCategories.indexOf(viewHolder)
            (activity.binding.llTalk.llCategory as LinearLayout).addView(view)
            view.setOnClickListener(ChatDetailClickListener(activity, 7))
        }
    }

    // The notice is passed on unchanged, even when it is null.
    override fun call(info: ChatNoticeInfo?) {
        activity.showNotice(info)
    }

}
