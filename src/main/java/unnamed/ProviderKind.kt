/*
 * Implements many unrelated single-method interfaces in one class. Only toString and flagValue
 * read the kind byte; every other method behaves the same for all instances. The pieces serve
 * separate subsystems: byte copying, a scale computed on two floats packed into a Long, a
 * JSON-to-stream converter, a clock, a database open-helper factory, pipeline interceptors, a
 * log-sink priority probe and reads of named configuration flags. The companion holds shared
 * instances and view helpers. In isSensitiveView every probe is wrapped, so a failure is reported
 * to CrashGuard and answered with false instead of being thrown.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.text.Regex
import okhttp3.ResponseBody
import org.json.JSONObject

public class ProviderKind(
    public val kind: Byte
) : ByteSlicer, ScaleRule, StartPolicy, ValueConverter, JsonEncoder, WallClock, HelperFactory, ClientPlugin, ItemFilter,
    RequestCallback<Any?>, ComponentFactory, CoroutineContext.Key<CoroutineContext.Element>, PipelineInstaller, TrackSink,
    StateReducer, FlagSupplier, PlatformHandle, ServiceMarker {

    /**
     * The no-argument constructor fixes kind 7, which matches no branch in toString or flagValue,
     * so flagValue falls to its default flag.
     */
    public constructor() : this(7) {
        CapacityList(16)
        DefaultEntry()
    }

    /**
     * System.arraycopy throws when offset plus length exceeds bytes.size or offset is negative,
     * and a negative length already fails at the allocation; e.g. offset 2 and length 3 on 10
     * bytes returns elements 2 to 4.
     */
    override fun copyRange(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        val copy: ByteArray = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    // Scales so that the source fills the destination on both axes (the larger ratio wins).
    override fun scaleFactor(srcSize: Long, dstSize: Long): Long {
        // Each Long carries two float bit patterns, one in its upper 32 bits and one in its lower
        // 32 bits; e.g. source halves 100 and 50 with destination halves 200 and 200 give ratios 2
        // and 4, so 4 is chosen.
        val max = Math.max(
            Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
            Float.fromBits((dstSize and 0xffffffffL).toInt()) / Float.fromBits((srcSize and 0xffffffffL).toInt()),
        )
        // The chosen ratio is written into both halves, so the result scales both axes by the same
        // factor.
        return (max.toRawBits().toLong() shl 32) or (max.toRawBits().toLong() and 0xffffffffL)
    }

    override fun commands(counts: CountState): EventStream {
        // counts is not read; every call returns a new stream built on START.
        val signal: ShareSignal = ShareSignal.START
        return SingleValueStream(signal, 3.toByte())
    }

    override fun convert(o: Any?): Any? {
        // Only a cast: a non-null value that is not a ResponseBody throws ClassCastException.
        return o as ResponseBody?
    }

    override fun toStream(json: JSONObject): Any {
        // JSONObject.toString produces compact JSON text, which is encoded as UTF-8 bytes.
        return ByteArrayInputStream(json.toString().toByteArray(StandardCharsets.UTF_8))
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The config fields are cast to non-null types, so a null context, name or callback throws at
     * its cast.
     */
    override fun createHelper(config: HelperConfig): OpenHelper {
        return SqlOpenHelper(
            config.context as Context,
            config.name as String,
            config.callback as OpenCallback,
            config.noBackupDirectory,
            config.allowDataLoss,
        )
    }

    // Luhn check on the view's text once whitespace is removed.
    public fun looksLikeCardNumber(view: TextView): Boolean {
        // An instance listed in CrashGuard.crashing answers false without reading the view.
        if (!CrashGuard.crashing.contains(this)) {
            try {
                val text = ViewText.textOf(view)
                // Null text throws at !!, and the catch below reports it and answers false.
                val digits = Regex("\\s").replace(text!!, "")
                val length = digits.length
                // Only 12 to 19 digits are checked; text of any other length is rejected before
                // any digit is read.
                if (length >= 12 && length <= 19) {
                    var sum = 0
                    var doubled = 0
                    for (index in length - 1 downTo 0) {
                        val ch = digits[index]
                        // A non-digit such as a dash ends the check with false; it is not skipped.
                        if (!Character.isDigit(ch)) {
                            return false
                        }
                        var digit = Character.digit(ch.code, 10)
                        if (digit < 0) {
                            throw IllegalArgumentException("Char $ch is not a decimal digit")
                        }
                        // doubled flips on each step from the rightmost digit, so every second
                        // digit from the right is doubled; 7 becomes 14, then 14 % 10 + 1 = 5.
                        if (doubled != 0) {
                            digit *= 2
                            if (digit > 9) {
                                digit = digit % 10 + 1
                            }
                        }
                        sum += digit
                        doubled = doubled xor 1
                    }
                    // E.g. 4111 1111 1111 1111: the doubled digits give 7×2 + 8 = 22 and the
                    // others give 8, so the total is 30, which divides by 10 and gives true.
                    if (sum % 10 == 0) {
                        return true
                    }
                }
            } catch (th: Throwable) {
                CrashGuard.report(this, th)
                return false
            }
        }
        return false
    }

    override fun getKey(): PluginKey {
        return ClientPluginInstance.KEY
    }

    override fun accepts(item: Any?): Boolean {
        // A null item or one that is not a LogSink throws at the cast; every LogSink is accepted.
        item as LogSink
        return true
    }

    override fun createComponent(container: ComponentLookup): Any {
        // Looks up the Executor registered under ExecutorQualifier; an entry of another type
        // throws at the cast.
        val executor: Any = container.resolve(QualifiedType(ExecutorQualifier::class.java, Executor::class.java))
        return ExecutorFactory.wrap(executor as Executor)
    }

    override fun installHandler(client: PipelineClient, lambda: SuspendLambda) {
        @Suppress("UNCHECKED_CAST")
        val function = lambda as Function3<Any?, Any?, Any?, Any?>
        // Registers at Phases.main; the unchecked cast assumes the lambda takes three arguments.
        client.pipeline.intercept(Phases.main, InterceptorLambda(function, null, 1.toByte()))
    }

    override fun openTrack(id: Int, type: Int): TrackOutputSink {
        throw UnsupportedOperationException()
    }

    override fun transform(state: ViewState, action: ViewAction): ViewState {
        // Identity reducer: every action leaves the state unchanged.
        return state
    }

    public fun attach(context: Context, client: SdkClient?, listener: SessionListener?) {
        // Locking on the registry class means two attach calls for the same appKey cannot both
        // create a session; the first call creates it and later calls only add their listener.
        synchronized(ClientRegistry::class.java) {
            if (client != null) {
                val sessions = ClientRegistry.sessions
                var session = sessions.get(client.appKey()) as ClientSession?
                if (session == null) {
                    session = ClientSession(context, client)
                    sessions.put(client.appKey(), session)
                    client.tag()
                    client.appKey()
                }
                session.addListener(listener)
                client.tag()
                client.appKey()
            }
        }
        // The active monitor is refreshed after the lock is released, and this happens even when
        // client is null.
        val monitor = Monitors.active
        if (monitor != null) {
            (monitor as DefaultSessionMonitor).refresh()
        }
    }

    override fun install(plugin: Any?, client: PipelineClient) {
        val instance = plugin as ClientPluginInstance
        // Uses the same main phase as installHandler; the plugin must be a ClientPluginInstance,
        // as configure builds.
        client.pipeline.intercept(Phases.main, PluginInterceptor(instance, null))
    }

    override fun onException(code: Int, e: Exception) {}

    override fun onResponse(o: Any?) {
        val response = o as String?
    }

    // Reports 8 when running on Android, 3 otherwise.
    override fun priority(item: Any?): Int {
        (item as LogSink) as AndroidLogSink
        // The item is first cast to AndroidLogSink, so other sinks throw before the probe;
        // initialize false makes forName look the class up without running its static
        // initialisers.
        val classLoader: ClassLoader? = AndroidLogSink::class.java.classLoader
        return try {
            Class.forName("android.app.Application", false, classLoader)
            8
        } catch (e: Exception) {
            3
        }
    }

    override fun configure(block: (Any?) -> Unit): Any {
        // Wraps the block in a new ClientPluginInstance, the type that install later requires.
        return ClientPluginInstance(block)
    }

    override fun toString(): String {
        when (this.kind.toInt()) {
            // Only kind 19 has its own name; every other kind uses the default Object text.
            19 -> return "SharingStarted.Eagerly"
            else -> {
                return super.toString()
            }
        }
    }

    override fun applyIndex(map: IndexMap) {
        throw UnsupportedOperationException()
    }

    override fun flagValue(): Any {
        // Kinds 27 and 28 read their own named flags; every other kind, including 7 and 29, reads
        // the stale-data deletion flag. Each branch calls FlagHolder.loader.get() before its flag
        // read.
        when (kind.toInt()) {
            27 -> {
                FlagHolder.loader.get()
                return FlagStore.instance.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d")
                    .get() as String
            }
            28 -> {
                FlagHolder.loader.get()
                // The Long is narrowed with toInt, so only its low 32 bits survive.
                return (FlagStore.instance.longFlag(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get() as Long)
                    .toInt()
            }
            else -> {
                FlagHolder.loader.get()
                return FlagStore.instance.longFlag(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get() as Long
            }
        }
    }

    override fun reset() {
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * Shared instances; KIND_0 also serves as the per-probe guard that isSensitiveView checks
         * and reports against.
         */
        public val KIND_0: ProviderKind = ProviderKind(0)
        public val KIND_1: ProviderKind = ProviderKind(1)
        public val KIND_2: ProviderKind = ProviderKind(2)
        public val KIND_3: ProviderKind = ProviderKind(3)
        public val KIND_4: ProviderKind = ProviderKind(4)
        public val KIND_5: ProviderKind = ProviderKind(5)
        public val KIND_6: ProviderKind = ProviderKind(6)
        public val KIND_26: ProviderKind = ProviderKind(26)
        public val KIND_27: ProviderKind = ProviderKind(27)
        public val KIND_28: ProviderKind = ProviderKind(28)
        public val KIND_29: ProviderKind = ProviderKind(29)

        // True for password, card number, person name, postal address, phone and e-mail fields.
        public fun isSensitiveView(view: View): Boolean {
            // Two guard keys: the class covers the whole method and KIND_0 covers each probe, so
            // one failing probe counts as no match while the others still run. A view that is not
            // a TextView is never sensitive.
            val guard = KIND_0
            val crashing = CrashGuard.crashing
            var sensitive = false
            if (!crashing.contains(ProviderKind::class.java)) {
                try {
                    if (view is TextView) {
                        val isPassword: Boolean
                        if (!crashing.contains(guard)) {
                            isPassword = try {
                                // Compared by equality against the whole inputType, so a type with
                                // any extra bits does not match; the transformation-method test
                                // also catches views that are masked without that type.
                                if (view.inputType == 128) true
                                else view.transformationMethod is PasswordTransformationMethod
                            } catch (e: Throwable) {
                                CrashGuard.report(guard, e)
                                false
                            }
                        } else {
                            isPassword = false
                        }
                        // return@matched leaves the block and falls through to sensitive = true.
                        // The block is skipped for password or card-number views, and only a
                        // non-e-mail result returns false from inside it.
                        run matched@{
                            if (!isPassword && !guard.looksLikeCardNumber(view)) {
                                if (!CrashGuard.crashing.contains(guard)) {
                                    try {
                                        // A match on any of these three inputType values makes the
                                        // view sensitive; a probe that throws is reported and
                                        // treated as no match.
                                        if (view.inputType == 96) {
                                            return@matched
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.report(guard, e)
                                    }
                                }
                                if (!CrashGuard.crashing.contains(guard)) {
                                    try {
                                        if (view.inputType == 112) {
                                            return@matched
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.report(guard, e)
                                    }
                                }
                                if (!CrashGuard.crashing.contains(guard)) {
                                    try {
                                        if (view.inputType == 3) {
                                            return@matched
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.report(guard, e)
                                    }
                                }
                                val isEmail: Boolean
                                if (!CrashGuard.crashing.contains(guard)) {
                                    isEmail = try {
                                        if (view.inputType == 32) {
                                            true
                                        } else {
                                            val text = ViewText.textOf(view)
                                            if (text != null && text.length != 0) {
                                                Patterns.EMAIL_ADDRESS.matcher(text).matches()
                                            } else {
                                                false
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.report(guard, e)
                                        false
                                    }
                                } else {
                                    isEmail = false
                                }
                                if (!isEmail) {
                                    return sensitive
                                }
                            }
                        }
                        sensitive = true
                    }
                } catch (e: Throwable) {
                    // A failure outside the per-probe guards is reported against the class and
                    // answered with false.
                    CrashGuard.report(ProviderKind::class.java, e)
                    return false
                }
            }
            return sensitive
        }

        public fun sessionPreferences(context: Context, name: String): SharedPreferences {
            // The file name is a fixed prefix plus name, so each name has its own store, and the
            // same name returns the same preferences within the process.
            return context.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.$name",
                0,
            )
        }

        public fun clearPreferences(sharedPreferences: SharedPreferences) {
            val edit: SharedPreferences.Editor = sharedPreferences.edit()
            // Removes each key present when getAll was read; apply changes memory at once and
            // writes to disk in the background.
            for (key in sharedPreferences.getAll().keys) {
                edit.remove(key)
            }
            edit.apply()
        }
    }
}
