/*
 * SharedHelper keeps three untyped slots (primary, secondary, extra) and a type byte, and each
 * constructor fills them for one role. Each method casts the slots back to the types its own
 * constructor stored, so a method called on an instance built for another role fails with
 * ClassCastException. The roles cover a WebVTT cue timeline, image-header and Glide drawable
 * helpers over a ByteBuffer, network and lifecycle observers, per-thread values, a pending-task
 * queue and its executor, a startup-initializer graph, call-listener callbacks that hand work to
 * the call's executor, plugin setup, and HTTP callbacks. The companion holds a double-checked
 * singleton built from a Context.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.Lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import co.vellezo.offerwall.common.utils.AOImageLoader

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleRegistry
import androidx.tracing.Trace as Tracing

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.common.base.MoreObjects
import com.onesignal.FCMBroadcastReceiver

import emotion.onekm.R
import emotion.onekm.define.GlobalVariable
import emotion.onekm.utils.SendBirdUtils
import emotion.onekm.model.chat.ChatRefreshListener

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * The class implements many unrelated interfaces, but each override only works on an instance
 * whose slots were filled by the matching constructor.
 */
class SharedHelper<Config> : ConnectivityObserver, ClientPlugin<Config, PluginInstance<Config>>, ResourceTranscoder<Drawable, ByteArray>,
    BundleCallback, ImageHeaderReader, CallStreamListener, ResponseListener, Subtitle, Callback, TaskResultListener,
    LazyProvider, Consumer<String> {
    // Selects which of the shared roles this instance plays
    @JvmField
    val type: Byte

    /**
     * Its type depends on the role. For example, it holds a ByteBuffer for header reading, a
     * ConnectivityManager for type 21, a LifecycleRegistry for type 22, the pending queue for type
     * 18, the initialized-component map for type 1, and the cue list for type 25.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The second slot is read by the same methods as primary, with its cast fixed by the role.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The third slot is often the object that callbacks need last, such as the call state, the
     * network callback, the sorted cue times or the plugin key.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Every other constructor delegates here, so type is set exactly once and the slots start as
     * given.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, type: Byte) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
    }

    /**
     * Type 0 stores createConfig in primary, body in secondary and the PluginKey in extra, which
     * prepare, install and getKey read back.
     */
    constructor(name: String, createConfig: () -> Any?, body: (Any?) -> Any?) : this(
        createConfig,
        body,
        PluginKey(
            name,
            TypeDescriptor(
                PluginInstance::class,
                try {
                    // Any Throwable from typeOf is swallowed, and the descriptor then carries a
                    // null type so construction still completes.
                    typeOf<PluginInstance<Config>>()
                } catch (e: Throwable) {
                    null
                },
            ),
        ),
        0,
    )

    /**
     * Type 1 keeps the component-to-instance map, the set of discovered classes and the
     * application context rather than the passed one, so the long-lived getInstance singleton does
     * not hold a shorter-lived context.
     */
    constructor(context: Context) : this(
        HashMap<Any?, Any?>(),
        HashSet<Class<*>>(),
        context.applicationContext,
        1,
    )

    /**
     * Type 2 puts a single-thread executor in primary, and its thread name is the prefix plus
     * name, e.g. "video" gives "ExoPlayer:Loader:video".
     */
    constructor(name: String) : this(null, null, null, 2) {
        val threadName = "ExoPlayer:Loader:" + name
        Util.SDK_INT
        primary = Executors.newSingleThreadExecutor(NamedThreadFactory(threadName, 1.toByte()))
    }

    constructor(type: Byte, flag: Boolean) : this(null, null, null, type)

    /** Plays no role: every slot stays null (MultiRoleHandler.sHelper). */
    constructor() : this(null, null, null, (-1).toByte())

    /**
     * Type 20 gets a LongCollection. Type 23 becomes the per-thread value store used by set and
     * get: an AtomicReference to an empty map plus a plain object used as the lock. Any other type
     * gets two empty maps.
     */
    constructor(type: Byte) : this(null, null, null, type) {
        when (type.toInt()) {
            20 -> {
                LongArrays.EMPTY
                primary = LongCollection()
            }
            23 -> {
                primary = AtomicReference<Any?>(ThreadValueMap.EMPTY)
                secondary = Any()
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                extra = null
            }
        }
    }

    /**
     * The argument order differs from the slot order: request goes to primary, messageRelay to
     * secondary and dispatchRelay to extra, which matches what onResult and accept read.
     */
    constructor(dispatchRelay: RequestRelay, request: PendingRequest, messageRelay: RequestRelay) : this(
        request,
        messageRelay,
        dispatchRelay,
        28,
    )

    /**
     * The adapter in extra receives this instance, so it is created after the delegated
     * constructor has filled the map and stack.
     */
    constructor(listener: ChangeListener) : this(IndexedMap(0), ArrayStack(), null, 17) {
        extra = ListenerAdapter(this, listener, 21.toByte())
    }

    /**
     * Type 18 holds the pending task queue and an id counter, while extra stays null until
     * startPendingTasks creates the executor that addTaskToQueue and shouldQueueTask check.
     */
    constructor(logger: DebugLog) : this(ConcurrentLinkedQueue<Any?>(), AtomicLong(), null, 18)

    /**
     * The Handler is bound to the main looper, so tasks from postDispatch run on the main thread.
     */
    constructor(owner: LifecycleOwner) : this(LifecycleRegistry(owner), Handler(Looper.getMainLooper()), null, 22)

    /**
     * Type 9 keeps only the three text views, in slot order.
     */
    constructor(view: CardView, first: TextView, second: TextView, third: TextView) : this(first, second, third, 9)

    /**
     * For cues [0,2000] and [1000,3000], secondary becomes [0,2000,1000,3000] in cue order and
     * extra becomes [0,1000,2000,3000], sorted for the event-time queries.
     */
    constructor(entries: ArrayList<*>) : this(null, null, null, 25) {
        // The list is copied before being wrapped, so later changes to the caller's list do not
        // reach the timeline.
        primary = Collections.unmodifiableList(ArrayList(entries))
        secondary = LongArray(entries.size * 2)
        for (i in 0 until entries.size) {
            val entry = entries[i] as WebvttCueInfo
            val base = i * 2
            val times = secondary as LongArray
            times[base] = entry.startTimeUs
            times[base + 1] = entry.endTimeUs
        }
        val times = secondary as LongArray
        // Sorting a copy keeps secondary in cue order. getCues relies on the pair at index*2
        // belonging to cue index, which sorting in place would break.
        val sorted = Arrays.copyOf(times, times.size)
        extra = sorted
        Arrays.sort(sorted)
    }

    constructor(context: Context, locationManager: LocationManager) : this(context, locationManager, DaylightState(), 24)

    /**
     * Type 21 monitors connectivity. primary is the manager, secondary the callbacks to update,
     * and extra the registered network callback.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: OnlineStateCallbacks) : this(
        connectivityManager,
        callbacks,
        null,
        21,
    ) {
        // The same callback object kept in extra is the one shutdown unregisters, so extra must
        // not be replaced while it is registered.
        val callback = NetworkChangeCallback(this, 1.toByte())
        extra = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback,
        )
    }

    /**
     * Type 7 keeps the observer in primary and the call state in extra, and each stream callback
     * reads the call from extra.
     */
    constructor(call: ClientCallState, observer: CallObserver) : this(observer, null, call, 7)

    /**
     * Each argument is checked for null before it is stored, and the message names which argument
     * was missing.
     */
    constructor(addresses: List<*>, attributes: AttributeSet, customOptions: Array<Array<Any?>>) : this(null, null, null, 15) {
        Requirements.notNull(addresses, "addresses are not set")
        primary = addresses
        Requirements.notNull(attributes, "attrs")
        secondary = attributes
        Requirements.notNull(customOptions, "customOptions")
        extra = customOptions
    }

    /**
     * The rows are [key, value] pairs compared by identity (===), so only the exact key object
     * matches. The first match's value is returned, or null when nothing matches, including for
     * the empty 0x2 array from newBuilder.
     */
    fun findOption(): Any? {
        val options = extra as Array<Array<Any?>>
        for (row in options) {
            if (OptionKeys.LOOKUP_KEY === row[0]) {
                return row[1]
            }
        }
        return null
    }

    /**
     * primary holds the elapsedRealtime mark set by markForegrounded, and the result is rounded to
     * the nearest second. 2400 ms gives 2.9 and returns 2, 2600 ms gives 3. A result under 1 (e.g.
     * 400 ms) or over 86400, one day, returns null, as does an unset mark.
     */
    fun getForegroundSeconds(): Long? {
        val focusStart = primary as Long? ?: return null
        val seconds = ((SystemClock.elapsedRealtime() - focusStart) / 1000.0 + 0.5).toLong()
        if (seconds >= 1L && seconds <= 86400L) {
            return seconds
        }
        return null
    }

    fun isLoading(): Boolean {
        return (secondary as LoadTask?) != null
    }

    /**
     * The network in the event uses the isOnline flag passed in, and every other network is
     * queried for the internet capability. The loop stops at the first online network, so
     * anyOnline is true if at least one counts as online.
     */
    fun onConnectivityChange(network: Network, isOnline: Boolean) {
        val allNetworks = (primary as ConnectivityManager).allNetworks
        var anyOnline = false
        for (candidate in allNetworks) {
            val online: Boolean
            if (candidate == network) {
                online = isOnline
            } else {
                val networkCapabilities = (primary as ConnectivityManager).getNetworkCapabilities(candidate)
                online = networkCapabilities != null &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
            if (online) {
                anyOnline = true
                break
            }
        }
        val callbacks = secondary as OnlineStateCallbacks
        // When imageLoaderRef yields null, shutdown is called instead, which unregisters the
        // callback so no further updates arrive.
        if ((callbacks.imageLoaderRef.get() as ImageLoaderHandle?) != null) {
            callbacks.online = anyOnline
        } else {
            callbacks.shutdown()
        }
    }

    /**
     * Any earlier task is run synchronously before the new one is created, so the previous event
     * reaches the registry before the new event. The new task is posted at the front of the main
     * queue so it runs ahead of already queued messages.
     */
    fun postDispatch(event: Lifecycle.Event) {
        val previous = extra as LifecycleEventTask?
        previous?.run()
        val task = LifecycleEventTask(primary as LifecycleRegistry, event)
        extra = task
        (secondary as Handler).postAtFrontOfQueue(task)
    }

    /**
     * The main thread writes to extra without locking. Other threads serialize on the lock object
     * in secondary: a thread that already has an entry overwrites it in place, and a new thread id
     * gets a new map from with() that replaces the reference read by get().
     */
    fun set(value: Any?) {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.ID) {
            extra = value
            return
        }
        synchronized(secondary!!) {
            val map = (primary as AtomicReference<*>).get() as ThreadValueMap
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (primary as AtomicReference<Any?>).set(map.with(value, threadId))
        }
    }

    /**
     * A null name goes to Errors.nullPointer and primary keeps its old value.
     */
    fun setBackendName(backendName: String?) {
        if (backendName != null) {
            primary = backendName
            return
        }
        Errors.nullPointer("Null backendName")
    }

    /**
     * The outcome is chosen case by case. Threads whose name contains OS_PENDING_EXECUTOR_ always
     * get false. With no executor, the result is the negation of initDone. With an executor, the
     * result is true until it is shut down.
     */
    fun shouldQueueTask(): Boolean {
        if (Thread.currentThread().name.contains("OS_PENDING_EXECUTOR_")) {
            return false
        }
        val initDone = com.onesignal.y.m
        if (initDone && (extra as ExecutorService?) == null) {
            return false
        }
        if (!initDone && (extra as ExecutorService?) == null) {
            return true
        }
        return !(extra as ExecutorService).isShutdown
    }

    /**
     * The executor is created only when tasks are waiting. It has a single thread, so queued tasks
     * run one at a time in the FIFO order in which they were polled.
     */
    fun startPendingTasks() {
        val level = LogLevel.DEBUG
        val queue = primary as ConcurrentLinkedQueue<*>
        com.onesignal.y.a(level, "startPendingTasks with task queue quantity: " + queue.size, null)
        if (!queue.isEmpty()) {
            extra = Executors.newSingleThreadExecutor(PendingThreadFactory(2.toByte()))
            while (!queue.isEmpty()) {
                (extra as ExecutorService).submit(queue.poll() as Runnable)
            }
        }
    }

    /**
     * The three slots are each asked for their value in the order config, clock, store, and the
     * results are combined into one ServiceBundle.
     */
    override fun provide(): ServiceBundle {
        val config = (primary as LazyProvider).provide() as BundleConfig
        val clock = (secondary as ClockSource).provide()
        val store = (extra as LazyProvider).provide() as BundleStore
        return ServiceBundle(config, clock, store, 15.toByte())
    }

    /**
     * Ids come from incrementAndGet, so the first task gets 1. Without an executor the task waits
     * in the queue for startPendingTasks. If submit is rejected, the task runs on the caller's
     * thread instead.
     */
    fun addTaskToQueue(runnable: Runnable) {
        val task = PendingTask()
        task.owner = this
        task.runnable = runnable
        task.id = (secondary as AtomicLong).incrementAndGet()
        val executor = extra as ExecutorService?
        if (executor == null) {
            DebugLog.debug("Adding a task to the pending queue with ID: " + task.id)
            (primary as ConcurrentLinkedQueue<Any?>).add(task)
            return
        }
        if (!executor.isShutdown) {
            DebugLog.debug("Executor is still running, add to the executor with ID: " + task.id)
            try {
                (extra as ExecutorService).submit(task)
                return
            } catch (e: RejectedExecutionException) {
                val message = "Executor is shutdown, running task manually with ID: " + task.id
                com.onesignal.y.a(LogLevel.INFO, message, null)
                task.run()
                e.printStackTrace()
                return
            }
        }
    }

    /**
     * The headers are not handled on the calling thread but wrapped in a StreamTask and run on the
     * call's own executor.
     */
    override fun headersRead(headers: CallHeaders) {
        val call = extra as ClientCallState
        PerfTrace.traceTask()
        PerfTrace.attachTag()
        PerfTrace.linkIn()
        call.callExecutor.execute(StreamTask(this, headers))
    }

    /**
     * With inclusive false, binarySearchCeil returns the first index whose time is strictly
     * greater than timeUs. For sorted times [0,1000,2000,3000], timeUs 1000 gives 2, and timeUs
     * 3000 gives 4, which equals the size and so returns -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val times = extra as LongArray
        val index = Util.binarySearchCeil(times, timeUs, false, false)
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Rewinding first makes decoding start at position 0 however far earlier readers advanced the
     * buffer.
     */
    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
        return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options)
    }

    /**
     * Like headersRead, the producer is handed to a StreamTask on the call executor.
     */
    override fun messagesAvailable(producer: MessageSource) {
        val call = extra as ClientCallState
        PerfTrace.traceTask()
        PerfTrace.attachTag()
        PerfTrace.linkIn()
        call.callExecutor.execute(StreamTask(this, producer))
    }

    /**
     * A cue is active when start <= timeUs < end, e.g. at 1500 both [0,2000] and [1000,3000] are
     * active. Positioned cues are returned as is. Unpositioned ones are sorted and rebuilt with
     * lines -1, -2 and so on, which are line numbers counted from the bottom, so they stack
     * instead of overlapping.
     */
    override fun getCues(timeUs: Long): List<Cue> {
        val entries = primary as List<*>
        val cues = ArrayList<Cue>()
        val unpositioned = ArrayList<WebvttCueInfo>()
        var i = 0
        for (index in 0 until entries.size) {
            val times = secondary as LongArray
            var timeIndex = index * 2
            if (times[timeIndex] <= timeUs) {
                timeIndex++
                if (timeUs < times[timeIndex]) {
                    val entry = entries[index] as WebvttCueInfo
                    val cue = entry.cue
                    // A line value equal to -Float.MAX_VALUE marks a cue without its own position.
                    if (cue.line == -3.4028235E38f) {
                        unpositioned.add(entry)
                    } else {
                        cues.add(cue)
                    }
                }
            }
        }
        Collections.sort(unpositioned, EntryComparator(2.toByte()))
        while (i < unpositioned.size) {
            val builder = unpositioned[i].cue.buildUpon()
            builder.setLine((-1 - i).toFloat(), Cue.LINE_TYPE_NUMBER)
            cues.add(builder.build())
            i++
        }
        return cues
    }

    /**
     * The parsers are tried in list order, and the first one reporting a marker wins. A null
     * buffer returns false without trying any parser.
     */
    @Throws(IOException::class)
    override fun hasMarker(): Boolean {
        val parsers = secondary as ArrayList<*>
        val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
        val pool = extra as ArrayPool
        if (buffer != null) {
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val found = try {
                    parser.hasMarker(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (found) {
                    return true
                }
            }
        }
        return false
    }

    override fun getKey(): PluginKey {
        return extra as PluginKey
    }

    override fun stopGrowingBuffers() {}

    /**
     * The dispatcher is taken from the relay in extra and given the request from primary together
     * with this instance.
     */
    override fun onResult(result: TaskResult) {
        val completed = result as CompletedResult
        ResponseDispatcher.dispatch(
            (extra as RequestRelay).dispatcher as ResponseDispatcher,
            completed,
            primary as PendingRequest,
            this,
        )
    }

    /**
     * Calls where the client sends only one message skip the ready notification, and other calls
     * run a ReadyTask on the call executor.
     */
    override fun onReady() {
        val call = extra as ClientCallState
        if ((call.methodDescriptor.methodType as CallType).clientSendsOneMessage()) {
            return
        }
        PerfTrace.traceTask()
        PerfTrace.attachTag()
        PerfTrace.linkIn()
        call.callExecutor.execute(ReadyTask(this))
    }

    /**
     * Returns true as soon as any network reports the internet capability, and false when there
     * are no networks.
     */
    override fun isOnline(): Boolean {
        val connectivityManager = primary as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * A result that is already processed is forwarded at once. Otherwise the bundle decides the
     * path: without remote resources the payload is processed inline, with them it goes to one of
     * the FCMBroadcastReceiver calls. The result is forwarded at the end in both cases.
     */
    override fun onBundleProcessed(result: ProcessedBundle?) {
        val next = primary as BundleCallback
        if (result != null && result.isProcessed()) {
            next.onBundleProcessed(result)
            return
        }
        val context = secondary as Context
        val bundle = extra as Bundle
        FCMBroadcastReceiver.c_3
        val level = LogLevel.DEBUG
        com.onesignal.y.a(level, "startFCMService from: " + context + " and bundle: " + bundle, null)
        val largeIcon = bundle.getString("licon", "").trim()
        // The values are trimmed and compared case-sensitively. bicon is only read when licon is
        // not an http(s) URL, and any non-null bg_img counts as a remote resource.
        val hasRemoteResources = largeIcon.startsWith("http://") || largeIcon.startsWith("https://") || run {
            val bigIcon = bundle.getString("bicon", "").trim()
            bigIcon.startsWith("http://") || bigIcon.startsWith("https://")
        } || bundle.getString("bg_img", null) != null
        if (!hasRemoteResources) {
            com.onesignal.y.a(level, "startFCMService with no remote resources, no need for services", null)
            val jobBundle = JobBundleWrapper(6.toByte(), false)
            val persistable = PersistableBundle()
            jobBundle.bundle = persistable
            val payload = com.onesignal.c.b(bundle).toString()
            val target = jobBundle.bundle as PersistableBundle
            target.putString("json_payload", payload)
            // Milliseconds are divided by 1000 with integer division, e.g. 12345 ms stores 12.
            target.putLong("timestamp", System.currentTimeMillis() / 1000L)
            com.onesignal.y.v(context)
            try {
                val string = persistable.getString("json_payload")
                if (string == null) {
                    com.onesignal.y.a(
                        LogLevel.ERROR,
                        "json_payload key is nonexistent from mBundle passed to ProcessFromFCMIntentService: " + jobBundle,
                        null,
                    )
                } else {
                    val json = JSONObject(string)
                    // This bundle was just created with only json_payload and timestamp, so
                    // is_restoring reads false and the notification id reads 0.
                    val restoring = persistable.getBoolean("is_restoring", false)
                    val timestamp = persistable.getLong("timestamp")
                    val notificationId =
                        if (persistable.containsKey("android_notif_id")) persistable.getInt("android_notif_id") else 0
                    com.onesignal.y.z(
                        context,
                        json,
                        NotificationProcessHandler(restoring, json, context, notificationId, string, timestamp),
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (Integer.parseInt(bundle.getString("pri", "0")) > 9 || Build.VERSION.SDK_INT < 26) {
            try {
                FCMBroadcastReceiver.d(context, bundle)
            } catch (e: IllegalStateException) {
                FCMBroadcastReceiver.c(context, bundle)
            }
        } else {
            FCMBroadcastReceiver.c(context, bundle)
        }
        next.onBundleProcessed(result)
    }

    /**
     * A BitmapDrawable's bitmap is wrapped in a resource backed by the pool in primary and passed
     * to the bitmap transcoder in secondary. A GifDrawable goes to the transcoder in extra, and
     * any other drawable gives null.
     */
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmapTranscoder = secondary as ResourceTranscoder<Bitmap, ByteArray>
            val bitmap = drawable.bitmap
            return bitmapTranscoder.transcode(BitmapResource.obtain(bitmap, primary as BitmapPool)!!, options)
        }
        if (drawable is GifDrawable) {
            return (extra as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
        }
        return null
    }

    /**
     * The first parser returning something other than -1 decides the result, and the buffer is
     * reset after each attempt as in hasMarker.
     */
    @Throws(IOException::class)
    override fun getOrientation(): Int {
        val parsers = secondary as ArrayList<*>
        val buffer = ByteBufferUtil.rewind(primary as ByteBuffer)
        val pool = extra as ArrayPool
        if (buffer != null) {
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as HeaderParser
                val orientation = try {
                    parser.getOrientation(buffer, pool)
                } finally {
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
            }
        }
        return -1
    }

    /**
     * The body fills a fresh builder for this scope. onClose is copied to the plugin before the
     * hooks are installed, and the hooks are then installed in the order the body registered them.
     */
    override fun install(plugin: PluginInstance<Config>, scope: ClientScope) {
        val builder = PluginBuilder(plugin.key, scope, plugin.config)
        plugin.body.invoke(builder)
        plugin.onClose = builder.onClose
        val hooks = builder.hooks
        val size = hooks.size
        var i = 0
        while (i < size) {
            val binding = hooks[i] as HookBinding
            i++
            binding.hook.install(scope, binding.handler)
        }
    }

    override fun onException(code: Int, e: Exception) {
    }

    override fun onFailure(call: Call, e: IOException) {
    }

    /**
     * The whole body is copied in 4096-byte chunks and then decoded. A decoded bitmap is cached
     * under url, but it is applied only if the view's tag still equals url, so a view since reused
     * for another url keeps its new image. The view update is posted to the main thread.
     */
    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val imageView = extra as ImageView
        val url = secondary as String
        val imageCache = primary as Ref.ObjectRef<Bitmap?>
        if (response.isSuccessful) {
            val bos = BufferedInputStream(response.body?.source()?.inputStream())
            val baos = ByteArrayOutputStream()
            val read = ByteArray(4096)
            val count = intArrayOf(bos.read(read))
            while (count[0] != -1) {
                baos.write(read, 0, count[0])
                count[0] = bos.read(read)
            }
            val bytes = baos.toByteArray()

            imageCache.element = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (imageCache.element != null) {
                AOImageLoader.cache.put(url, imageCache.element)
                if (imageView.tag == url) {
                    Handler(Looper.getMainLooper()).post(ImageApplyTask(imageView, imageCache, 1.toByte()))
                }
            }
            return
        }

        Errors.failedResponse(response, "Failed to download file: ")
    }

    /**
     * Both checks fail for an index outside the sorted times, e.g. 4 for a four-entry array.
     */
    override fun getEventTime(index: Int): Long {
        val times = extra as LongArray
        Assertions.checkArgument(index >= 0)
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Each call builds a fresh config from the factory in primary and lets block adjust it before
     * packaging it with the key and body.
     */
    override fun prepare(block: (Config) -> Unit): PluginInstance<Config> {
        val config = (primary as () -> Config).invoke()
        block.invoke(config)
        return PluginInstance(extra as PluginKey, config, secondary as (PluginBuilder<Config>) -> Unit)
    }

    /**
     * The buffer is rewound so the type detection reads the header from position 0.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageType {
        return ImageHeaderParserUtils.getType(secondary as List<ImageHeaderParser>, ByteBufferUtil.rewind(primary as ByteBuffer))
    }

    /**
     * The status and headers are passed on to dispatchClose, which may rewrite them before the
     * close runs on the call executor.
     */
    override fun closed(status: CallStatus, progress: ProgressKind, headers: CallHeaders) {
        PerfTrace.traceTask()
        PerfTrace.attachTag()
        dispatchClose(status, headers)
    }

    /**
     * This unregisters the callback registered by the type-21 constructor, after which
     * onConnectivityChange is no longer invoked.
     */
    override fun shutdown() {
        (primary as ConnectivityManager).unregisterNetworkCallback(extra as NetworkChangeCallback)
    }

    override fun getEventTimeCount(): Int {
        return (extra as LongArray).size
    }

    /**
     * deepToString prints the contents of each nested row rather than array identities. Roles
     * other than 15 use the default representation.
     */
    override fun toString(): String {
        when (type.toInt()) {
            15 -> {
                val helper = MoreObjects.toStringHelper(this)
                helper.add("addrs", primary as List<*>)
                helper.add("attrs", secondary as AttributeSet)
                helper.add("customOptions", Arrays.deepToString(extra as Array<Array<Any?>>))
                return helper.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Stores the current elapsedRealtime as the start that getForegroundSeconds measures from.
     */
    fun markForegrounded() {
        primary = SystemClock.elapsedRealtime()
        val message = "Application foregrounded focus time: " + (primary as Long?)
        DebugLog.debug(message)
    }

    /**
     * The names of missing required values are collected, while secondary is optional. With both
     * missing, the message ends in " backendName priority".
     */
    fun build(): BackendContext? {
        var missing: String
        if ((primary as String?) == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if ((extra as SendPriority?) == null) {
            missing = missing + " priority"
        }
        if (missing.isEmpty()) {
            return BackendContext(primary as String, secondary as ByteArray?, extra as SendPriority)
        }
        StateChecks.fail("Missing required properties:" + missing)
        return null
    }

    /**
     * A CANCELLED status with an expired deadline is reported as DEADLINE_EXCEEDED, with the
     * stream's timeout insight in the description and empty headers replacing the received ones.
     */
    fun dispatchClose(status: CallStatus, headers: CallHeaders) {
        val call = extra as ClientCallState
        val deadline: CallDeadline? = call.callOptions.deadline
        var closeStatus = status
        var closeHeaders = headers
        if (status.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            val insight = InsightText(19.toByte())
            call.stream.appendTimeoutInsight(insight)
            closeStatus = CallStatus.DEADLINE_EXCEEDED.withDescription(
                "ClientCall was cancelled at or after deadline. " + insight,
            )
            closeHeaders = CallHeaders()
        }
        PerfTrace.linkIn()
        call.callExecutor.execute(CloseTask(this, closeStatus, closeHeaders))
    }

    /**
     * Metadata keys whose value equals the startup string are taken as class names, and only
     * StartupInitializer subclasses are kept. Null metadata does nothing, and a missing class
     * becomes a StartupFailure.
     */
    fun discoverAndInitialize(metadata: Bundle?) {
        val discovered = secondary as HashSet<Class<*>>
        val startup = (extra as Context).getString(R.string.androidx_startup)
        if (metadata != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in metadata.keySet()) {
                    if (startup.equals(metadata.getString(key, null))) {
                        val initializerType = StartupInitializer::class.java
                        val component = Class.forName(key)
                        if (initializerType.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                // The set keeps classes from earlier calls too, and doInitialize returns the
                // stored instance for any that is already initialized.
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupFailure(e, 9.toByte())
            }
        }
    }

    /**
     * This is a depth-first walk: dependencies are created before the component itself, and
     * results are remembered in primary. The initializing set detects cycles: if A depends on B
     * and B on A, the walk reaches A again while A is still in the set, and the cycle exception
     * thrown there is wrapped in StartupFailure.
     */
    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        val initialized = primary as HashMap<Class<*>, Any?>
        val tracing = Tracing.isEnabled()
        val result: Any? = try {
            if (tracing) {
                Tracing.beginSection(component.simpleName)
            }
            if (initializing.contains(component)) {
                val message = "Cannot initialize " + component.name + ". Cycle detected."
                throw IllegalStateException(message)
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    val initializer = component.getDeclaredConstructor().newInstance() as StartupInitializer
                    val dependencies = initializer.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies as List<Class<*>>) {
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing)
                            }
                        }
                    }
                    val created = initializer.create(extra as Context)
                    initializing.remove(component)
                    initialized.put(component, created)
                    created
                } catch (e: Throwable) {
                    throw StartupFailure(e, 9.toByte())
                }
            } else {
                initialized.get(component)
            }
        } finally {
            Trace.endSection()
        }
        return result
    }

    /**
     * The main thread reads extra, and other threads look up their thread id in the current map. A
     * thread that never called set gets null.
     */
    fun get(): Any? {
        val threadId = ThreadIds.currentThreadId()
        if (threadId == MainThread.ID) {
            return extra
        }
        val map = (primary as AtomicReference<*>).get() as ThreadValueMap
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    /**
     * Each value is forwarded to the relay in secondary.
     */
    override fun accept(value: String) {
        (secondary as RequestRelay).accept(value)
    }

    /**
     * Only bodies containing "result" are handled, and the listener always gets the parsed value.
     * If cacheKey is not empty, the user map is updated and the method returns; otherwise a
     * non-empty fallbackKey updates the club map.
     */
    override fun onResponse(response: Any?) {
        val body = response as String
        val fallbackKey = extra as String?
        val cacheKey = secondary as String?
        if (body.contains("result")) {
            (primary as ChatRefreshListener).Result(SendBirdUtils.getResponseValue(body))
            if (!TextUtils.isEmpty(cacheKey)) {
                GlobalVariable.gUserTalkAlarmInfo.put(cacheKey!!, SendBirdUtils.getResponseValue(body))
                return
            }
            if (!TextUtils.isEmpty(fallbackKey)) {
                GlobalVariable.gClubTalkAlarmInfo.put(fallbackKey!!, SendBirdUtils.getResponseValue(body))
            }
        }
    }

    companion object {
        /**
         * The field is volatile so the unlocked first check in getInstance sees a fully
         * constructed instance.
         */
        @Volatile
        @JvmField
        var instance: SharedHelper<*>? = null

        @JvmField
        var cachedInstance: SharedHelper<*>? = null

        @JvmField
        val lock: Any = Any()

        @JvmField
        val pollInterval: RetryDecision = RetryDecision(2, -9223372036854775807L)

        @JvmField
        val retryInterval: RetryDecision = RetryDecision(3, -9223372036854775807L)

        @JvmField
        val sharedState: SharedState = SharedState()

        @JvmField
        val emptyBytes: ByteTag = ByteTag(0.toByte())

        /**
         * The double-checked lock on lock means at most one instance is created even under
         * concurrent first calls. Later calls ignore their context.
         */
        @JvmStatic
        fun getInstance(context: Context): SharedHelper<*> {
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        instance = SharedHelper<Any?>(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * The builder starts with empty attributes and an empty 0x2 options array, so findOption
         * finds nothing until options are added.
         */
        @JvmStatic
        fun newBuilder(): OptionsBuilder {
            val builder = OptionsBuilder(14.toByte(), false)
            builder.attributes = AttributeSet.EMPTY
            builder.customOptions = java.lang.reflect.Array.newInstance(Any::class.java, 0, 2) as Array<Array<Any?>>
            return builder
        }
    }
}
