/*
 * One class plays several roles, chosen by the type byte that each constructor sets. The fields
 * primary, secondary and flag hold that role's state, and each method casts them back to what its
 * role's constructor stored, so calling a method from another role throws a ClassCastException.
 * flag changes meaning by role: whether a registration succeeded, whether shutdown was seen,
 * whether an error was already reported, or whether finishing a task should flush the coordinator.
 * In the transport role, shutdownWithStatus must run before onTerminated.
 */
package unnamed

import com.quavotor.onekm.OnekmApiListener
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.util.client.zzb
import emotion.onekm.model.photo.PhotoInfo
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/**
 * TaggedHolder's roles that copy library internals (Glide's connectivity monitor and request
 * tracker, a broadcast receiver holder, gRPC transport callbacks, the ads SDK's error reporting and
 * load coordination, a parcel reader, a date validator) and that nothing in the app builds. Moved
 * unchanged out of TaggedHolder.kt; the file stays out of the build (build/excluded.txt), like
 * AppUtilLibraryCopies.kt.
 */
class TaggedHolderLibraryCopies : StateHolder, CompletionCallback {
    // Selects which of the roles below this instance plays
    @JvmField
    val type: Byte

    /**
     * The role's first object: the weak request set (8), the connectivity monitor state, the
     * application context (2), the transport handle (5), the ad request context (13) or the load
     * coordinator.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The role's second object, such as the strong request set, the receiver, the transport owner,
     * the executor or the event callback.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-specific switch. toString prints it as isPaused for type 8; other roles use it as a
     * registered, shut down or already-failed marker.
     */
    @JvmField
    var flag: Boolean = false

    companion object {
        @JvmField
        @Volatile
        var instance: TaggedHolderLibraryCopies? = null

        /**
         * Double-checked locking on the class: the volatile field lets a second thread see the
         * built instance without locking. Type 0 takes the constructor's connectivity branch,
         * built from the application context.
         */
        @JvmStatic
        fun getInstance(context: Context): TaggedHolderLibraryCopies {
            if (instance == null) {
                synchronized(TaggedHolderLibraryCopies::class.java) {
                    if (instance == null) {
                        instance = TaggedHolderLibraryCopies(context.applicationContext, 0.toByte())
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Scans the callback's items in order and takes the first DiffEntry whose id IdMatcher matches
     * against todayMillis.
     */
    fun isEnabledFor(todayMillis: Long): Boolean {
        var diffEntry: DiffEntry?
        val list = (secondary as SmsVerifyCallback).items as ArrayList<*>
        val it = list.iterator()
        while (true) {
            if (!it.hasNext()) {
                diffEntry = null
                break
            }
            val next = it.next()
            if (IdMatcher.matches((next as DiffEntry).id, todayMillis)) {
                diffEntry = next
                break
            }
        }
        // With no matching entry, including an empty list, the result is false; otherwise it is
        // that entry's enabled value.
        return diffEntry?.enabled ?: return false
    }

    /**
     * A null request counts as removed and returns true. Both removes always run, because the
     * secondary set's remove is evaluated before the ||. The request is cleared only if either set
     * held it.
     */
    fun removeCallback(request: TrackedRequest?): Boolean {
        if (request == null) {
            return true
        }
        @Suppress("UNCHECKED_CAST")
        val removed = (primary as MutableSet<Any?>).remove(request)
        @Suppress("UNCHECKED_CAST")
        val result = (secondary as HashSet<Any?>).remove(request) || removed
        if (result) {
            request.clear()
        }
        return result
    }

    /**
     * Reads in a fixed order (first, flag, second, then the end marker), which must match the
     * order the values were written.
     */
    constructor(reader: ValueReader) {
        this.type = 10
        this.primary = reader.readFirst()
        this.flag = reader.readFlag()
        this.secondary = reader.readSecond()
        reader.readEnd()
    }

    /**
     * flag starts false and becomes true only in shutdownWithStatus.
     */
    constructor(owner: TransportOwner, transport: TransportHandle) {
        this.type = 5
        this.secondary = owner
        this.flag = false
        this.primary = transport
    }

    constructor(messages: AdErrorMessages, requestContext: AdRequestContext, callback: AdEventCallback) {
        this.type = 13
        this.primary = requestContext
        this.secondary = callback
        this.flag = false
    }

    constructor(provider: EntryProvider, callback: SmsVerifyCallback) {
        this.type = 4
        this.primary = provider
        this.secondary = callback
    }

    /**
     * The receiver gets this holder, so its events can reach the callback. flag stays false here,
     * and unregisterReceiver acts only once flag is true.
     */
    constructor(context: Context, handler: Handler, callback: ReceiverCallback) {
        this.type = 2
        this.primary = context.applicationContext
        this.secondary = StateReceiver(this, handler, callback)
    }

    /**
     * Type 11 stores the main executor and posts a ContextTask at once, leaving primary null.
     * Every other type builds the connectivity monitor state and an empty set in secondary.
     */
    constructor(context: Context, type: Byte) {
        this.type = type
        when (type.toInt()) {
            11 -> {
                val mainExecutor: Executor = zzb.zzb
                this.secondary = mainExecutor
                mainExecutor.execute(ContextTask(this, context, 20.toByte()))
            }
            else -> {
                this.secondary = HashSet<Any?>()
                val provider = ConnectivityServiceProvider(context)
                val cacheHolder = CacheHolder(provider)
                val listener = ConnectivityChangeListener(this)
                this.primary = ConnectivityMonitorState(cacheHolder, listener)
            }
        }
    }

    /**
     * Registers only when not already registered and the secondary set is non-empty. isConnected
     * is seeded from the active network before callbacks arrive. flag becomes true only if
     * registration did not throw, so a failed attempt is tried again on the next call. Level 5 is
     * Log.WARN.
     */
    fun registerNetworkCallback() {
        if (!this.flag && !(this.secondary as HashSet<*>).isEmpty()) {
            val monitor = this.primary as ConnectivityMonitorState
            val cacheHolder = monitor.managerSupplier as CacheHolder
            val activeNetwork: Network? = (cacheHolder.get() as ConnectivityManager).activeNetwork
            var registered = false
            monitor.isConnected = activeNetwork != null
            try {
                (cacheHolder.get() as ConnectivityManager).registerDefaultNetworkCallback(monitor.networkCallback as NetworkStateCallback)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            this.flag = registered
        }
    }

    /**
     * The flag check keeps a second call from unregistering a receiver that is no longer
     * registered, which Context would reject with an exception.
     */
    fun unregisterReceiver() {
        val receiver = this.secondary as StateReceiver
        val context = this.primary as Context
        if (this.flag) {
            context.unregisterReceiver(receiver)
            this.flag = false
        }
    }

    /**
     * Posting onto the owner's serial sync context keeps transport state changes in order with the
     * other tasks posted there.
     */
    fun executeAction(z: Boolean) {
        val owner = this.secondary as TransportOwner
        val transport = this.primary as TransportHandle
        owner.syncContext.execute(TransportStateTask(owner, transport, z))
    }

    /**
     * flag is set before the task is posted, so the precondition in onTerminated holds.
     */
    fun shutdownWithStatus(status: CallStatus) {
        val owner = this.secondary as TransportOwner
        owner.logger.log(LogLevel.INFO, "{0} SHUTDOWN with {1}", (this.primary as TransportHandle).logId(), TransportOwner.describeStatus(status))
        this.flag = true
        owner.syncContext.execute(ClubDialogOpener(20.toByte(), this, status, false))
    }

    /**
     * Throws through checkState unless shutdownWithStatus already set flag. It then drops the
     * transport's registry entry by its log id and posts a state task with false. With no
     * listeners, it also posts a TerminationTask.
     */
    fun onTerminated() {
        Conditions.checkState("transportShutdown() must be called before transportTerminated().", this.flag)
        val owner = this.secondary as TransportOwner
        val logger: EventLogger = owner.logger
        val level = LogLevel.INFO
        val args = arrayOfNulls<Any>(1)
        val transport = this.primary as TransportHandle
        args[0] = transport.logId()
        logger.log(level, "{0} Terminated", *args)
        val entry = owner.registry.transports.remove(transport.logId().id) as TransportEntry?
        val executor: SerialExecutor = owner.syncContext
        executor.execute(TransportStateTask(owner, transport, false))
        val it = owner.listeners.iterator()
        if (!it.hasNext()) {
            executor.execute(TerminationTask(this, 1.toByte()))
            return
        }
        if (it.next() == null) {
            transport.getAttributes()
            throw NullPointerException()
        }
        UnreachableCode.fail()
    }

    /**
     * Synchronized, and flag makes this one-shot: only the first error code is turned into an
     * error, and later calls return at once.
     */
    @Synchronized
    fun failWithErrorCode(errorCode: Int) {
        if (this.flag) {
            return
        }
        this.flag = true
        val errorMessage = AdErrorMessages.forCode(errorCode, (this.primary as AdRequestContext).name)
        val serverError = zze(errorCode, errorMessage, "undefined", null, null)
        submitError(serverError)
    }

    /**
     * The event carries a limit of 3 when the extended errors flag is on, otherwise 1.
     */
    @Synchronized
    fun submitError(error: zze) {
        val extendedErrorsFlag: AdFlag = AdFlags.extendedErrors
        val maxErrors = if (true == (zzbd.zzc().a(extendedErrorsFlag) as Boolean)) 3 else 1

        val bridgeError = AdErrorEvent(maxErrors, error)
        val callback = this.secondary as AdEventCallback
        callback.deliver(bridgeError)
    }

    /**
     * Type 8 appends the weak set's size and flag, for example {numRequests=2, isPaused=false}.
     * Every other type uses the default text.
     */
    override fun toString(): String {
        when (this.type.toInt()) {
            8 -> {
                val size = (this.primary as Set<*>).size
                val stringBuilder = StringBuilder()
                stringBuilder.append(super.toString())
                stringBuilder.append("{numRequests=")
                stringBuilder.append(size)
                stringBuilder.append(", isPaused=")
                stringBuilder.append(this.flag)
                stringBuilder.append("}")
                return stringBuilder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Acts only while the task is still pending, so a late error after completion changes nothing.
     * The task is marked failed before the coordinator hears of it.
     */
    override fun onError(th: Throwable) {
        val task = this.secondary as AdLoadTask
        if (task.isPending()) {
            val coordinator = this.primary as AdLoadCoordinator
            task.setError(th)
            task.setSucceeded(false)
            coordinator.onTaskFinished(task)
            if (this.flag) {
                coordinator.flush()
            }
        }
    }

    /**
     * Unlike onError, this does not check that the task is pending before marking it succeeded.
     */
    override fun onResult(obj: Any?) {
        val task = this.secondary as AdLoadTask
        task.setSucceeded(true)
        val coordinator = this.primary as AdLoadCoordinator
        coordinator.onTaskFinished(task)
        if (this.flag) {
            coordinator.flush()
        }
    }

    /**
     * Types 8, 11, 12 and 15 get their containers or executor here. Every other type leaves
     * primary and secondary null and flag false.
     */
    constructor(type: Byte) {
        this.type = type
        when (type.toInt()) {
            8 -> {
                // The WeakHashMap-backed set lets requests be collected once nothing else holds
                // them. The HashSet in secondary keeps strong references for requests that must
                // not be lost.
                val requests: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                this.primary = requests
                this.secondary = HashSet<Any?>()
            }
            11 -> {
                val mainThreadExecutor: Executor = zzb.zzb
                this.secondary = mainThreadExecutor
            }
            12 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
                this.flag = false
            }
            15 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = Defaults.NONE
                this.flag = false
            }
            else -> {
            }
        }
    }
}
