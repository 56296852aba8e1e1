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

/**
 * Each interface method switches on type, which decides what target is cast to and which branch
 * runs. A target of the wrong class fails with ClassCastException.
 */
class ResultDispatcher(
    val target: Any,
    val type: Byte
) : Listener, OnekmApiListener<Any?>, ChatListener2<Any?>, ClubCategoryJsonListener, RequestCallback<Any?>, ChatMessageSink, ComponentCallback, ResultListener, UploadListener {

    /**
     * Builds one segment array per interval between consecutive positions and tags the dispatcher
     * with type 3.
     */
    constructor(
        tensionModes: IntArray,
        positions: FloatArray,
        valuesMatrix: Array<FloatArray>
    ) : this(buildSegments(tensionModes, positions, valuesMatrix), 3)

    private fun handleErrorG(code: Int, error: Exception) {}

    private fun handleErrorI(code: Int, error: Exception) {}

    private fun handleErrorJ(code: Int, error: Exception) {}

    private fun handleErrorK(code: Int, error: Exception) {}

    constructor(loader: ClassLoader) : this(loader, 12)

    private fun handleMessageL(code: Int, message: String) {}
    /**
     * The map or list chosen here becomes target. Type 19 makes toString print the list's
     * contents.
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

    override fun Call(msg: String?) {
        val sink = (target as PhotoPicker).callback as ChatMessageSink?;
        if (sink != null) {
            sink.onMessage(msg)
        }
    }

    /**
     * The last path segment of the image URI is bound as image_id. Kind 1 is the MediaStore mini
     * thumbnail, and the projection returns only the _data column.
     */
    override fun queryThumbnail(waitForThumbnailId: Uri): Cursor? {
        var args = arrayOf(waitForThumbnailId.getLastPathSegment(),)
        return (target as ContentResolver).query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            dataProjection,
            "kind = 1 AND image_id = ?",
            args,
            null
        )
    }

    override fun applyTypeface(typeface: Typeface?) {
        val holder = target as TypefaceHolder;
        if (holder.matches(typeface)) {
            holder.setDirty(false)
        }
    }

    /**
     * A null value is stored as "entry=null". For example, value 5 and entry "a" give "a=5".
     */
    fun addEntry(value: Any?, entry: String) {
        (target as ArrayList<String?>).add(entry + "=" + value)
    }

    override fun create(): Any {
        val cfg = target as SerializerConfig;
        return Serializer(
            cfg.cacheHolder as CacheHolder,
            cfg.contextModule as ContextModule
        )
    }

    fun registerWindowLayoutListener(
        cls: Any,
        java: ClassReference,
        cb: Activity,
        listener: LayoutCallback
    ): ListenerRegistration {
        // Everything is resolved through target's class loader by name, so no compile-time link to
        // Consumer or to cls's type is needed.
        val dd: ProxyInvocationHandler = ProxyInvocationHandler(java, listener)
        val listenerProxy: Any =
            Proxy.newProxyInstance(target as ClassLoader, arrayOf<Class<*>>(
                (target as ClassLoader).loadClass("java.util.function.Consumer")
            ), dd)
        cls.javaClass.getMethod(
            "addWindowLayoutInfoListener",
            Activity::class.java,
            (target as ClassLoader).loadClass("java.util.function.Consumer")
        ).invoke(cls, cb, listenerProxy)
        // The remove method is looked up now. Unregistering must pass this same proxy instance, so
        // the registration keeps both.
        val method: Method =
            cls.javaClass.getMethod(
                "removeWindowLayoutInfoListener",
                (target as ClassLoader).loadClass("java.util.function.Consumer")
            )
        return ListenerRegistration(method, cls, listenerProxy);
    }

    fun toJsonString(value: Any?): String {
        val out: StringWriter = StringWriter()
        try {
            val json: JsonWriter2 =
                JsonWriter2(out, (target as JsonWriterConfig).indent, (target as JsonWriterConfig).separator, (target as JsonWriterConfig).lenient, (target as JsonWriterConfig).escapeHtml)
            json.writeValue(value)
            json.finish()
            json.writer.flush()
        } catch (ignored: IOException) {
            // Unexpected. The sink is a StringWriter.
        }
        return out.toString()
    }

    fun getOrPutCached(
        descriptor: SerialDescriptor,
        key: DescriptorKey,
        factory: () -> Any
    ): Any {
        // Lookup and insert are separate steps, so concurrent callers can each run factory for one
        // key. The last put is what later lookups see.
        val cache: ConcurrentHashMap<SerialDescriptor, MutableMap<DescriptorKey, Any>> = target as ConcurrentHashMap<SerialDescriptor, MutableMap<DescriptorKey, Any>>;
        val byDescriptor: MutableMap<DescriptorKey, Any>? = cache.get(descriptor);
        if (byDescriptor != null) {
            val cached: Any? = byDescriptor.get(key);
            if (cached != null) {
                return cached;
            }
        }

        val created = factory();
        var combined: MutableMap<DescriptorKey, Any>? = cache.get(descriptor)
        if (combined == null) {
            // Each descriptor starts with a small concurrent map, because few keys are expected
            // per descriptor.
            combined = ConcurrentHashMap<DescriptorKey, Any>(2)
            cache.put(descriptor, combined)
        }
        combined.put(key, created)
        return created;
    }


    /**
     * Work is handed to the activity's UI thread; TaskRunnable2 with type 19 handles the message
     * there.
     */
    override fun onMessage(s: String?) {
        (target as ClubPoliceActivity).runOnUiThread(TaskRunnable2(this, s, 19.toByte()));
    }

    companion object Helpers {
        /**
         * Volatile so a value written on one thread is seen by readers on others.
         */
        @Volatile
        @JvmField
        var instance: ResultDispatcher? = null

        @JvmField
        val dataProjection: Array<String> = arrayOf("_data")
    }

    /**
     * Both arrays are allocated at full size before filling and share indices. An empty list
     * leaves two zero-length arrays.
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
        when (type) {
            // Only type 25 forwards the error. Type 26 reports it as a null token; other types
            // ignore it.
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

    override fun onFailure(code: Int, error: Exception?) {
        when (type) {
            // Type 5 resets the input and hides the empty view. Every other type treats target as
            // a PoliceActivity.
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
                // The loading dialog is dismissed before any error is shown.
                if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss();
                }
                // Code -7 shows no message. -4 goes to the id field, and any other code goes to
                // the password field.
                if (code != -7) {
                    if (code == -4) {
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
        when (type) {
            25.toByte() -> {
                val json = value as String;
                (target as ResponseListener).onResponse(json);

            }
            7.toByte() -> {
                val json = value as String;
                val activity = target as ClubDetailActivity;
                // A true parse result means an error alert. The refresh spinner is stopped only on
                // success, and the item listener is reattached either way.
                if (activity.commentHandler.parse(json)) {
                    activity.commentHandler.showErrorAlert(activity);
                } else {
                    if (activity.refreshLayout != null) activity.refreshLayout!!.setRefreshing(false);
                }
                activity.adapter.listener = activity.itemListener

            }
            10.toByte() -> {
                val json = value as String;
                val activity = target as ClubSearchActivity;
                if (activity.responseParser.parse(json)) {
                    activity.responseParser.showErrorAlert(activity);
                }

            }
            21.toByte() -> {
                val body = value as String;
                try {
                    val gifResponse: RequestParams =
                        Gson().fromJson<RequestParams>(
                            body,
                            RequestParams::class.java
                        );
                    // Only a non-empty id is stored. Any exception is printed and leaves the
                    // stored id unchanged.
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
                // A body without "result" produces no callback at all. An unreadable body yields
                // an empty token.
                if (body.contains("result")) {
                    var token: String? = "";
                    try {
                        token =
                        Gson().fromJson(body, ChatMessageData::class.java).getAsJsonObject()
                            .get("result").getAsJsonObject()
                            .get("velmerenToken").getAsString();
                    } catch (ignored: JsonSyntaxException) {
                    }
                    (target as ChatRefreshListener).Result(token);
                }

            }
            else -> {
                val json = value as String;
                val activity = target as ProfileFavoriteListActivity;
                if (activity.likeListHandler.parse(json)) {
                    // Only the COMMON error code marks the tab being shown as not empty; isMe is 1
                    // for the "me" tab.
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
                activity.isClubChat = ChatRoomHelper.isClubRoom(room);
                activity.convertGifView.setVisibility(
                    if (activity.isClubChat) View.GONE else View.VISIBLE,
                );
                // Non-club rooms load the other user's profile, hide the club notice banner and its
                // small icon, and show the gift entry of the plus panel, which clubs hide.
                if (activity.isClubChat) {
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
                if (activity.loadingDialog != null && activity.loadingDialog!!.isShowing()) {
                    activity.loadingDialog!!.dismiss();
                }
                // An unverified phone is reported, but login still proceeds.
                if (!info.phoneNumberVerified) {
                    ErrorReporter2.report(10001);
                }
                activity.onLoginSuccess(info);

            }
            23.toByte() -> {
                val info = result as ProfilePhotoInfo;
                val vm = target as MyProfileViewModel;
                vm.updatePhotoInfo(info);

            }
            else -> {
                val room = result as ChatRoom;
                // With Long.MAX_VALUE as the bound, every message is older, so the page starts at
                // the newest.
                room.getPreviousMessagesByTimestamp(
                    Long.MAX_VALUE,
                    CallbackAdapter3(this, 28.toByte()),
                );
            }
        }
    }

    override fun toString(): String {
        when (type) {
            19.toByte() -> {
                return (target as ArrayList<*>).toString();

            }
            else -> return super.toString();
        }
    }
}

private fun buildSegments(
    tensionModes: IntArray,
    positions: FloatArray,
    valuesMatrix: Array<FloatArray>
): Array<Array<CurveSegment>> {
    // positions and valuesMatrix need segCount + 1 entries and tensionModes needs segCount. Fewer
    // than two positions gives an empty result.
    val segCount = positions.size - 1
    val result = ArrayList<Array<CurveSegment>>()
    var mode1 = 1
    var mode2 = 1

    for (i in 0 until segCount) {
        val tm = tensionModes[i]
        // Unknown codes keep the previous segment's mode. Codes 0, 4 and 5 leave mode2 alone, so a
        // later code 3 toggles from the last mode 1 or 2.
        when (tm) {
            0 -> mode1 = 3
            // Example: codes [3, 3, 1, 3] give modes 2, 1, 1, 2.
            1 -> { mode2 = 1; mode1 = mode2 }
            2 -> { mode2 = 2; mode1 = mode2 }
            3 -> {
                // Alternates between modes 1 and 2 on consecutive segments
                mode2 = if (mode2 != 1) 1 else 2
                mode1 = mode2
            }
            4 -> mode1 = 4
            5 -> mode1 = 5
            else -> {
            }
        }

        val v = valuesMatrix[i]
        val nv = valuesMatrix[i + 1]
        val t1 = positions[i]
        val t2 = positions[i + 1]
        // Values are read as (x, y) pairs. Each pair runs from this row to the same pair in the
        // next row.
        val dim = v.size / 2
        val extraDim = v.size % 2
        val segArray = Array<CurveSegment>(dim + extraDim) { idx ->
            val sx = v[idx * 2]
            val sy = v[idx * 2 + 1]
            val ex = nv[idx * 2]
            val ey = nv[idx * 2 + 1]
            CurveSegment(mode1, t1, t2, sx, sy, ex, ey)
        }
        result.add(segArray)
    }
    return result.toTypedArray()
}
