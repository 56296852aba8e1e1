/*
 * Implements twelve callback and helper interfaces in one class, and a byte kind fixed by the
 * constructor decides what the callbacks do. Each constructor stores a kind and fills the two
 * untyped slots, primary and secondary, with the objects that kind's methods later cast them to,
 * so calling a method meant for another kind fails at the cast. The when-based callbacks
 * onException, onFailure, onResponse, onSuccess and toString branch on kind. The other overrides
 * each assume one fixed slot layout, such as a request registry and its key, a bitmap store and an
 * LRU cache, or an edit text and its helper. dispatchPendingNodes sorts queued nodes and feeds
 * them to the companion's recursive dispatchEffects.
 */
package unnamed

import com.quavotor.onekm.OnekmApiListener
import emotion.onekm.utils.LoadingDialog

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodec
import android.os.Handler
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.gson.Gson
import com.velmeren.VelmeRen
import com.velmeren.chat.VelmeRenMessage
import com.velmeren.user.User
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.model.club.ClubSayActionJsonListener
import emotion.onekm.model.club.ClubSayCardInfo
import emotion.onekm.model.global.DialogInfo
import emotion.onekm.model.login.LoginInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.setting.PushInfo
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.common.activity.PoliceActivity
import emotion.onekm.utils.AlarmCenterActivity
import emotion.onekm.utils.VelmeRenUtils
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import org.json.JSONException
import org.json.JSONObject

class MultiTypeCallback :
    RequestCallback<Any?>, ActiveRequestHandle, ChatListener2<Any?>, ClubSayActionJsonListener, DataSource.Factory,
    BitmapMemoryCache, StackTraceTrimmer, ResourceEncoder<BitmapDrawable>, SingleResultObserver, ScopedFunction,
    OnekmApiListener<Any?>, ApiCallback {

    /** Selects which of the shared behaviours this instance performs. */
    @JvmField val kind: Byte
    /**
     * Its meaning depends on kind: for example, kind 25 keeps the WeakBitmapCache here and the
     * SizedLruCache in secondary.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    /**
     * Kind 19 gets two ListenerMaps, 21 leaves both slots null, 22 gets a 16-slot ObjectVector and
     * 23 gets two AtomicLongs. Any other kind gets the weak-keyed result set that
     * removeFinishedResults reads.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            19 -> {
                primary = ListenerMap()
                secondary = ListenerMap()
            }

            21 -> {
            }

            22 -> {
                primary = ObjectVector(arrayOfNulls<FocusModifier>(16))
            }

            23 -> {
                primary = AtomicLong()
                secondary = AtomicLong()
            }

            else -> {
                // The WeakHashMap holds keys weakly, so a pending result that nothing else
                // references drops out of the set; the synchronized wrapper guards single calls,
                // not iteration.
                val map = WeakHashMap<BasePendingResult<*>, Boolean>()
                primary = Collections.synchronizedSet(Collections.newSetFromMap(map))
                // The ReleaseCallback receives this instance itself.
                secondary = ReleaseCallback(this)
            }
        }
    }

    companion object {
        @JvmField
        val CONNECTION_LOST_STATUS = Status(8, "The connection to Google Play services was lost")

        /** Notifies the position-aware modifier nodes of this node and of its whole subtree. */
        @JvmStatic
        fun dispatchEffects(y: FocusModifier) {
            // Only nodes with at least one position callback are visited; a node with none is
            // skipped along with its whole subtree, and its needsPositionDispatch flag is left as
            // is.
            if (y.positionCallbackCount > 0) {
                // Callbacks fire only for a node that is idle, has no pending measure or layout,
                // is not deactivated and is placed. A node failing any check still has its flag
                // cleared and its children visited.
                if (y.layoutDelegate.state == LayoutNodeState.Idle && !y.isMeasurePending() && !y.isLayoutPending() &&
                    !y.isDeactivated && y.isPlaced()
                ) {
                    var z: ModifierNode? = y.nodes.head
                    // Bit 256 marks the position-aware kind; if the head's aggregate mask lacks
                    // it, no node in the chain is visited. The head must be non-null here.
                    if ((z!!.aggregateKinds and 256) != 0) {
                        while (z != null) {
                            // Each chain node carrying the bit starts a depth-first walk over
                            // itself and its delegates, with x as an explicit stack that is
                            // created only when a node has two or more matching delegates.
                            if ((z.kinds and 256) != 0) {
                                var zz: ModifierNode? = z
                                var x: ObjectVector? = null
                                while (zz != null) {
                                    if (zz is PositionAwareNode) {
                                        // Coordinates for the bit-256 kind are required and then
                                        // passed to the node.
                                        zz.onPositioned(NodeTraversal.requireCoordinates(zz, 256))
                                    } else if ((zz.kinds and 256) != 0 && zz is DelegatingNode) {
                                        // Counts the delegates carrying the bit. With exactly one,
                                        // the walk moves straight to it without the stack. With
                                        // more, the first match held in zz and every later match
                                        // are pushed onto x: delegates A, B and C give zz = A,
                                        // then x = [A, B], then [A, B, C].
                                        var count = 0
                                        var r: ModifierNode? = zz.delegate
                                        while (r != null) {
                                            if ((r.kinds and 256) != 0) {
                                                count++
                                                if (count == 1) {
                                                    zz = r
                                                } else {
                                                    if (x == null) {
                                                        x = ObjectVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (zz != null) {
                                                        x.add(zz)
                                                        zz = null
                                                    }
                                                    x.add(r)
                                                }
                                            }
                                            r = r.child
                                        }
                                        // With a single match, zz already points at it, so the pop
                                        // is skipped.
                                        if (count == 1) continue
                                    }
                                    // Otherwise the next node comes from the stack, and the inner
                                    // walk ends when popOrNull yields null.
                                    zz = NodeTraversal.popOrNull(x) as ModifierNode?
                                }
                            }
                            // Stops once a node's aggregate mask lacks the bit, so the rest of the
                            // chain is not scanned.
                            if ((z.aggregateKinds and 256) == 0) break
                            z = z.child
                        }
                    }
                }
                // The flag is cleared before recursing, and children are visited depth-first in
                // their stored order, each making its own checks.
                y.needsPositionDispatch = false
                val children = y.children()
                val array = children.content
                val size = children.size
                for (i in 0 until size) {
                    dispatchEffects(array[i] as FocusModifier)
                }
            }
        }
    }

    private fun ignoreException(code: Int, e: Exception) {
    }

    /**
     * Hands the new subscription to SubscriptionSlots together with the slot kept in primary.
     */
    override fun setRequest(request: SubscriptionHandle) {
        SubscriptionSlots.replace(primary as SubscriptionSlot, request)
    }

    /**
     * Needs primary to be a RequestRegistry and secondary to be the key that findActiveRequest
     * looks up. The active request, if any, is committed with false, then finish is called on the
     * key and its result is returned.
     */
    override fun apply(): RequestResult {
        val dispatcher = primary as RequestRegistry
        val activeRequest = findActiveRequest()
        if (activeRequest != null) {
            dispatcher.commit(activeRequest, false)
        }
        return dispatcher.finish(secondary)
    }

    /**
     * Level 40 and above empties the cache, and levels 10 to 19 halve it, for example from 600
     * down to 300. Any other level, such as 5 or 20, leaves it unchanged.
     */
    override fun trimMemory(level: Int) {
        val cache: SizedLruCache = secondary as SizedLruCache
        when {
            level >= 40 -> cache.evictAll()
            level in 10..19 -> cache.trimToSize(cache.size() / 2)
        }
    }

    /**
     * Primary must hold a two-argument function; scope and function are passed through and its
     * result returned.
     */
    override fun invokeWith(scope: FunctionScope, function: Any?): Any? {
        return (primary as Function2<Any?, Any?, Any?>).invoke(scope, function)
    }

    /**
     * Expects secondary to be the like layout, with the heart view at child 0 and the count
     * TextView at child 1. isLiked is flipped locally, while likeCount is taken from the server's
     * info.
     */
    override fun call(info: SayInfo) {
        val layout = (secondary as LinearLayout)
        val clubsay = (primary as ClubSayCardInfo)

        clubsay.isLiked = !clubsay.isLiked
        clubsay.likeCount = info.like

        // Only an isLike of exactly true picks the first background; false or null gets the heart
        // selector.
        if (info.isLike == true) layout.getChildAt(0).setBackgroundResource(2131231058)
        else layout.getChildAt(0).setBackgroundResource(R.drawable.btn_clubsay_heart_selector)
        val tvLike = (layout.getChildAt(1) as TextView)
        // Writes the like count as text into the count view.
        TextFormat.appendAndSetText(StringBuilder(), info.like, "", tvLike)
    }

    /**
     * Cancels through the registry only when an active request exists and has a handler; otherwise
     * nothing happens.
     */
    override fun cancel() {
        val active = findActiveRequest()
        if (active?.handler != null) {
            (primary as RequestRegistry).cancel(secondary)
        }
    }

    /**
     * Bitmaps whose allocation size fits the LRU's maxSize go there, with null extras stored as an
     * empty map; larger ones go to the weak store. For example, with maxSize 4,000,000, a
     * 6,000,000-byte bitmap goes to the weak store.
     */
    override fun storeBitmap(key: MemoryCache.Key, bitmap: Bitmap, extras: MutableMap<String, Any>?) {
        val size = BitmapSizes.allocationSize(bitmap)
        val cache: SizedLruCache = secondary as SizedLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CachedBitmap(bitmap, extras ?: emptyMap(), size))
        } else {
            // Removes any earlier entry under the same key, so that the LRU, which lookupCache
            // reads, cannot return an older bitmap for it.
            cache.remove(key)
            (primary as WeakBitmapCache).put(key, bitmap, extras, size)
        }
    }

    /**
     * Returns true without calling a handler when there is no active request, no handler, or the
     * handler has finished.
     */
    override fun shouldIntercept(chain: RequestEvent): Boolean {
        val call = findActiveRequest()
        val callback = call?.handler ?: return true
        if (callback.isFinished()) {
            return true
        }

        // The handler runs inside a snapshot entered from the current one. The finally block
        // restores the previous snapshot and read observer even if handle throws.
        val oldSnapshot = StateSnapshots.current()
        val previousObserver = oldSnapshot?.readObserver()
        val applySnapshot = StateSnapshots.enter(oldSnapshot)
        try {
            val niLoggingInterceptor = callback.handle(chain)
            return niLoggingInterceptor
        } finally {
            StateSnapshots.restore(oldSnapshot, applySnapshot, previousObserver)
        }
    }

    /**
     * Secondary must hold a one-argument function, and the result is passed through it.
     */
    override fun transform(result: Any?): Any? {
        return (secondary as Function1<Any?, Any?>).invoke(result)
    }

    /**
     * Builds a new DefaultDataSource on every call, from the stored context and a fresh HTTP
     * source made by the factory in secondary.
     */
    override fun createDataSource(): DataSource {
        return DefaultDataSource(primary as Context, (secondary as DefaultHttpDataSource.Factory).createDataSource())
    }

    /**
     * Returns TRANSFORMED whatever the options.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    /**
     * Reads only the LRU, so bitmaps that storeBitmap put in the weak store are not found here.
     */
    override fun lookupCache(key: MemoryCache.Key): MemoryCacheValue? {
        val cache = secondary as SizedLruCache
        val cachedValue = cache.get(key) as CachedBitmap?
        return if (cachedValue != null) MemoryCacheValue(cachedValue.bitmap, cachedValue.extras) else null
    }

    /**
     * True when there is no active request or no handler, so a missing request counts as complete.
     */
    override fun isComplete(): Boolean {
        val call = findActiveRequest()
        return call?.handler?.isFinished() ?: true
    }

    /**
     * Unwraps the drawable's bitmap into a BitmapResource tied to the pool in primary, and returns
     * the result of the bitmap encoder in secondary.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, lm: Options): Boolean {
        val hb = data
        @Suppress("UNCHECKED_CAST")
        val encoder = secondary as ResourceEncoder<Bitmap>
        val wrappedBitmap = BitmapResource((hb.get() as BitmapDrawable).bitmap, (primary as BitmapPool))
        return encoder.encode(wrappedBitmap, file, lm)
    }

    /**
     * Traces of 1024 frames or fewer come back unchanged. A longer trace goes to the trimmer at
     * index 0 of primary; if its result still has more than 1024 frames, the TrimmingStrategy in
     * secondary trims that result. For example, 3000 frames trimmed to 900 return the 900.
     */
    override fun filterStackTrace(stack: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stack.size <= 1024) {
            return stack
        }
        val pfArray = primary as Array<out StackTraceTrimmer>
        var filtered = stack
        for (i in 0 until 1) {
            if (filtered.size <= 1024) {
                break
            }
            filtered = pfArray[i].filterStackTrace(
                stack
            )
        }
        return if (filtered.size <= 1024) filtered else (secondary as TrimmingStrategy).filterStackTrace(filtered)
    }

    /**
     * Posts an EventRecordTask holding this instance and the record to the handler in primary;
     * with no handler, nothing is posted.
     */
    fun postOnHandler(info: EventRecord) {
        synchronized(info) {
        }
        (primary as Handler?)?.post(EventRecordTask(this, info, 12.toByte()))
    }

    /**
     * Drains the pending nodes in primary, sorted with NodeDepthComparator, using secondary as a
     * reusable scratch array.
     */
    fun dispatchPendingNodes() {
        val pending = primary as ObjectVector
        val comparator = NodeDepthComparator.INSTANCE
        Arrays.sort(pending.content, 0, pending.size, comparator)
        val count = pending.size
        var nodes = secondary as Array<FocusModifier?>?
        if (nodes == null || nodes.size < count) {
            nodes = arrayOfNulls(maxOf(16, count))
        }
        // With the slot empty during dispatch, a nested call allocates its own array instead of
        // overwriting this one.
        secondary = null
        for (i in 0 until count) {
            nodes[i] = pending.content[i] as FocusModifier?
        }
        // The queue is cleared before dispatch, so nodes queued by callbacks wait for the next
        // call.
        pending.clear()
        // Walks the sorted order from last to first, dispatches only nodes still flagged, and
        // clears each slot so the reused array keeps no nodes.
        for (i in count - 1 downTo 0) {
            val node = nodes[i]!!
            if (node.needsPositionDispatch) {
                dispatchEffects(node)
            }
            nodes[i] = null
        }
        secondary = nodes
    }

    /**
     * Number and emoji key listeners are returned unchanged so they are not wrapped twice; null
     * stays null, and any other listener is wrapped in an EmojiKeyListener.
     */
    fun wrapKeyListener(keyListener: KeyListener?): KeyListener? {
        if (keyListener is NumberKeyListener) {
            return keyListener
        }
        return if (keyListener is EmojiKeyListener) {
            keyListener
        } else if (keyListener == null) {
            null
        } else if (keyListener is NumberKeyListener) {
            keyListener
        } else {
            EmojiKeyListener(keyListener)
        }
    }

    override fun onError(e: Throwable) {
        (secondary as SingleResultObserver).onError(e)
    }

    /**
     * Kind 2 ignores the error; kind 12 only dismisses the loading dialog, if there is one; every
     * other kind posts the purchase and the error code to purchaseError.
     */
    override fun onException(e: Int, r: Exception) {
        when (kind.toInt()) {
            2 -> {}

            12 -> {
                (primary as LoadingDialog?)?.dismiss()
            }

            else -> {
                (primary as PurchaseViewModel).purchaseError.postValue(Pair(secondary as Purchase, e))
            }
        }
    }

    override fun onFailure(e: Int, r: Exception?) {
        when (kind.toInt()) {
            6 -> {
                val request: VelmeRenMessage = secondary as VelmeRenMessage
                val activity: ChatDetailActivity = primary as ChatDetailActivity

                // Code 429 shows a one-button dialog with the exception's message, or empty text
                // when there is none, and the dialog stays open on outside touches.
                if (e == 429) {
                    val text_voice_file_length_alert_quality =
                        r?.message ?: ""
                    val text_confirm = activity.getResources().getString(R.string.common_ok)

                    MessageDialog(activity).apply {
                        title = "1km"
                        message = text_voice_file_length_alert_quality
                        negativeText = null
                        positiveText = text_confirm
                        onConfirm = null
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                } else {
                    // Any other code marks the request ID as failed in the adapter and redraws the
                    // list, then adds the message and marks the room read.
                    val adapter = activity.chatDetailAdapter
                    val failMap = adapter.requestIds
                    failMap.add(request.requestId.toString())
                    adapter.notifyDataSetChanged()
                    activity.addMessage(request)
                    activity.chatRoom?.markAsRead()
                }
            }

            17 -> {
                val activity = secondary as MainTabActivity
                // Codes 403 and 404 (no chat account yet) register the account and log in again
                // (LoginResultCallback). Any other code fails the login.
                if (e != 403 && e != 404) {
                    activity.onLoginFailed()
                } else {
                    AppUtil.registerVelmerenAccount((primary as LoginInfo).userId, LoginResultCallback(activity, 1.toByte()))
                }
            }

            else -> {
                (secondary as PoliceActivity).showReportFailure()
            }
        }
    }

    override fun onResponse(result: Any?) {
        when (kind.toInt()) {
            // Kind 2: when the ErrorAlertable parses the body as an error, the alert is shown;
            // otherwise the alarm list is reloaded.
            2 -> {
                val body = result as String?
                val dialog = primary as ErrorAlertable
                val fragment = secondary as AlarmCenterActivity
                if (dialog.parse(body)) {
                    dialog.showErrorAlert(fragment)
                } else {
                    fragment.loadAlarmList()
                }
            }

            // Kind 12: the loading dialog is dismissed first, and a null body ends the handling
            // there.
            12 -> {
                val responseBody = result as String?
                (primary as LoadingDialog?)?.dismiss()
                if (responseBody != null) {
                    val ctx = secondary as EmailVerificationViewModel
                    val callback = ctx.events
                    // mailSendBlockedUntil may appear at the top level and inside error; the value
                    // inside error is read later, so it wins when both are present.
                    val o = Gson().fromJson(responseBody, RequestParams::class.java)
                    if (o.members.containsKey("mailSendBlockedUntil")) ctx.nextRequestTime = o.get("mailSendBlockedUntil").asString()
                    if (o.members.containsKey("error")) {
                        val errObj = o.getAsJsonObject("error")
                        val code = errObj.get("code").asString()
                        val dialogElm = errObj.get("dialog")
                        // The dialog is null when the error has no dialog field or the field holds
                        // JSON null.
                        val dialog = if (dialogElm != null && dialogElm !is JsonNull) Gson().fromJson(
                            dialogElm.toString(),
                            DialogInfo::class.java
                        )
                        else null
                        if (errObj.members.containsKey("mailSendBlockedUntil")) ctx.nextRequestTime = errObj.get("mailSendBlockedUntil").asString()
                        if (code != null) {
                            // Each known code sends its matching event carrying the dialog; an
                            // unknown code sends nothing.
                            when (code) {
                                "EMAIL_VERIFICATION_ALREADY_VERIFIED" -> {
                                    val dlg = EmailAlreadyVerified(dialog)
                                    callback.send(null, dlg)
                                }
                                "EMAIL_VERIFICATION_SEND_LIMIT_EXCEEDED" -> {
                                    val dlg = SendLimitExceeded(dialog)
                                    callback.send(null, dlg)
                                }
                                "EMAIL_VERIFICATION_DAILY_LIMIT_EXCEEDED" -> {
                                    val dlg = DailyLimitExceeded(dialog)
                                    callback.send(null, dlg)
                                }
                                "EMAIL_VERIFICATION_INVALID_EMAIL" -> {
                                    val dlg = InvalidEmail(dialog)
                                    callback.send(null, dlg)
                                }
                            }
                        }
                    } else {
                        // A response with no error object sends the sent event.
                        callback.send(null, VerificationSent.INSTANCE)
                    }
                }
            }

            else -> {
                // Other kinds post the purchase and the non-null body to purchaseResult.
                val body = result as String
                (primary as PurchaseViewModel).purchaseResult.postValue(Pair(secondary as Purchase, body))
            }
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind.toInt()) {
            // Kind 6: adds the sent message and marks the room read; any exception here is
            // printed, not thrown.
            6 -> {
                val request: VelmeRenMessage = result as VelmeRenMessage
                val activity: ChatDetailActivity = primary as ChatDetailActivity

                try {
                    activity.addMessage(request)
                    activity.chatRoom?.markAsRead()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            17 -> {
                val user = result as User
                val loginInfo = primary as LoginInfo

                // Pushes the login's user name and small image path to the chat profile.
                VelmeRen.updateProfile(loginInfo.userName, loginInfo.smallImagePath, null)
                // The tab bar's unread chat count (message 10002), then the chat list (10012).
                VelmeRenUtils.getUnreadMessageCount()
                ErrorReporter2.post(10012)
            }

            // Kind 24 reports the string in primary as sent.
            24 -> {
                (secondary as PoliceActivity).onReportSent(primary as String)
            }

            26 -> {
                (secondary as SingleResultObserver).onSuccess(result)
            }

            else -> {
                // Default kind: shows a notification only when pushAlarmYn is "Y", passing the
                // preview flag and the optional bitmap in primary.
                val info = result as PushInfo?
                if (info != null && info.pushAlarmYn.equals("Y")) {
                    (secondary as PushNotifier).show(info.pushPreviewYn, primary as Bitmap?)
                }
            }
        }
    }

    /**
     * Two lookups: the key in secondary maps to a node in keyedNodes, and that node maps to its
     * request. The result is null when either lookup misses.
     */
    fun findActiveRequest(): ActiveRequest? {
        val registry = primary as RequestRegistry
        val node = registry.keyedNodes.get(secondary) as FocusModifier?
        if (node != null) {
            return registry.nodeRequests.get(node) as ActiveRequest?
        }
        return null
    }

    /**
     * Reads the boolean at index 14 of editTextAttrs, defaulting to true when it is absent, and
     * recycles the array even on failure. The value is then applied through setEnabled.
     */
    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val array: TypedArray =
            (primary as EditText).context.obtainStyledAttributes(set, Styleables.editTextAttrs, defStyleAttr, 0)
        val enabled = try {
            if (array.hasValue(14)) array.getBoolean(14, true) else true
        } finally {
            array.recycle()
        }
        setEnabled(enabled)
    }

    /**
     * A null connection gives null. One that is already an EmojiInputConnection is returned as is,
     * and any other is wrapped once with the helper's edit text.
     */
    fun onCreateInputConnection(connection: InputConnection?, info: EditorInfo): EmojiInputConnection? {
        val helper = secondary as EditTextHelper
        val wrapped: InputConnection? = if (connection == null) {
            null
        } else {
            val impl = helper.impl as EditTextHelperImpl
            if (connection !is EmojiInputConnection) EmojiInputConnection(info, connection, impl.editText as EditText) else connection
        }
        return wrapped as EmojiInputConnection?
    }

    /**
     * Does nothing when the state is unchanged. On a change, any pending init callback is removed
     * from the loader under its write lock, and enabling reprocesses the current text with the
     * loader's current load state.
     */
    fun setEnabled(enabled: Boolean) {
        val watcher = ((secondary as EditTextHelper).impl as EditTextHelperImpl).textWatcher as EmojiTextWatcher
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val loader = EmojiLoader.get()
                val callback = watcher.initCallback
                Requirements.notNull(callback, "initCallback cannot be null")
                val lock: ReentrantReadWriteLock = loader.lock
                lock.writeLock().lock()
                try {
                    loader.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                EmojiTextWatcher.processText(watcher.editText, EmojiLoader.get().loadState())
            }
        }
    }

    override fun toString(): String {
        when (kind.toInt()) {
            // Kind 21 renders a JSON object whose from and to come from the two slots; a
            // JSONException is printed and the object built so far is returned.
            21 -> {
                val json = JSONObject()
                try {
                    json.put("from", (primary as JsonValueSource).describe())
                    json.put("to", (secondary as JsonValueSource).describe())
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
                return json.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    fun removeFinishedResults() {
        val set = primary as MutableSet<BasePendingResult<*>>
        // Iterates over a copy, so removing from the set inside the loop is allowed.
        val queue = set.toTypedArray()
        queue.forEach { ref ->
            // Drops the result store, then asks the result whether it may go: one without a live
            // client, or not meant to outlive it, is cancelled first.
            ref.zan(null)
            val finished = ref.zam()
            // Only results reported as finished leave the set; the rest stay for a later pass.
            if (finished) {
                set.remove(ref)
            }
        }
    }

    /**
     * Generic constructor: fills primary and secondary in argument order.
     */
    constructor(any1: Any?, any2: Any?, kind: Byte) {
        this.kind = kind
        this.primary = any1
        this.secondary = any2
    }

    /**
     * Stores the two objects swapped: any2 goes to primary and any1 to secondary.
     */
    constructor(kind: Byte, any1: Any?, any2: Any?, isFinished: Boolean) {
        this.kind = kind
        this.primary = any2
        this.secondary = any1
    }

    /**
     * Kind 18, for filterStackTrace: the trimmer array goes in primary and a fresh
     * TrimmingStrategy goes in secondary as the fallback.
     */
    constructor(pfArray: Array<out StackTraceTrimmer>) {
        this.kind = 18
        primary = pfArray
        secondary = TrimmingStrategy(15.toByte())
    }

    /**
     * Kind 15: status must be non-null, while result may be null.
     */
    constructor(status: CallStatus, result: Any?) {
        kind = 15
        Requirements.notNull(status, "status")
        primary = status
        secondary = result
    }

    /**
     * Kind 3: the edit text plus an EditTextHelper built on it, which loadFromAttributes,
     * onCreateInputConnection and setEnabled rely on.
     */
    constructor(editText: EditText) {
        this.kind = 3
        primary = editText
        secondary = EditTextHelper(editText)
    }

    /**
     * Kind 25: the weak store goes in primary and an LRU of maxSize goes in secondary; the LRU
     * also receives this instance.
     */
    constructor(maxSize: Int, store: WeakBitmapCache) {
        kind = 25
        primary = store
        secondary = SizedLruCache(maxSize, this)
    }

    /**
     * Kind 11 keeps the given context and sets no factory. Any other kind stores the application
     * context plus an HTTP source factory for createDataSource.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            11 -> {
                this.primary = context
                this.secondary = null
            }

            else -> {
                val factory = DefaultHttpDataSource.Factory()
                this.primary = context.applicationContext
                this.secondary = factory
            }
        }
    }

    /**
     * Kind 9: the crypto info plus a Pattern built with 0 and 0.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        kind = 9
        primary = info
        secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Kind 14: copies colors and offsets into primitive arrays of arrayPair's size, so arrayFloat
     * needs at least as many items. For example, [c1, c2] and [0f, 1f] give the colors c1, c2 and
     * the offsets 0, 1.
     */
    constructor(arrayPair: ArrayList<Int>, arrayFloat: ArrayList<Float>) {
        kind = 14
        val size = arrayPair.size
        val colors = IntArray(size)
        val offsets = FloatArray(size)
        primary = colors
        secondary = offsets

        repeat(size) { i ->
            colors[i] = arrayPair[i]
            offsets[i] = arrayFloat[i]
        }
    }

    /**
     * Two colors, placed at offsets 0 and 1.
     */
    constructor(arrayPair: Int, arrayFloat: Int) {
        kind = 14
        primary = intArrayOf(arrayPair, arrayFloat)
        secondary = floatArrayOf(0f, 1f)
    }

    /**
     * Three colors, placed at offsets 0, 0.5 and 1.
     */
    constructor(arrayPair: Int, arrayFloat: Int, arrayDouble: Int) {
        kind = 14
        primary = intArrayOf(arrayPair, arrayFloat, arrayDouble)
        secondary = floatArrayOf(0f, 0.5f, 1f)
    }

    override fun onFailure(code: Int, message: String?) {
    }
}
