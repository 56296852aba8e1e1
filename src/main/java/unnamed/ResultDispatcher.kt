/*
 * Routes callbacks from several listener interfaces to many screens through one class: the byte
 * `type` picks the branch each callback takes, and with it the class that `target` is cast to. A
 * target and a type can be given together, or the secondary constructor can build an empty
 * collection as the target from the type alone. The callback methods (onResponse, onSuccess,
 * onFailure, onException) read no other state; each one switches on `type` and calls into the
 * target, so a target that does not match its type fails with a ClassCastException. The collection
 * targets serve addEntry, getOrPutCached and toString instead.
 */
package unnamed

import com.google.gson.JsonSyntaxException

import com.quavotor.onekm.OnekmApiListener
import android.app.Activity
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.velmeren.chat.ChatRoom

import emotion.onekm.MainTabActivity
import emotion.onekm.model.chat.ChatRefreshListener
import emotion.onekm.model.club.ClubCategoryInfo
import emotion.onekm.model.club.ClubCategoryJsonListener
import emotion.onekm.model.common.UploadListener
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.model.profile.ProfilePhotoInfo
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubPoliceActivity
import emotion.onekm.ui.club.activity.ClubSearchActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.ui.login.AuthorizeActivity
import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity

import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.ClassReference

import kotlinx.serialization.descriptors.SerialDescriptor

class ResultDispatcher(
    @JvmField val target: Any,
    val type: Byte
) : OnekmApiListener<Any?>, ChatListener2<Any?>, ClubCategoryJsonListener, ApiCallback, ChatMessageSink, UploadListener {

    private fun handleErrorG(code: Int, error: Exception) {}

    private fun handleErrorI(code: Int, error: Exception) {}

    private fun handleErrorJ(code: Int, error: Exception) {}

    private fun handleErrorK(code: Int, error: Exception) {}

    private fun handleMessageL(code: Int, message: String) {}
    /** Kind 27 (FaceTalk's WebRTC client): the parameters of its data channel. */
    @JvmField
    val dataChannelParameters: Any = target

    /**
     * Picks the target collection from the type: 14 gives a ConcurrentHashMap with initial
     * capacity 16, 17 a HashMap, 19 an ArrayList, and any other value a CopyOnWriteArrayList. For
     * example, ResultDispatcher(19) yields an empty ArrayList target, which suits addEntry and the
     * kind-19 toString.
     */
    constructor(sinkType: Byte) : this(
        when (sinkType) {
            14.toByte() -> ConcurrentHashMap<Any, Any>(16)
            17.toByte() -> HashMap<Any, Any>()
            19.toByte() -> ArrayList<Any>()
            else -> CopyOnWriteArrayList<Any>()
        },
        sinkType
    )

    /**
     * Passes msg on to the callback of the PhotoPicker target when that callback is set; if it is
     * null, the message is dropped without an error.
     */
    override fun Call(msg: String?) {
        val sink = (target as PhotoPicker).callback as ChatMessageSink?;
        if (sink != null) {
            sink.onMessage(msg)
        }
    }

    /**
     * Needs an ArrayList target and appends the pair as text, with the entry first and the value
     * second: addEntry(5, "size") adds "size=5", and a null value adds "size=null".
     */
    fun addEntry(value: Any?, entry: String) {
        (target as ArrayList<String?>).add(entry + "=" + value)
    }

    /**
     * Implements a two-level cache held in a ConcurrentHashMap target, keyed by descriptor and
     * then by key. A stored value is returned without calling factory, so factory runs only on a
     * miss, and its result is then saved for later calls.
     */
    fun getOrPutCached(
        descriptor: SerialDescriptor,
        key: DescriptorKey,
        factory: () -> Any
    ): Any {
        val cache: ConcurrentHashMap<SerialDescriptor, MutableMap<DescriptorKey, Any>> = target as ConcurrentHashMap<SerialDescriptor, MutableMap<DescriptorKey, Any>>;
        val byDescriptor: MutableMap<DescriptorKey, Any>? = cache.get(descriptor);
        // A missing inner map and a missing key within it both fall through to creating the value.
        if (byDescriptor != null) {
            val cached: Any? = byDescriptor.get(key);
            if (cached != null) {
                return cached;
            }
        }

        val created = factory();
        // Looks the inner map up again because byDescriptor may be null; if the descriptor has no
        // map yet, a new ConcurrentHashMap sized for 2 entries is registered before the value is
        // put.
        var combined: MutableMap<DescriptorKey, Any>? = cache.get(descriptor)
        if (combined == null) {
            combined = ConcurrentHashMap<DescriptorKey, Any>(2)
            cache.put(descriptor, combined)
        }
        combined.put(key, created)
        return created;
    }


    /**
     * Hands s to TaskRunnable2 of kind 19 and runs it on the ClubPoliceActivity's UI thread, so
     * the message is handled on the main thread.
     */
    override fun onMessage(s: String?) {
        (target as ClubPoliceActivity).runOnUiThread(TaskRunnable2(this, s, 19.toByte()));
    }

    companion object Helpers {
        /**
         * Volatile, so a dispatcher stored here by one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: ResultDispatcher? = null

        /**
         * A projection holding the single column name "_data".
         */
        @JvmField
        val dataProjection: Array<String> = arrayOf("_data")
    }

    /**
     * Fills two parallel arrays, ids and names, where index i in both comes from categories[i].
     * For example, a list of (3, "Sports") and (7, "Music") gives ids [3, 7] and names ["Sports",
     * "Music"], and an empty list gives two zero-length arrays.
     */
    override fun onCategoryData(categories: ArrayList<ClubCategoryInfo>) {
        (target as ClubAddActivity).categoryIds = (IntArray(categories.size))
        (target as ClubAddActivity).categoryNames = (arrayOfNulls(categories.size));
        for (i in categories.indices) {
            val category: ClubCategoryInfo = categories.get(i) as ClubCategoryInfo;
            (target as ClubAddActivity).categoryIds!![i] = category.id;
            (target as ClubAddActivity).categoryNames!![i] = category.name;
        }
    }

    override fun onException(code: Int, error: Exception?) {
        // Kind 25 passes the error on to its ResponseListener. Kind 26 reports a null token so
        // that the ChatRefreshListener still gets an answer. Kinds 7, 10 and 21, and any kind not
        // listed, ignore the error.
        when (type) {
            25.toByte() -> {
                (target as ResponseListener).onException(code, error);

            }
            7.toByte() -> {}
            10.toByte() -> {}
            21.toByte() -> {}
            26.toByte() -> {
                (target as ChatRefreshListener).Result(null);
            }
        }
    }

    /**
     * Kind 5 clears the chat input and hides the sample-message layout; every other kind treats
     * the target as a PoliceActivity and calls submitReport.
     */
    override fun onFailure(code: Int, error: Exception?) {
        when (type) {
            5.toByte() -> {
                val activity = target as ChatDetailActivity;
                activity.binding.etInput.setText("");
                activity.binding.sampleMessageLayout.setVisibility(View.GONE);

            }
            else -> {
                val activity = target as PoliceActivity;
                activity.submitReport();

            }
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        when (type) {
            4.toByte() -> {
                val activity = target as AuthorizeActivity;
                // The loading dialog is dismissed before the error code is checked, so it closes
                // even for code -7, which shows no message. Kinds other than 4 ignore the failure.
                if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss();
                }
                // Code -7 shows no message. -3 (no such id) goes to the id field, and any other
                // code goes to the password field.
                if (code != -7) {
                    if (code == -3) {
                        activity.binding.idErrorTextView.setText(msg);
                        activity.showFirstError(2);
                    } else {
                        activity.binding.passwordErrorTextView.setText(msg);
                        activity.showSecondError(2);
                    }
                }

            }
            else -> {}
        }
    }

    override fun onResponse(value: Any?) {
        // Each kind reads value as a String; any other type fails at the cast.
        when (type) {
            25.toByte() -> {
                val json = value as String;
                (target as ResponseListener).onResponse(json);

            }
            7.toByte() -> {
                val json = value as String;
                val activity = target as ClubDetailActivity;
                // A true result from parse leads to the error alert, and otherwise the
                // pull-to-refresh spinner is stopped if the layout exists. In both cases the
                // adapter's refresh callback is then set back to the activity's item listener.
                if (activity.commentHandler.parse(json)) {
                    activity.commentHandler.showErrorAlert(activity);
                } else {
                    if (activity.refreshLayout != null) activity.refreshLayout!!.setRefreshing(false);
                }
                activity.adapter.refreshCallback = activity.itemListener

            }
            10.toByte() -> {
                val json = value as String;
                val activity = target as ClubSearchActivity;
                if (activity.responseParser.parse(json)) {
                    activity.responseParser.showErrorAlert(activity);
                }

            }
            // Parses the body with Gson and stores a non-empty anon_id in the MainTabActivity's
            // preferences under "TenorGifAnonId". Any exception during parsing or reading is
            // printed, and the stored value is left as it was.
            21.toByte() -> {
                val body = value as String;
                try {
                    val gifResponse: RequestParams =
                        Gson().fromJson<RequestParams>(
                            body,
                            RequestParams::class.java
                        );
                    val anonId: String? = gifResponse.get("anon_id").getAsString();
                    if (anonId != null && anonId.length != 0) {
                        AppPrefs.putOtherString(
                            target as MainTabActivity,
                            "TenorGifAnonId",
                            anonId
                        );
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }

            }
            26.toByte() -> {
                val body = value as String;
                // A body without the text "result" reaches no listener at all. When the text is
                // present, the token starts as "" and stays "" if any step of the JSON path
                // result.velmerenToken fails, so this path reports an empty string where
                // onException reports null.
                if (body.contains("result")) {
                    var token: String? = "";
                    try {
                        token =
                        Gson().fromJson(body, ChatMessageData::class.java).getAsJsonObject()
                            .get("result").getAsJsonObject()
                            .get("velmerenToken").getAsString();
                    } catch (ignored: Exception) {
                    }
                    (target as ChatRefreshListener).Result(token);
                }

            }
            else -> {
                // For any kind not listed above, the target is a ProfileFavoriteListActivity.
                val json = value as String;
                val activity = target as ProfileFavoriteListActivity;
                if (activity.likeListHandler.parse(json)) {
                    // On a "COMMON" error, clears the empty flag of the tab being shown and
                    // refreshes it. If showingMe is true, isMe is 1, so meEmpty becomes false and
                    // updateTabState(1) runs; otherwise sayEmpty becomes false and
                    // updateTabState(0) runs.
                    if (activity.likeListHandler.getErrorCode() == "COMMON") {
                        val isMe = if (activity.showingMe) 1 else 0;
                        if (isMe == 0) {
                            activity.sayEmpty = false;
                        } else {
                            activity.meEmpty = false;
                        }
                        activity.updateTabState(isMe);
                    }
                }

            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            5.toByte() -> {
                val room = result as ChatRoom;
                val activity = target as ChatDetailActivity;
                // Whether the room is a club room decides the rest of this branch; the GIF convert
                // view is hidden for clubs and shown for all other rooms.
                activity.isClubChat = ChatRoomHelper.isClubRoom(room);
                activity.convertGifView.setVisibility(
                    if (activity.isClubChat) View.GONE else View.VISIBLE,
                );
                // Non-club rooms load the other user's profile, hide the club notice banner and its
                // small icon, and show the gift entry of the plus panel, which clubs hide.
                if (activity.isClubChat) {
                    // Club rooms load the club detail from the channel URL and club id instead of
                    // a user profile.
                    activity.loadClubDetail(
                        activity.channelUrl,
                        activity.clubId,
                    )
                } else {
                    activity.loadUserProfile(activity.channelUrl, activity.targetUserId);
                    val binding: ChatDetailBinding = activity.binding;
                    val cb: TalkPlusBinding = binding.llTalkPlus;
                    val layoutGif: RelativeLayout = binding.llNotiView.root as RelativeLayout;
                    layoutGif.setVisibility(View.GONE);
                    binding.ivSmallNotice.setVisibility(View.GONE);
                    val two: ImageView = cb.ivPlusGift as ImageView;
                    two.setVisibility(View.VISIBLE);
                    val txtClub: TextView = cb.tvPlusGift as TextView;
                    txtClub.setVisibility(View.VISIBLE);
                }

            }
            4.toByte() -> {
                val info = result as LoginInfo;
                val activity = target as AuthorizeActivity;
                // The loading dialog is closed before login continues.
                if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss();
                }
                // An unverified phone number is only reported with 10001; onLoginSuccess still
                // runs in both cases.
                if (!info.phoneNumberVerified) {
                    ErrorReporter2.report(10001);
                }
                activity.onLoginSuccess(info);

            }
            // Kind 23 (the unnamed MyProfileFragment's photo info) belongs to the other version of the
            // main tabs; it stands in ResultDispatcherOtherVersion.kt, out of the build.
            23.toByte() -> throw IllegalArgumentException("ResultDispatcher kind 23 belongs to the other version of the main tabs, kept in ResultDispatcherOtherVersion.kt, out of the build")
            else -> {
                // Any kind not listed treats result as a ChatRoom and asks for its previous
                // messages by timestamp. Long.MAX_VALUE is the largest timestamp a Long can hold,
                // and the results go to a CallbackAdapter3 built with this dispatcher and kind 28.
                val room = result as ChatRoom;
                room.getPreviousMessagesByTimestamp(
                    Long.MAX_VALUE,
                    CallbackAdapter3(this, 28.toByte()),
                );
            }
        }
    }

    override fun toString(): String {
        when (type) {
            // Kind 19 prints the list contents, so after addEntry(5, "size") it gives "[size=5]".
            // Every other kind falls back to the default Object text.
            19.toByte() -> {
                return (target as ArrayList<*>).toString();

            }
            else -> return super.toString();
        }
    }
}
