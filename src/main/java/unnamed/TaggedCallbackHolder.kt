/*
 * Gathers many unrelated callback and listener roles into one class. Behaviour is chosen by the
 * constructor used and the kind byte. The untyped primary and secondary slots hold whatever that
 * constructor stored, and each method casts them to the types it needs, so calling a method on an
 * instance built for another role throws ClassCastException. The ExoPlayer media and DRM callbacks
 * first go through resolveWindowId and then post their work to a HandlerWrapper. The chat,
 * purchase, review and SMS callbacks branch on kind inside onException, onResponse and onSuccess.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaCodec
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkDatabase_Impl
import com.android.billingclient.api.Purchase
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.HandlerWrapper
import com.google.android.exoplayer2.util.TraceUtil
import com.google.android.exoplayer2.util.Util
import com.velmeren.VelmeRen
import com.velmeren.chat.ChatRoom
import com.velmeren.chat.VelmeRenMessage
import emotion.onekm.R
import emotion.onekm.model.alarm.AlarmApiManager
import emotion.onekm.model.chat.ChatRejectListener
import emotion.onekm.model.club.ClubSayCommentListJsonHandler
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.model.say.SayShareJsonHandler
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubDetailActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity
import emotion.onekm.utils.EvaluateActivity
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.Executor
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONArray

class TaggedCallbackHolder(kind: Byte) : ApiCallback, VelmeRen.CallbackListener<Any?>, Subtitle, gk0, jf1,
    MediaSourceEventListener, t42, Callback, a97, DrmSessionEventListener {
    /**
     * Fixed at construction. onException, onResponse(Any?), onSuccess and toString branch on it,
     * so it must match what was stored in primary and secondary.
     */
    @JvmField
    val kind: Byte = kind

    /**
     * First untyped slot. Its type depends on the constructor, for example a Handler for post, a
     * Cue array for getCues, or a PurchaseViewModel for the default purchase branches.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, the partner of primary. Subtitle methods read it as a sorted LongArray
     * of event times, the media event callbacks as gs4, and the OkHttp callbacks as bh5.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Generic form used by roles with no dedicated constructor, such as kind 7, 13, 22 or 23,
     * where primary and secondary carry the callback's context.
     */
    constructor(primary: Any?, secondary: Any?, kind: Byte) : this(kind) {
        this.primary = primary
        this.secondary = secondary
    }

    // Stores the values swapped: second goes to primary, first to secondary.
    constructor(kind: Byte, first: Any?, second: Any?, flag: Boolean) : this(kind) {
        primary = second
        secondary = first
    }

    /**
     * Kind 24. createImageRequest later reads primary as oo7 and secondary as zpc. The loader
     * argument is not stored.
     */
    constructor(loader: pa6, callbacks: oo7) : this(24.toByte()) {
        primary = callbacks
        val sdk = Build.VERSION.SDK_INT
        // For example, SDK 28 with d.a false gives qn3(true), SDK 27 gives cb4(), and SDK 25 or
        // d.a true gives qn3(false).
        secondary = if (sdk >= 26 && !d.a) {
            if (sdk != 26 && sdk != 27) qn3(true) else cb4()
        } else {
            qn3(false)
        }
    }

    companion object {
        /**
         * Shared fw4 instance stored as secondary by the kind 1 constructor, so every such holder
         * refers to the same object.
         */
        @JvmField
        val sentinel = fw4(15.toByte())

        @JvmStatic
        fun buildFailure(wm: wm3, e: Throwable): ad2 {
            return ad2(null, wm, e)
        }

        // Writes each string as a quoted, escaped JSON string and keeps the encoded bytes.
        @JvmStatic
        fun escapeAndEncode(vararg paths: String): TaggedCallbackHolder? {
            // An IOException during encoding is passed to dh.m and the method returns null instead
            // of a holder.
            try {
                val encoded = arrayOfNulls<ByteString>(paths.size)
                val buffer = Buffer()
                for (index in paths.indices) {
                    val value = paths[index]
                    // Indexed by character code for characters below 0x80. A null entry means the
                    // character is written unchanged.
                    val replacements = q14.e
                    buffer.writeByte(34)
                    val length = value.length
                    var last = 0
                    for (pos in 0 until length) {
                        val ch = value[pos]
                        val replacement: String?
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code]
                            if (replacement == null) {
                                continue
                            }
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else if (ch == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Flushes the unchanged run since the last replacement before writing the
                        // replacement itself.
                        if (last < pos) {
                            buffer.writeUtf8(value, last, pos)
                        }
                        buffer.writeUtf8(replacement)
                        last = pos + 1
                    }
                    if (last < length) {
                        buffer.writeUtf8(value, last, length)
                    }
                    buffer.writeByte(34)
                    // Discards the byte written at the start of this string, so each encoded entry
                    // holds the escaped text followed only by the closing byte.
                    buffer.readByte()
                    // Reads every remaining byte, which also empties the shared buffer before the
                    // next path is written.
                    encoded[index] = buffer.readByteString(buffer.size)
                }
                val names = paths.clone()
                // Options keeps the encoded values in argument order, so option index i matches
                // names[i]. The result is a kind 16 holder with the cloned names in primary and
                // the Options in secondary.
                return TaggedCallbackHolder(names, Options.of(*encoded.requireNoNulls()), 16.toByte())
            } catch (e: IOException) {
                dh.m(e)
                return null
            }
        }
    }

    /**
     * Kind 3 holder with two fresh Rect instances in primary and secondary.
     */
    constructor() : this(3.toByte()) {
        primary = Rect()
        secondary = Rect()
    }

    /**
     * Kind 20 gets two empty JSONArrays, which toString prints. Any other kind gets two dv values
     * tagged 0 and 1 that share outstandingTokens, and h reads these through get() as
     * HandlerThreads.
     */
    constructor(kind: Byte, outstandingTokens: Int) : this(kind) {
        when (kind) {
            20.toByte() -> {
                primary = JSONArray()
                secondary = JSONArray()
            }

            else -> {
                primary = dv(0.toByte(), outstandingTokens)
                secondary = dv(1.toByte(), outstandingTokens)
            }
        }
    }

    /**
     * Kind 0. Keeps the database and a cx1 built from the same database with tag 3.
     */
    constructor(database: WorkDatabase_Impl) : this(0.toByte()) {
        primary = database
        secondary = cx1(database, 3.toByte())
    }

    constructor(store: fm2) : this(1.toByte()) {
        primary = store
        secondary = sentinel
    }

    /**
     * Kind 14. Stores the e69 source in primary and the e69 class object in secondary.
     */
    constructor(source: e69) : this(14.toByte()) {
        primary = source
        secondary = e69::class.java
    }

    constructor(view: View) : this(15.toByte()) {
        this.primary = view
        // LazyThreadSafetyMode.NONE uses no locking, so the ck initializer runs on first access
        // and the value should be read from one thread only.
        this.secondary = lazy(LazyThreadSafetyMode.NONE, ck(this, 12.toByte()))
    }

    private fun onExceptionIgnored(code: Int, e: Exception) {}

    private fun onErrorIgnored(code: Int, e: Exception) {}

    private fun onFailureIgnored(code: Int, e: Exception) {}

    // Picks the requested bitmap config only when it is usable, else ARGB_8888.
    fun createImageRequest(wm: wm3, ba: ba7): nm5 {
        val requestedConfig: Bitmap.Config
        // When wm.f is non-empty and wm.d is absent from l.a, ARGB_8888 is forced regardless of
        // what the zpc in secondary accepts.
        if (wm.f.isNotEmpty() && wm.d !in l.a) {
            requestedConfig = Bitmap.Config.ARGB_8888
        } else if ((!nt3.B(wm.d) || wm.j) && (secondary as zpc).c(ba)) {
            requestedConfig = wm.d
        } else {
            requestedConfig = Bitmap.Config.ARGB_8888
        }

        // The network policy from wm.n is used only when the oo7 flag d is set. Otherwise the
        // request always disables it.
        val networkCachePolicy = if ((primary as oo7).d) wm.n else vj0.DISABLED
        // For example, wm.k true with an empty wm.f and ARGB_8888 allows RGB_565, but an ALPHA_8
        // config or any non-empty wm.f does not.
        val allowRgb565 = wm.k && wm.f.isEmpty() && requestedConfig != Bitmap.Config.ALPHA_8
        val width = ba.a
        val undefined = yy1.f
        // The scale from wm.u applies only when both ba dimensions differ from yy1.f. If either
        // one equals it, wr6.FIT is used.
        val scale = if (width != undefined && ba.b != undefined) wm.u else wr6.FIT

        return nm5(
            wm.a,
            requestedConfig,
            ba,
            scale,
            i.a(wm),
            allowRgb565,
            wm.h,
            wm.i,
            wm.v,
            wm.l,
            wm.m,
            networkCachePolicy
        )
    }

    fun post(we: we8) {
        // Silently does nothing when no Handler was stored in primary.
        val handler = primary as Handler?
        if (handler != null) {
            handler.post(ct5(this, we, 23.toByte()))
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        // Like the other media and DRM callbacks here, events for periods that resolveWindowId
        // cannot map are dropped. Mapped ones are posted to the HandlerWrapper held in gs4.j as
        // ds4 with tag 0, while restored uses 1 and removed uses 2.
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(ds4(this, pair, 0.toByte()))
        }
    }

    override fun a(s: s02) {
        (primary as a97).a(s)
    }

    /**
     * Returns primary cast to Type, so primary must hold a Type for this call to succeed.
     */
    override fun b(): Type = this.primary as Type

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = secondary as LongArray
        // With inclusive false this finds the first time strictly after timeUs, or the array size
        // when none exists. For times [0, 1000, 2000], timeUs 1000 gives 2, and timeUs 2500 gives
        // 3, which becomes -1.
        val index = Util.binarySearchCeil(times, timeUs, false, false)
        return if (index < times.size) {
            index
        } else {
            -1
        }
    }

    override fun convert(o: Any?): Any? {
        val body = o as ResponseBody
        val format = secondary as yp6
        val serializer = primary as KSerializer<*>
        // Reads the whole body into a string, consuming it, then decodes it with the serializer in
        // primary using the StringFormat held in the yp6 b field.
        val text = body.string()
        return (format.b as StringFormat).decodeFromString(serializer, text)
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, e: Exception) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(zq(this, pair, e, 23.toByte()))
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, state: Int) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(ux1(this, pair, state, 2.toByte()))
        }
    }

    override fun getCues(timeUs: Long): List<Cue> {
        // Finds the last time at or before timeUs, or -1 when timeUs precedes the first one. For
        // times [0, 1000, 2000], timeUs 1500 selects cue index 1 and timeUs -5 selects none. The
        // Cue array in primary must be parallel to the times.
        val index = Util.binarySearchFloor(secondary as LongArray, timeUs, true, false)
        if (index != -1) {
            val cue = (primary as Array<Cue>)[index]
            // The shared Cue.EMPTY entry counts as no cue and yields an empty list.
            if (cue !== Cue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEvent: LoadEventInfo,
        mediaLoad: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // The IOException and wasCanceled flag travel unchanged inside the posted xr4 with tag 1.
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(xr4(this, pair, loadEvent, mediaLoad, error, wasCanceled, 1.toByte()))
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(ds4(this, pair, 1.toByte()))
        }
    }

    override fun j(bh: bh5): Any {
        // With no Executor in secondary the argument is returned as is. Otherwise it is wrapped
        // with the executor in iq1.
        val executor = secondary as Executor?
        if (executor == null) {
            return bh
        }
        return iq1(executor, bh)
    }

    fun createMarkerFile() {
        val marker = (primary as String)

        try {
            // The marker name comes from primary and the directory from the c field of the fm2 in
            // secondary. A failure to create the file is only logged, never rethrown.
            File((secondary as fm2).c as File, marker).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(marker), e)
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(ds4(this, pair, 2.toByte()))
        }
    }

    @Throws(IOException::class)
    override fun h(pp: MediaCodecAdapter.Configuration): ev {
        val codecName = pp.codecInfo.name
        var adapter: ev? = null
        var codec: MediaCodec? = null
        // The trace section is named after the codec. Both HandlerThreads come from the dv values
        // stored by the two-argument kind constructor.
        try {
            TraceUtil.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            adapter = ev(codec, (primary as dv).get() as HandlerThread, (secondary as dv).get() as HandlerThread)
            TraceUtil.endSection()
            adapter.c(pp.mediaFormat, pp.surface, pp.crypto)
            return adapter
        } catch (e: Exception) {
            // Releases whichever object exists at the point of failure, the bare codec when ev was
            // not built and ev otherwise, then rethrows the original exception.
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    fun onBackKeyEvent(event: KeyEvent?): Boolean? {
        if (event != null) {
            // Only the key-up is handled, and null means the event was not a back release.
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // With a listener, onClick receives the ViewGroup in primary and the method
                // returns true. Without one it returns false.
                val clickListener = secondary as View.OnClickListener?
                if (clickListener != null) {
                    clickListener.onClick((primary as ViewGroup?))
                    return true
                }
                return false
            }
        }
        return null
    }

    override fun onError(e: Throwable) {
        (primary as a97).onError(e)
    }

    override fun onException(code: Int, e: Exception) {
        // Kinds 7, 8 and 25 ignore errors. Any kind not listed, including 6 or 24, falls to the
        // purchase branch and needs a PurchaseViewModel and a Purchase in the slots.
        when (kind.toInt()) {
            7, 8 -> {}
            13 -> (secondary as EvaluateActivity).finish()
            22 -> (primary as ChatRejectListener).error()
            23 -> {
                val activity = secondary as PhoneNumberSmsCodeActivity
                if (activity.progressDialog.isShowing) {
                    activity.progressDialog.dismiss()
                }
            }
            25 -> {}
            else -> {
                val viewModel = primary as PurchaseViewModel
                viewModel.loading.postValue(false)
                viewModel.purchaseError.postValue(kotlin.Pair(secondary as Purchase, code))
            }
        }
    }

    override fun onFailure(code: Int, e: Exception) {
        val message = secondary as VelmeRenMessage
        val activity = primary as ChatDetailActivity
        // Independent of kind, so the instance must hold a ChatDetailActivity in primary and a
        // VelmeRenMessage in secondary. The request id is recorded and the list refreshed before
        // the message is added, and any exception is printed, not rethrown.
        try {
            val adapter = activity.chatDetailAdapter
            adapter.requestIds.add(message.requestId.toString())
            adapter.notifyDataSetChanged()
            activity.addMessage(message)
            val chatRoom: ChatRoom? = activity.chatRoom
            chatRoom?.markAsRead()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onResponse(o: Any?) {
        // Every branch except 13 treats the response as a String. As in onException, any unlisted
        // kind goes to the purchase result branch.
        when (kind.toInt()) {
            7 -> {
                val s = o as String
                val clubId = primary as String?
                val json = ErrorAlertable().parseObject(s)
                val adapter = secondary as ChatMessageAdapter
                val activity = adapter.activity
                if (json != null) {
                    // A parsed response opens the club screen only when club links are enabled and
                    // the id is non-empty. Otherwise nothing happens.
                    if (adapter.clubLinkEnabled && clubId != null && clubId.length != 0) {
                        val intent = Intent(activity, ClubDetailActivity::class.java)
                        intent.putExtra("club_id", clubId)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop)
                    }
                } else {
                    ResponseErrorHandler.showError(activity, s)
                }
            }

            8 -> {
                val s = o as String
                val handler = primary as ClubSayCommentListJsonHandler
                if (handler.parse(s)) {
                    handler.showErrorAlert((secondary as ResultDispatcher).target as ClubSayReadActivity)
                }
            }

            13 -> {
                val activity: Activity = secondary as EvaluateActivity
                val answer = primary as String
                // Only exactly "N" or "Y" changes the review state, but the activity finishes for
                // any answer.
                if (answer == "N") {
                    AlarmApiManager.setReviewDate(activity)
                } else if (answer == "Y") {
                    AlarmApiManager.setReviewDone(activity)
                }
                activity.finish()
            }

            22 -> {
                val s = o as String
                val callback = primary as ChatRejectListener
                val json = ErrorAlertable().parseObject(s)
                if (json != null) {
                    val body = json.getAsJsonObject()
                    val send = body.get("send")
                    // No "send" field counts as an error. "OK" means sent, and any other value
                    // becomes a limit or a block depending on whether the raw text contains
                    // "LIMIT".
                    if (send == null) {
                        callback.error()
                    } else if (send.getAsString() == "OK") {
                        callback.sendOk()
                    } else if (s.contains("LIMIT")) {
                        val showPointRefill = body.get("showPointRefill")
                        val showChatRefill = body.get("showChatRefill")
                        val showAdView = body.get("showAdView")
                        callback.sendLimit(showPointRefill.getAsBoolean(), showChatRefill.getAsBoolean(), showAdView.getAsBoolean())
                    } else {
                        callback.sendBlock()
                    }
                } else {
                    ResponseErrorHandler.showError(secondary as ChatDetailActivity, s)
                }
            }

            23 -> {
                val s = o as String
                // Any response text containing "true" counts as success. The code held in primary
                // is then sent with the activity's phone number and SMS log id, with the dialog
                // kept visible.
                val contains = s.contains("true")
                val activity = secondary as PhoneNumberSmsCodeActivity
                if (contains) {
                    val phoneNumber = activity.phoneNumber
                    val smsLogId = activity.smsLogId
                    val authCode = primary as String
                    if (!activity.progressDialog.isShowing) {
                        activity.progressDialog.show()
                    }
                    AuthorizeApiManager.phoneNumberSignIn(
                        activity,
                        phoneNumber,
                        smsLogId,
                        authCode,
                        MultiRoleHandler(activity, 26.toByte())
                    )
                } else {
                    if (activity.progressDialog.isShowing) {
                        activity.progressDialog.dismiss()
                    }
                    ResponseErrorHandler.showError(activity, s)
                }
            }

            25 -> {
                val s = o as String
                val callback = primary as SayMediaViewHolder
                // The ViewHolder in primary receives the parsed share result through a uo3
                // listener built with tag 13.
                val listener = uo3(this, callback, 13.toByte())
                SayShareJsonHandler(listener).parse(s)
            }

            else -> {
                // Posts loading false before the result, so observers see loading end first. The
                // Purchase in secondary is paired with the raw response text.
                val s = o as String
                val viewModel = primary as PurchaseViewModel
                viewModel.loading.postValue(false)
                val purchaseResponse = viewModel.purchaseResult
                val purchase = secondary as Purchase
                purchaseResponse.postValue(kotlin.Pair(purchase, s))
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // Kind 6 adds the message to the chat screen and marks the room read. Every other kind
        // passes the value to the bd1 consumer first.
        when (kind.toInt()) {
            6 -> {
                val message = o as VelmeRenMessage
                val activity = primary as ChatDetailActivity
                try {
                    activity.addMessage(message)
                    val chatRoom: ChatRoom? = activity.chatRoom
                    chatRoom?.markAsRead()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val observer = primary as a97
                // When the consumer throws, the error is passed to fq.x and then to the observer's
                // onError, and onSuccess is skipped. So the observer gets exactly one of the two
                // calls.
                try {
                    ((secondary as wf5).c as bd1).accept(o)
                } catch (e: Throwable) {
                    fq.x(e)
                    observer.onError(e)
                    return
                }
                observer.onSuccess(o)
            }
        }
    }

    override fun getEventTime(index: Int): Long {
        val times = secondary as LongArray
        // An index outside 0 until the number of times fails with IllegalArgumentException rather
        // than an array index error.
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    // Maps a child media period onto this source's window index; null when the child period is unknown.
    fun resolveWindowId(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?
    ): Pair<Int, MediaSource.MediaPeriodId?>? {
        val source = (primary as fs4)
        var resolved: MediaSource.MediaPeriodId? = null
        if (mediaPeriodId != null) {
            // Compares only windowSequenceNumber against the child period ids in source.c, and the
            // first match wins.
            for (index in 0 until source.c.size) {
                if ((source.c[index] as MediaSource.MediaPeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // The new period uid pairs source.b with the original uid, so different
                    // children's periods stay distinct.
                    resolved = mediaPeriodId.copyWithPeriodUid(Pair.create(source.b, mediaPeriodId.periodUid))
                    break
                }
            }

            if (resolved == null) {
                return null
            }
        }

        // For example, windowIndex 2 with source.d 5 yields 7. A null period id passes through as
        // null instead of being dropped.
        return Pair.create(windowIndex + source.d, resolved)
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoad: MediaLoadData) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(zq(this, pair, mediaLoad, 22.toByte()))
        }
    }

    override fun getEventTimeCount(): Int {
        return (secondary as LongArray).size
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEvent: LoadEventInfo, mediaLoad: MediaLoadData) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(cs4(this, pair, loadEvent, mediaLoad, 0.toByte()))
        }
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEvent: LoadEventInfo, mediaLoad: MediaLoadData) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(cs4(this, pair, loadEvent, mediaLoad, 2.toByte()))
        }
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEvent: LoadEventInfo, mediaLoad: MediaLoadData) {
        val pair = resolveWindowId(windowIndex, mediaPeriodId)
        if (pair != null) {
            ((secondary as gs4).j as HandlerWrapper).post(cs4(this, pair, loadEvent, mediaLoad, 1.toByte()))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Forwards the transport failure with the bh5 from secondary. Anything the callback throws
        // is passed to w1c.P and printed, never propagated to OkHttp.
        try {
            (primary as lk0).onFailure(secondary as bh5, e)
        } catch (t: Throwable) {
            w1c.P(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: Call, rawResp: Response) {
        val callback = primary as lk0
        val call = secondary as bh5
        val response: hi6
        try {
            // The local call shadows the OkHttp parameter. Parsing is done by the bh5 d method,
            // and a parse error is reported through onFailure, so the callback never receives
            // onResponse.
            response = call.d(rawResp)
        } catch (e: Throwable) {
            w1c.P(e)
            try {
                callback.onFailure(call, e)
            } catch (t: Throwable) {
                w1c.P(t)
                t.printStackTrace()
            }
            return
        }
        // Runs only after parsing succeeded. Exceptions from the callback are reported and
        // printed, not rethrown.
        try {
            callback.onResponse(call, response)
        } catch (e: Throwable) {
            w1c.P(e)
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        // Only kind 20, built with two JSONArrays, gets this id listing. Other kinds use the
        // default Object text.
        if (kind.toInt() == 20) {
            return "OSOutcomeSourceBody{" +
                    "notificationIds=" + primary +
                    ", inAppMessagesIds=" + secondary +
                    '}'
        } else {
            return super.toString()
        }
    }
}
