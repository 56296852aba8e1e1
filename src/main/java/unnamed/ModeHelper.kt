/*
 * One class implements many unrelated callback, cache, codec and factory interfaces, and the kind
 * byte given at construction selects behaviour only in create, toString and currentValue. Most
 * other overrides are fixed no-ops, constants or pass-throughs, and shared instances for several
 * kinds sit in the companion. callJsBridge builds a JavaScript call and either posts it to the
 * WebView's thread or runs it at once through evaluateScript. transformName converts camelCase
 * names to snake_case, and encode routes each barcode format to its own encoder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import com.google.gson.JsonSyntaxException

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.descriptors.SerialDescriptor

class ModeHelper(val kind: Byte) : DiskCache,FrameSource,MenuPresenter.Callback,ResourceFactory,ByteMarshaller,StreamCodec,SuccessContinuation<Void,Boolean>,ComponentBuilder,ClientHook,ScaledValueParser,BarcodeEncoder,Resettable, ResultListener,CrashlyticsEventLogger,OnFailureListener,ValueProducer,HostObserver {

    companion object {
        @JvmStatic
        fun evaluateScript(webView: WebView?, script: String?) {
            // A null WebView or a null or empty script does nothing.
            if (webView == null || TextUtils.isEmpty(script)) {
                return
            }
            try {
                webView.evaluateJavascript(script!!, null)
            } catch (e: IllegalStateException) {
                // If evaluateJavascript throws IllegalStateException, the same script is run
                // through a javascript: URL instead.
                webView.loadUrl("javascript: $script")
            }
        }
        /**
         * Shared instances, one per kind value.
         */
        @JvmField val MODE_1 = ModeHelper(1)
        @JvmField val MODE_2 = ModeHelper(2)
        @JvmField val MODE_3 = ModeHelper(3)
        @JvmField val MODE_4 = ModeHelper(4)
        @JvmField val MODE_5 = ModeHelper(5)
        @JvmField val MODE_24 = ModeHelper(24)
        @JvmField val MODE_25 = ModeHelper(25)
        @JvmField val MODE_27 = ModeHelper(27)
    }

    override fun isCachedAt(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Acts as a cache that never holds entries: put discards the writer, get always returns
     * null, and delete and clear have nothing to remove.
     */
    override fun get(key: Key): File? = null

    /**
     * Nothing is ever stored, so there is nothing to delete or clear.
     */
    override fun delete(key: Key) {}

    override fun clear() {}

    override fun onCloseMenu(menu: MenuBuilder, allClosing: Boolean) {}

    override fun create(): Any? {
        return when (kind.toInt()) {
            // Kind 16 yields a cached thread pool with numbered thread names; every other kind
            // yields a SHA-256 digest holder.
            16 -> Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"))
            else -> {
                var holder: DigestHolder?
                try {
                    holder = DigestHolder(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    // The failure goes to ErrorPropagation.propagate, and if that call returns,
                    // create yields null.
                    ErrorPropagation.propagate(e)
                    holder = null
                }
                holder
            }
        }
    }

    /**
     * The value must already be a ByteArray or null; any other type throws ClassCastException.
     */
    override fun toBytes(value: Any?): ByteArray? = value as ByteArray?

    override fun close(instance: Any?) {
        ((instance as Executor) as ExecutorService).shutdown()
    }

    override fun currentFrame(): FrameEntry {
        throw IllegalStateException("not implemented")
    }

    /**
     * Never reports a change, whatever the value.
     */
    override fun hasChangedAt(value: Float): Boolean = false

    override fun decompress(input: MessageInputStream): InputStream = input

    /**
     * Builds the component through AnalyticsConnectorRegistrar.zza with the given container.
     */
    override fun build(container: DependencyContainer): Any? = AnalyticsConnectorRegistrar.zza(container)

    /**
     * Always empty, in line with the other no-op store methods.
     */
    override fun isEmpty(): Boolean = true

    override fun install(client: HttpClientHandle, handler: SuspendLambda) {
        // The handler must also be a three-argument function, or the cast throws.
        val block = handler as Function3<*, *, *, *>
        val plugin = SendPipelinePlugin.PLUGIN
        // The plugin is looked up in two steps: first the client's installed-plugins map, then the
        // send plugin inside it.
        val installed = client.attributes.getOrNull(PluginKeys.INSTALLED) as AttributeMap?
        val instance: Any? = if (installed != null) {
            installed.getOrNull(SendPipelinePlugin.KEY)
        } else {
            null
        }
        // When found, the handler is added as one more interceptor on the send pipeline, and
        // nothing else changes.
        if (instance != null) {
            val sendPlugin = instance as SendPipelinePlugin
            val interceptor = SendInterceptor(block, client, null)
            sendPlugin.interceptors.add(interceptor)
            return
        }
        // Reached when either the installed map or the plugin is absent; the message asks for
        // install(...) in the client config.
        ErrorReporter.failJoined(StringBuilder("Plugin ").append(plugin), " is not installed. Consider using `install(", SendPipelinePlugin.KEY,
            ")` in client config first.")
    }

    /**
     * Paired with endValue, the range runs from 0 to 1.
     */
    override fun startValue(): Float = 0.0f

    override fun onAttach(host: ObserverHost) {}

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean = false

    @Throws(JsonSyntaxException::class)
    override fun parse(reader: JsonSource, scale: Float): Any = JsonValues.readFloat(reader) * scale

    override fun reset(store: ClearableStore) {
        store.clear()
    }

    override fun onFailure(e: Exception) {
        // The exception message is appended to a fixed prefix and reported through SmsLog.
        SmsLog.instance.report(StringConcat.concat("SmsRetrieverClient failed to start: ", e.message))
    }

    /**
     * compress and decompress return the stream unchanged, matching this identity encoding.
     */
    override fun encodingName(): String = "identity"

    /**
     * The writer is discarded without being called.
     */
    override fun put(key: Key, writer: DiskCache.Writer) {}

    /**
     * Always returns false, for any pair of arguments.
     */
    override fun onResult(first: Any?, second: Any?): Boolean = false

    /**
     * Each supported format maps to its own encoder, and the chosen encoder receives the same
     * contents, format and hints.
     */
    override fun encode(contents: String, format: BarcodeType, hints: EnumMap<*, *>?): BitGrid? {
        val writer: BarcodeEncoder
        when (format) {
            BarcodeType.EAN_8 -> writer = UpcEanEncoder(1)
            BarcodeType.UPC_E -> writer = UpcEanEncoder(2)
            BarcodeType.EAN_13 -> writer = UpcEanEncoder(0)
            BarcodeType.UPC_A -> writer = UpcAEncoder(8)
            BarcodeType.QR_CODE -> writer = QrEncoder(18)
            BarcodeType.CODE_39 -> writer = LinearEncoder(2)
            BarcodeType.CODE_93 -> writer = LinearEncoder(3)
            BarcodeType.CODE_128 -> writer = LinearEncoder(1)
            BarcodeType.ITF -> writer = LinearEncoder(0)
            BarcodeType.PDF_417 -> writer = MatrixEncoder(17)
            BarcodeType.CODABAR -> writer = CodabarEncoder()
            BarcodeType.DATA_MATRIX -> writer = DataMatrixEncoder(10)
            BarcodeType.AZTEC -> writer = MatrixEncoder(7)
            else -> {
                // Any other format is reported through Requirements.fail, and null is returned if
                // that call returns.
                Requirements.fail("No encoder available for format $format")
                return null
            }
        }
        return writer.encode(contents, format, hints)
    }

    override fun compress(output: MessageOutputStream): OutputStream = output

    /**
     * Ignores the input and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun toString(): String {
        // Kinds 12 and 14 return fixed names; every other kind uses the default object text.
        return when (kind.toInt()) {
            12 -> "EmptyConsumer"
            14 -> "kotlinx.serialization.json.JsonNamingStrategy.SnakeCase"
            else -> super.toString()
        }
    }

    /**
     * Returns the same array it was given.
     */
    override fun fromBytes(bytes: ByteArray): Any = bytes

    override fun endValue(): Float = 1.0f

    override fun logEvent(params: Bundle?) {
        // The event is always dropped, and this only controls whether the skip is logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    // Builds an omidBridge call and runs it on the WebView's own thread
    fun callJsBridge(webView: WebView?, method: String, vararg args: Any?) {
        if (webView != null) {
            val builder = StringBuilder(128)
            // The call is guarded so the script does nothing on pages where omidBridge is not
            // defined.
            builder.append("if(window.omidBridge!==undefined){omidBridge.")
            builder.append(method)
            builder.append("(")
            if (args.size > 0) {
                for (arg in args) {
                    if (arg == null) {
                        builder.append("null")
                    } else if (arg !is String) {
                        builder.append(arg)
                    } else {
                        val text = arg.toString()
                        // A string starting with "{" is inserted raw as an object literal; any
                        // other string is wrapped in double quotes.
                        if (!text.startsWith("{")) {
                            builder.append('"')
                            builder.append(text)
                            builder.append('"')
                        } else {
                            builder.append(text)
                        }
                    }
                    builder.append(",")
                }
                // Drops the trailing comma; ("start", "id", 5) gives
                // if(window.omidBridge!==undefined){omidBridge.start("id",5)}.
                builder.setLength(builder.length - 1)
            }
            val script = builder.append(")}").toString()
            val handler: Handler? = webView.handler
            // Off the WebView's looper, the script is posted to its handler; on that looper, or
            // with no handler, it runs at once.
            if (handler != null && Looper.myLooper() != handler.looper) {
                handler.post(ScriptRunnable(this, webView, script, 0))
                return
            }
            evaluateScript(webView, script)
        }
    }

    /**
     * Capitals are held back one step so a run of them can be split; "myURLValue" becomes
     * my_url_value, since the V before a lowercase letter starts a new word.
     */
    fun transformName(descriptor: SerialDescriptor, name: String): String {
        val capacity = name.length * 2
        val builder = StringBuilder(capacity)
        var pending: Char? = null
        var upperCount = 0
        for (index in 0 until name.length) {
            val ch = name[index]
            if (Character.isUpperCase(ch)) {
                // An underscore is added only before the first capital of a run, and not at the
                // start or after an existing underscore.
                if (upperCount == 0 && builder.length > 0 && CharSequences.lastChar(builder) != '_') {
                    builder.append('_')
                }
                if (pending != null) {
                    builder.append(pending)
                }
                upperCount++
                pending = Character.toLowerCase(ch)
            } else {
                if (pending != null) {
                    // After two or more capitals, the last one starts a new word when a letter
                    // follows it.
                    if (upperCount > 1 && Character.isLetter(ch)) {
                        builder.append('_')
                    }
                    builder.append(pending)
                    pending = null
                    upperCount = 0
                }
                builder.append(ch)
            }
        }
        // A trailing capital is flushed here, so "userID" becomes user_id.
        if (pending != null) {
            builder.append(pending)
        }
        return builder.toString()
    }

    override fun currentValue(): Any? {
        return when (kind.toInt()) {
            25 -> {
                // Kind 25 returns the feature flag as a Boolean.
                FeatureFlagSupplier.INSTANCE.delegate.value as FeatureFlags
                val enabled = FeatureFlags.FLAG.get() as Boolean
                enabled
            }
            else -> {
                // Other kinds return the string value of the flag named
                // measurement.sgtm.upload.backoff_http_codes, which is created with the list
                // 404,429,503,504.
                MeasurementFlags.SUPPLIER.get()
                FlagFactory.DEFAULT.create(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get() as String
            }
        }
    }

}
