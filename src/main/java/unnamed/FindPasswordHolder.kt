package unnamed

import emotion.onekm.utils.json.JsonCommonParseHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.velmeren.chat.ChatRoom
import com.velmeren.chat.VelmeRenMessage

import emotion.onekm.R
import emotion.onekm.model.club.ClubAlarmJsonHandler
import emotion.onekm.model.club.ClubListJsonListener
import emotion.onekm.model.event.EventInfo
import emotion.onekm.model.event.EventListJsonListener
import emotion.onekm.model.login.AuthSmsInfo
import emotion.onekm.model.login.AuthorizeApiManager
import emotion.onekm.model.profile.LikeListInfo
import emotion.onekm.model.profile.ProfileLikeListListener
import emotion.onekm.model.say.SayLikeJsonHandler
import emotion.onekm.ui.chat.ChatDetailActivity
import emotion.onekm.ui.club.activity.ClubAddActivity
import emotion.onekm.model.club.ClubInfo
import emotion.onekm.ui.club.activity.ClubEventListActivity
import emotion.onekm.ui.club.activity.ClubPushSettingActivity
import emotion.onekm.ui.club.activity.ClubSayReadActivity
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity
import emotion.onekm.ui.common.activity.MapActivity
import emotion.onekm.ui.login.FindPasswordActivity
import emotion.onekm.ui.profile.activity.ProfileLikeListActivity
import emotion.onekm.ui.say.activity.SayReadActivity
import emotion.onekm.ui.setting.activity.EventInfoActivity
import emotion.onekm.ui.translate.AdditionalEmailActivity
import emotion.onekm.ui.translate.PhoneNumberSmsActivity
import emotion.onekm.ui.translate.PhoneNumberSmsCodeActivity

import okio.Buffer as BufferSource
import okio.ByteString as ByteChunk

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.util.EnumMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.logging.Level
import java.util.logging.Logger

import androidx.recyclerview.widget.DiffUtil

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Multi-purpose callback; [type] selects which owner [target] holds and how each callback behaves.
 */
class FindPasswordHolder : ApiCallback,
    ResultObserver, ChatListener2<Any?>, ClubListJsonListener, NetworkListener, SuccessContinuation<Any?, Void?>, DataReader,
    EventListJsonListener,
    SuccessObserver, ReadWriteProperty<Any?, Any?>, Callback3,
    ProfileLikeListListener {
    /**
     * Fixed when the holder is built. It picks which branch onException, onResponse, onSuccess and
     * toString take. The Context, keyset, continuation and ByteBuffer constructors hard-code 0, 2,
     * 13 and 14. Other constructors take the value from the caller.
     */
    val type: Byte
    /**
     * The owner that every callback casts to its own expected type. If the stored object does not
     * match the method being called, the cast throws ClassCastException. For example, a type 16
     * holder must hold a FindPasswordActivity for onResponse and onException to work.
     */
    @JvmField
    var target: Any? = null

    /**
     * Type 21 gets a Logger named after FrameTransport, which the frame-logging methods below
     * write to. Type 28 gets an AtomicLong. Every other type gets an empty HashMap, which is the
     * map testAndSet expects.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            21 -> {
                val logger2: Logger = Logger.getLogger(FrameTransport::class.java.getName())
                target = logger2
            }
            28 -> target = AtomicLong()
            else -> target = HashMap<Any, Any?>()
        }
    }

    /**
     * Stores the given owner as it is. Nothing checks that its class matches the callbacks that
     * the given type will route to it.
     */
    constructor(`object`: Any?, type: Byte) {
        this.type = type
        target = `object`
    }

    /**
     * Leaves target null, and the flag is never read. Until setValue assigns a value, getValue
     * throws and the logDebug and logWarning forwards are skipped.
     */
    constructor(type: Byte, flag: Boolean) {
        this.type = type
    }

    private fun ignoreException(i: Int, e: Exception?) {
    }

    private fun ignoreError(i: Int, e: Exception?) {
    }

    private fun ignoreFailure(i: Int, e: Exception?) {
    }

    private fun ignoreProblem(i: Int, e: Exception?) {
    }

    companion object {
        /**
         * Built with type 1 and a null target. The companion's logging helpers therefore do
         * nothing until something assigns this instance's target.
         */
        val DEFAULT_INSTANCE = FindPasswordHolder(1, false)
        /**
         * This key and the creation-time key below are the two entries clearGpidPrefs deletes from
         * the shared PrefStore.
         */
        private const val GPID_V2_ID_KEY = "vendor_scoped_gpid_v2_id"
        private const val GPID_V2_ID_CREATION_TIME_KEY =
            "vendor_scoped_gpid_v2_creation_time"
        val LOCK = Any()
        /**
         * Cached holder returned by getInstance. It is written only inside the class-level lock.
         */
        var instance: FindPasswordHolder? = null

        /**
         * Forwards a debug message to the shared logger, if one is set.
         */
        @JvmStatic
        fun logDebug(message: String, vararg args: Any?) {
            (DEFAULT_INSTANCE.target as com.fyber.inneractive.sdk.ignite.k?)?.d(message, *args)
        }

        /**
         * Forwards a warning to the shared logger, if one is set.
         */
        @JvmStatic
        fun logWarning(message: String, vararg args: Any?) {
            (DEFAULT_INSTANCE.target as com.fyber.inneractive.sdk.ignite.k?)?.w(message, *args)
        }

        /**
         * Renders the buffer's bytes, cut after 64 bytes with a trailing "...".
         */
        @JvmStatic
        fun preview(buffer: BufferSource): String {
            // Snapshots copy the bytes without consuming the buffer, so the caller's data is
            // untouched. For example, a 100-byte buffer renders its first 64 bytes as 128 hex
            // characters followed by "...", while a 40-byte buffer renders all 80 hex characters.
            val size = buffer.size
            return if (size <= 64L) {
                buffer.snapshot().hex()
            } else {
                // In this branch size is above 64, so the min always yields 64.
                buffer.snapshot(Math.min(size, 64L).toInt()).hex() + "..."
            }
        }

        /**
         * Locks on the class object, the same monitor clearGpidPrefs uses. The first caller builds
         * the holder through the Context constructor. Every later call returns that same holder,
         * whatever context it passes.
         */
        @JvmStatic
        fun getInstance(context: Context): FindPasswordHolder {
            return synchronized(FindPasswordHolder::class.java) {
                instance ?: FindPasswordHolder(context).also { instance = it }
            }
        }
    }

    /**
     * Reuses the process-wide PrefStore.instance, or creates one with mode 18 and publishes it
     * when absent, so all holders share one store. The CallbackDelegate.getInstance call is made
     * only for its side effect; its result is discarded.
     */
    constructor(context: Context) {
        type = 0
        var prefStore: PrefStore? = PrefStore.instance
        if (prefStore == null) {
            prefStore = PrefStore(context, 18)
            PrefStore.instance = prefStore
        }
        target = prefStore
        CallbackDelegate.getInstance(context)
    }

    /** Deletes the stored vendor-scoped GPID and its creation time. */
    fun clearGpidPrefs() {
        // The cast succeeds only for a holder made by the Context constructor. Both keys are
        // removed under the class lock, so getInstance cannot run in the middle of the removal.
        synchronized(FindPasswordHolder::class.java) {
            val prefStore: PrefStore = target as PrefStore
            prefStore.remove(GPID_V2_ID_KEY)
            prefStore.remove(GPID_V2_ID_CREATION_TIME_KEY)
        }
    }

    /**
     * Type 2 holder. keysetName is required, while a missing context fails at the !! below. The
     * preference file name only selects which SharedPreferences editor is opened. The stored
     * target is the builder's keyset manager, which getKeysetHandle reads.
     */
    constructor(builder: KeysetManagerBuilder) {
        type = 2
        val context: Context? = builder.context as Context?
        val keysetName: String? = builder.keysetName as String?
        val prefFileName: String? = builder.prefFileName as String?
        if (keysetName == null) {
            // The null is reported first, and then NullPointerException ends construction.
            ErrorReporter.reportNull("keysetName cannot be null")
            throw NullPointerException()
        } else {
            val applicationContext: Context = context!!.applicationContext
            if (prefFileName == null) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            } else {
                applicationContext.getSharedPreferences(prefFileName, 0).edit()
            }
            target = builder.keysetManager as KeysetStore
        }
    }

    /** Reads two bytes as a big-endian unsigned value. */
    @Throws(EndOfDataException::class)
    override fun readUnsignedByte(): Int {
        // Each readShort call returns one byte as 0..255, so the first byte becomes the high half.
        // For example, bytes 0x12 then 0x34 give 0x1234, which is 4660. The call throws
        // EndOfDataException if fewer than two bytes remain.
        return readShort().toInt() shl 8 or readShort().toInt()
    }

    /**
     * Type 13 holder. The label is not stored. The continuation's controller is what then() uses
     * to send reports.
     */
    constructor(b: CrashSendContinuation, label: String) {
        type = 13
        this.target = b
    }

    /**
     * Type 14 holder for the DataReader methods, which read from and move the position of this
     * same ByteBuffer. Setting big-endian order affects any multi-byte get on the buffer; the
     * reads shown here take single bytes.
     */
    constructor(byteBuffer: ByteBuffer) {
        type = 14
        this.target = byteBuffer
        byteBuffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change the
     * holder's target.
     */
    fun getList(): MutableList<Any> {
        return target as ArrayList<Any>
    }

    /**
     * Copies into the start of buffer, never past count or past what remains. For example, with
     * count 10 and 4 bytes remaining it copies 4 and returns 4, and the next call returns -1. A
     * count of 0 also returns -1.
     */
    override fun readBytes(count: Int, buffer: ByteArray): Int {
        val byteBuffer = target as ByteBuffer
        val min = minOf(count, byteBuffer.remaining())
        if (min == 0) {
            return -1
        }
        byteBuffer.get(buffer, 0, min)
        return min
    }

    /**
     * Clamps the skip to what remains. For example, with 3 bytes remaining, skip(10) moves 3 and
     * returns 3. The result fits in an Int because it never exceeds remaining(). Calling position
     * through java.nio.Buffer uses the base-class method, which exists on every runtime, rather
     * than the covariant ByteBuffer override.
     */
    override fun skip(j: Long): Long {
        val byteBuffer = target as ByteBuffer
        val min = minOf(byteBuffer.remaining().toLong(), j).toInt()
        (byteBuffer as Buffer).position(byteBuffer.position() + min)
        return min.toLong()
    }

    /**
     * The first keyframe decides the animation kind, so an empty list throws
     * IndexOutOfBoundsException. A static first frame gives a ConstantAnimation over the whole
     * list; otherwise the keyframes are interpolated along a path.
     */
    fun createAnimation(): FrameAnimation {
        val keyframes = target as ArrayList<*>
        return if ((keyframes[0] as Frame<*>).isStatic())
            ConstantAnimation(keyframes, 1)
        else
            PathKeyframeInterpolator(keyframes)
    }

    /**
     * True only when the list holds exactly one frame and that frame is static. The size check
     * runs first, so an empty list returns false without indexing.
     */
    fun isSingleActive(): Boolean {
        val keyframes = target as ArrayList<*>
        return keyframes.size == 1 && (keyframes[0] as Frame<*>).isStatic()
    }

    /**
     * Only logs the current thread's name; the subscription is not kept.
     */
    override fun onSubscribe(subscription: Disposable) {
        Log.v("getAddress onSubscribe", Thread.currentThread().name)
    }

    /**
     * A null list is ignored. Otherwise the adapter's data is replaced with both flags false, and
     * notifyDataSetChanged makes the list redraw from it.
     */
    override fun addAll_(list: ArrayList<ClubInfo>?) {
        val activity = target as ClubEventListActivity
        if (list != null) {
            val adapter = activity.adapter
            @Suppress("UNCHECKED_CAST")
            adapter.set(list as ArrayList<ClubInfo>, false, false)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Empties the activity's clubs list directly; no adapter notification is sent from this
     * method.
     */
    override fun clear_() {
        (target as ClubEventListActivity).clubs.clear()
    }

    /**
     * Installs the loaded events and builds a fresh pager adapter on every call. It then shows the
     * pager (0 is View.VISIBLE) and hides the loading layout (8 is View.GONE). Finally it opens
     * the page whose adId matches currentPosition. For example, with currentPosition 42 and adIds
     * [7, 42, 9], page 1 opens. When currentPosition is -1 or no adId matches, page 0 opens.
     */
    override fun call(events: ArrayList<EventInfo>) {
        val activity = target as EventInfoActivity
        activity.events = events
        val adapter = EventPagerAdapter(activity, activity.supportFragmentManager)
        activity.eventViewPager.adapter = adapter
        // Keeps five pages on each side of the current one alive, so nearby events are not rebuilt
        // while swiping.
        activity.eventViewPager.offscreenPageLimit = 5
        var position = 0
        activity.eventViewPager.visibility = 0
        activity.loadingLayout.visibility = 8
        if (activity.currentPosition != -1) {
            for (index in 0 until activity.events.size) {
                val info = activity.events[index] as EventInfo?
                if (info != null && activity.currentPosition == info.adId) {
                    position = index
                    break
                }
            }
        }
        activity.eventViewPager.currentItem = position
        activity.updateNavigation(position)
    }

    /**
     * Acts as a property delegate backed by target. Assigning null here makes the next getValue
     * throw.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        this.target = value
    }

    /**
     * Returns the stored value, or fails with the property's name in the message when nothing
     * non-null has been set. The type 20 toString reports the same state.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        if (target != null) {
            return target!!
        }
        throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    @Throws(EndOfDataException::class)
    override fun readShort(): Short {
        val byteBuffer = target as ByteBuffer
        // Reads one byte and masks it to 0..255 before widening. For example, byte 0xF0 (which is
        // -16 signed) gives 240. When no bytes remain, the call throws EndOfDataException rather
        // than reading past the end.
        if (byteBuffer.remaining() < 1) {
            throw EndOfDataException()
        }
        return (byteBuffer.get().toInt() and 0xff).toShort()
    }

    override fun getHasMore(hasMore: Boolean, count: Int) {
    }

    /**
     * Locks this holder and then the store, so builds from the same store do not overlap. Each
     * call builds a fresh keyset from the store's current builder, and any
     * GeneralSecurityException from building passes to the caller.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getKeysetHandle(): KeyHandle? {
        val store = target as KeysetStore
        return synchronized(store) {
            KeyHandle.fromKeyset((store.builder as KeysetBuilder).build() as KeysetData)
        }
    }

    /** Marks [s] as seen; returns true only the first time. */
    fun testAndSet(s: String): Boolean {
        // Uses bit 1 of the stored flags as the seen mark and keeps any other bits. For example,
        // the first testAndSet("a") reads null as 0, stores 1 and returns true; a second call
        // finds bit 1 set and returns false.
        val hashMap = target as HashMap<String?, Int?>
        val stored = hashMap[s]
        val flags: Int = if (stored != null) {
            stored.toInt()
        } else {
            0
        }
        val wasSet = (flags and 1) != 0
        hashMap[s] = flags or 1
        return !wasSet
    }

    /**
     * A transport failure completes the future exceptionally with the original throwable.
     */
    override fun onFailure(call: ApiCall, e: Throwable) {
        (target as CallFuture<*>).completeExceptionally(e)
    }

    /**
     * Only a successful raw response completes the future normally, with a body that may be null.
     * Any other status completes it exceptionally with an HttpError that wraps the response.
     */
    override fun onResponse(call: ApiCall, response: ApiResponse) {
        val isSuccessful: Boolean = response.raw.isSuccessful
        val future: CompletableFuture<Any?> = target as CallFuture<Any?>
        if (isSuccessful) {
            future.complete(response.body)
            return
        }
        future.completeExceptionally(HttpError(response))
    }

    /**
     * i indexes the old list and i2 the new one. Two non-null items go to the differ's item
     * callback, and two nulls count as equal. A null paired with a non-null item calls
     * Invariants.violated and then returns false.
     */
    fun areContentsTheSame(i: Int, i2: Int): Boolean {
        val diffTask: DiffTask = target as DiffTask
        val obj2 = (diffTask.oldList as MutableList<*>?)!![i]
        val obj = (diffTask.newList as MutableList<*>?)!![i2]
        if (obj2 != null && obj != null) {
            return ((diffTask.differ as ListDiffer).config.diffCallback as DiffUtil.ItemCallback<Any>).areContentsTheSame(obj2, obj)
        }
        if (obj2 == null && obj == null) {
            return true
        }
        Invariants.violated()
        return false
    }

    /**
     * Unlike areContentsTheSame, a null paired with a non-null item returns false here without
     * calling Invariants.violated.
     */
    fun areItemsTheSame(i: Int, i2: Int): Boolean {
        val diffTask: DiffTask = target as DiffTask
        val obj2 = (diffTask.oldList as MutableList<*>?)!![i]
        val obj = (diffTask.newList as MutableList<*>?)!![i2]
        return if (obj2 != null && obj != null) {
            ((diffTask.differ as ListDiffer).config.diffCallback as DiffUtil.ItemCallback<Any>).areItemsTheSame(obj2, obj)
        } else {
            obj2 == null && obj == null
        }
    }

    /**
     * A payload exists only for two non-null items. If either side is null, Invariants.violated is
     * called and the result is null.
     */
    fun getChangePayload(i: Int, i2: Int): Any? {
        val diffTask: DiffTask = target as DiffTask
        val obj2 = (diffTask.oldList as MutableList<*>?)!![i]
        val obj = (diffTask.newList as MutableList<*>?)!![i2]
        if (obj2 != null && obj != null) {
            return ((diffTask.differ as ListDiffer).config.diffCallback as DiffUtil.ItemCallback<Any>).getChangePayload(obj2, obj)
        }
        Invariants.violated()
        return null
    }

    /**
     * Each frame-logging method checks isLoggable first, so the message text and the hex preview
     * are built only when FINE logging is on. The target must be the Logger of a type 21 holder.
     */
    fun logData(direction: FrameDirection, streamId: Int, buffer: BufferSource, length: Int, endStream: Boolean) {
        if (isLoggable) {
            (target as Logger).log(
                Level.FINE, "$direction DATA: streamId=" + streamId + " endStream=" + endStream
                        + " length=" + length + " bytes=" + preview(buffer)
            )
        }
    }

    /**
     * Asks the stored Logger on every read, so changing its level takes effect on the next frame
     * logged.
     */
    val isLoggable: Boolean
        get() = (target as Logger).isLoggable(Level.FINE)

    /**
     * Without settings, no reports are sent and an already completed task is returned. Otherwise
     * both steps start right away, with flushing called first. The returned task finishes when
     * both finish and fails if either fails.
     */
    override fun then(o: Any?): Task<Void?> {
        val settings: CrashSettingsData? = o as CrashSettingsData?
        val controller: CrashController = (target as CrashSendContinuation).controller
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            controller.flushPendingReports(),
            controller.reportSender.sendReports(null, controller.worker.executor as WorkerExecutor)
        )
    }

    /**
     * Writes the stream id and error code at FINE level. Nothing is formatted when FINE is off.
     */
    fun logRstStream(direction: FrameDirection, streamId: Int, errorCode: StreamErrorCode) {
        if (isLoggable) {
            (target as Logger).log(
                Level.FINE, ("$direction RST_STREAM: streamId=" + streamId
                        + " errorCode=" + errorCode)
            )
        }
    }

    /**
     * The ack is always written as false, and data is printed as the ping payload number.
     */
    fun logPing(direction: FrameDirection, data: Long) {
        if (isLoggable) {
            (target as Logger).log(Level.FINE, "$direction PING: ack=false bytes=$data")
        }
    }

    /**
     * Writes the stream id and window-size increment at FINE level. Nothing is formatted when FINE
     * is off.
     */
    fun logWindowUpdate(direction: FrameDirection, streamId: Int, increment: Long) {
        if (isLoggable) {
            (target as Logger).log(
                Level.FINE,
                (direction.toString() + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment)
            )
        }
    }

    /**
     * Types 3 and 16 show the code, for example i=500 gives "error code : 500", and switch to
     * error state 2. Type 16 first dismisses its progress dialog if showing. Type 22 passes the
     * call on to a wrapped ApiCallback when one is set. Types 7, 9, 10 and 11 ignore the error.
     * Every other type expects a SayReadActivity and only stops its progress dialog.
     */
    override fun onException(i: Int, e: Exception?) {

        when(this.type.toInt()) {
            3 -> {
                val addtionalemailActivity: AdditionalEmailActivity = target as AdditionalEmailActivity
                addtionalemailActivity.emailErrorTextView.text = String.format("error code : %d", i)
                addtionalemailActivity.showState(2)
            }
            7 -> {}

            9 -> {}
            10 -> {}
            11 -> {}
            16 -> {
                val dialog = (target as FindPasswordActivity).progressDialog6
                if (dialog != null && dialog.isShowing) {
                    (target as FindPasswordActivity).progressDialog6.dismiss()
                }
                (target as FindPasswordActivity).errorTextView.text = String.format("error code : %d", i)
                (target as FindPasswordActivity).updateErrorState(2)
            }
            22 -> {
                (target as ApiCallback?)?.onException(i, e)
            }
            else -> {
                (target as SayReadActivity).stopProgressDialog()
            }
        }
    }

    /**
     * Does not check type: the target must be a PhoneNumberSmsActivity. The call closes the dialog
     * if it is showing and toasts the message with duration 0, which is Toast.LENGTH_SHORT.
     */
    override fun onFailure(i: Int, str: String?) {
        val phoneNumberSmsActivity: PhoneNumberSmsActivity = target as PhoneNumberSmsActivity
        if (phoneNumberSmsActivity.progressDialog.isShowing) {
            phoneNumberSmsActivity.progressDialog.dismiss()
        }
        Toast.makeText(phoneNumberSmsActivity, str, 0).show()
    }

    override fun onFailure(i: Int, e: Exception?) {
        // The failure itself is ignored; the owner must still be the chat screen.
        target as ChatDetailActivity
    }

    /**
     * Includes only the parameters whose bit is set in setMask, each mapped to values at that bit.
     * For example, setMask 0b101 includes the parameters with bits 0 and 2. EnumMap prints its
     * entries in the enum's declaration order.
     */
    fun logSettings(direction: FrameDirection, settings: FrameSettings) {
        if (isLoggable) {
            val builder = StringBuilder().append(direction).append(" SETTINGS: ack=false settings=")
            val enumMap = EnumMap<SettingParam, Int>(
                SettingParam::class.java
            )
            for (value in SettingParam.values()) {
                if (((1 shl value.getBit()) and settings.setMask) != 0) {
                    val bit: Int = value.getBit()
                    enumMap[value] = settings.values[bit]
                }
            }
            (target as Logger).log(Level.FINE, builder.append(enumMap.toString()).toString())
        }
    }

    /**
     * The response is handled as raw text. Types 3 and 16 dereference it with !!, so a null
     * response throws there.
     */
    override fun onResponse(param: Any?) {
        val s = param as String?

        when(this.type.toInt()) {
            3 -> {

                val addtionalemailActivity: AdditionalEmailActivity = target as AdditionalEmailActivity

                // The success check is only a search for this substring. On success, a dialog with
                // a single OK button is shown, and confirming runs ActivityCallback with the
                // activity and 1.
                if (s!!.contains("emailRegisterBonusPoint")) {
                    val activity: BaseBillingActivity = addtionalemailActivity.currentActivity
                    val title = addtionalemailActivity.activity.getString(R.string.common_register_done)
                    val message = addtionalemailActivity.activity.getString(R.string.additional_info_done_guide)
                    val okText = addtionalemailActivity.activity.getString(R.string.common_ok)
                    val callback = ActivityCallback(addtionalemailActivity, 1)
                    val messageDialog = MessageDialog(activity)
                    messageDialog.title = title
                    messageDialog.message = message
                    messageDialog.negativeText = null
                    messageDialog.positiveText = okText
                    messageDialog.onConfirm = callback
                    messageDialog.show()
                } else {
                    // Any other response is turned into a user message by AuthorizeApiManager and
                    // shown in error state 2.
                    addtionalemailActivity.emailErrorTextView.text = AuthorizeApiManager.getErrorMessage(s)
                    addtionalemailActivity.showState(2)
                }
            }

            7 -> {

                val clubAddActivity: ClubAddActivity = target as ClubAddActivity
                // In this branch and in types 9 and 10, a true result from parse leads to the
                // error alert; a false result does nothing further.
                if (clubAddActivity.categoryHandler.parse(s)) {
                    clubAddActivity.categoryHandler.showErrorAlert(clubAddActivity)
                }
            }

            9 -> {
                val clubPushSettingActivity: ClubPushSettingActivity =
                    target as ClubPushSettingActivity
                val clubAlarmJsonHandler: ClubAlarmJsonHandler = clubPushSettingActivity.clubAlarmJsonHandler
                if (clubAlarmJsonHandler.parse(s)) {
                    clubAlarmJsonHandler.showErrorAlert(clubPushSettingActivity)
                }
            }

            10 -> {
                val clubSayReadActivity: ClubSayReadActivity =
                    (target as NotificationParams).host as ClubSayReadActivity
                // Cleared before parsing, so another page fetch can start even when parsing ends
                // in an error alert. The activity here is reached through the host of a
                // NotificationParams target.
                clubSayReadActivity.isGettingMoreData = false
                if (clubSayReadActivity.clubSayJsonHandler.parse(s)) {
                    clubSayReadActivity.clubSayJsonHandler.showErrorAlert(clubSayReadActivity)
                }
            }

            // A fresh handler with no listener checks the response. On a false result, the
            // "set_helper" preference is stored as "true" and the member list is reloaded.
            11 -> {
                val simpleJsonHandler = JsonCommonParseHandler(null)
                val parsed = simpleJsonHandler.parse(s)
                val clubSetSpecialActivity: ClubSetSpecialActivity =
                    target as ClubSetSpecialActivity
                if (parsed) {
                    simpleJsonHandler.showErrorAlert(clubSetSpecialActivity)
                } else {
                    AppPrefs.putOtherString(clubSetSpecialActivity, "set_helper", "true")
                    clubSetSpecialActivity.loadMembers()
                }
            }

            16 -> {
                val findPasswordActivity: FindPasswordActivity = target as FindPasswordActivity
                val dialog = findPasswordActivity.progressDialog6
                if (dialog != null && dialog.isShowing) {
                    findPasswordActivity.progressDialog6.dismiss()
                }

                // Success means "true" appears anywhere in the response. Confirming the dialog
                // runs ActivityAction with this holder and 27.
                if (s!!.contains("true")) {
                    val activity: BaseBillingActivity = findPasswordActivity.currentActivity
                    val title = findPasswordActivity.activity.getString(R.string.find_password_done)
                    val message = findPasswordActivity.activity.getString(R.string.find_password_done_guide)
                    val okText = findPasswordActivity.activity.getString(R.string.common_ok)
                    val action = ActivityAction(this@FindPasswordHolder, 27)
                    val messageDialog = MessageDialog(activity)
                    messageDialog.title = title
                    messageDialog.message = message
                    messageDialog.negativeText = null
                    messageDialog.positiveText = okText
                    messageDialog.onConfirm = action
                    messageDialog.show()
                } else {
                    findPasswordActivity.errorTextView.text =
                        AuthorizeApiManager.getErrorMessage(s)
                    findPasswordActivity.updateErrorState(2)
                }
            }
            // Passes the response on unchanged to the wrapped ApiCallback, and does nothing when
            // none is set.
            22 -> {
                (target as ApiCallback?)?.onResponse(s)
            }
            else -> {
                // Every unlisted type stops the progress dialog first, then parses the response
                // with a new SayLikeJsonHandler. That handler reports through a MultiCallback
                // wrapping this holder with 28.
                val sayReadActivity = target as SayReadActivity
                sayReadActivity.stopProgressDialog()
                SayLikeJsonHandler(
                    MultiCallback(
                        this@FindPasswordHolder, 28
                    )
                ).parse(s)

            }
        }
    }

    /**
     * The current tab is index 1 on the second tab and 0 otherwise. The data goes to that tab's
     * fragment, then that tab's has-data flag is set from whether likeList is empty, and the empty
     * view for that tab is refreshed. A null info reaches setLikeData and then throws at the cast
     * below.
     */
    override fun onLikeData(info: LikeListInfo?) {
        val activity: ProfileLikeListActivity = target as ProfileLikeListActivity


        (activity.fragmentList.get(if (activity.isSecondTab) 1 else 0) as LikeListFragment).setLikeData(
            info, null, activity.ownerId, activity.isMyProfile,
            if (activity.isSecondTab) 1 else 0
        )
        val likeInfos: ArrayList<LikeListInfo.LikeInfo> =
            (info as LikeListInfo).likeList

        if (!activity.isSecondTab) {
            if (likeInfos.size == 0) {
                activity.hasFirstTabData = false
            } else {
                activity.hasFirstTabData = true
            }
        } else {
            if (likeInfos.size == 0) {
                activity.hasSecondTabData = false
            } else {
                activity.hasSecondTabData = true
            }
        }
        activity.updateEmptyView(if (activity.isSecondTab) 1 else 0)
    }

    /**
     * The debug data is copied into a fresh buffer so that preview can render it. The logged
     * length is the full size, while the hex bytes are cut at 64.
     */
    fun logGoAway(direction: FrameDirection, lastStreamId: Int, errorCode: StreamErrorCode, debugData: ByteChunk) {
        if (isLoggable) {
            val length = debugData.size
            val buffer = BufferSource()
            buffer.write(debugData)
            (target as Logger).log(
                Level.FINE, ("$direction GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorCode
                        + " length=" + length) + " bytes=" + preview(buffer)
            )
        }
    }

    /**
     * Type 18 puts the address text in the marker's snippet and opens its info window. Type 6
     * receives chat messages. Every other type expects an AuthSmsInfo result and a
     * PhoneNumberSmsActivity target.
     */
    override fun onSuccess(`object`: Any?) {
        if (type == 18.toByte()) {
            val address = `object` as String?
            Log.v("getAddress onSuccess", Thread.currentThread().name)
            val mapActivity: MapActivity = target as MapActivity
            mapActivity.markerDisplay.setSnippet(address)
            mapActivity.markerDisplay.showInfoWindow()

        } else if (type == 6.toByte()) {
            val list = `object` as List<*>

            val chatDetailActivity: ChatDetailActivity = target as ChatDetailActivity
            val binding = chatDetailActivity.binding as ChatDetailBinding
            val chatRoom: ChatRoom? = chatDetailActivity.chatRoom
            // The sample-message layout is visible (0) only when the room has no last message and
            // the list is empty; otherwise it is gone (8).
            binding.sampleMessageLayout.setVisibility(
                if (chatRoom?.lastMessage == null && list.isEmpty()) 0 else 8
            )
            (chatDetailActivity.chatDetailAdapter as ChatMessageAdapter).replaceMessages(
                chatDetailActivity.chatRoom,
                list as List<VelmeRenMessage>
            )
            // An empty first batch asks for the next page; a non-empty one jumps to the newest
            // message.
            if (list.isEmpty()) {
                chatDetailActivity.loadNextMessages()
            } else {
                chatDetailActivity.scrollToBottom()
            }
        } else {
            val authSmsInfo: AuthSmsInfo = `object` as AuthSmsInfo

            val phoneNumberSmsActivity: PhoneNumberSmsActivity
            phoneNumberSmsActivity = target as PhoneNumberSmsActivity
            if (phoneNumberSmsActivity.progressDialog.isShowing) {
                phoneNumberSmsActivity.progressDialog.dismiss()
            }
            // Opens the code-entry screen with the user id, the full phone number and the SMS log
            // id. Request code 1001 identifies the result that comes back from it.
            val intent = Intent(
                phoneNumberSmsActivity,
                PhoneNumberSmsCodeActivity::class.java
            )
            intent.putExtra("Id", phoneNumberSmsActivity.userId)
            intent.putExtra("PhoneNumber", phoneNumberSmsActivity.fullPhoneNumber)
            intent.putExtra("SmsLogId", authSmsInfo.smsLogId)
            phoneNumberSmsActivity.startActivityForResult(intent, 1001)
            phoneNumberSmsActivity.overridePendingTransition(
                R.anim.slide_enter_right,
                R.anim.slide_xdelta_stop
            )
        }
    }

    /**
     * Logs the thread name and records the throwable with the crash reporter; nothing is shown to
     * the user.
     */
    override fun onError(e: Throwable) {
        Log.v("getAddress onError", Thread.currentThread().name)
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Only type 20 gives a custom string: the stored value, or "value not initialized yet" while
     * target is null. Every other type falls back to the default Object form.
     */
    override fun toString(): String {
        when (type) {
            20.toByte() -> return StringBuilder()
                .append("NotNullProperty(")
                .append(if (target != null) "value=$target" else "value not initialized yet")
                .append(')')
                .toString()
            else -> return super.toString()
        }
    }
}
