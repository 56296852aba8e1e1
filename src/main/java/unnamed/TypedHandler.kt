package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.RemoteException
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookSignatureValidator
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody
import org.json.JSONObject
import com.google.android.exoplayer2.mediacodec.DefaultMediaCodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter as CodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Configuration as CodecConfiguration
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.Factory as CodecAdapterFactory
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter
import com.google.android.exoplayer2.util.Util

/**
 * Implements many unrelated interfaces; kind is kept but no kept member reads it. The members that
 * copy library internals and that nothing calls (okio's byte string builders, protobuf's unknown
 * fields, a measurement flag supplier, a Ktor pipeline hook, byte access, Facebook's receiver
 * service, a status recorder) are kept in TypedHandlerLibraryCopies.kt, out of the build.
 */
class TypedHandler(val kind: Byte) :
    BodyConverter,
    JsonConverter,
    JsonObjectReader,
    ResponseListener,
    CodecAdapterFactory,
    MessageLayoutFactory {
    companion object {
        @JvmField
        var cachedState: Boolean? = null

        @JvmField
        val TYPE_ZERO: TypedHandler = TypedHandler(0)
        @JvmField
        val TYPE_ONE: TypedHandler = TypedHandler(1)
        @JvmField
        val TYPE_TWO: TypedHandler = TypedHandler(2)
        @JvmField
        val TYPE_THREE: TypedHandler = TypedHandler(3)
        @JvmField
        val TYPE_FOUR: TypedHandler = TypedHandler(4)
        @JvmField
        val TYPE_FIVE: TypedHandler = TypedHandler(5)
        @JvmField
        val TYPE_TWENTY_EIGHT: TypedHandler = TypedHandler(28)
        @JvmField
        val TYPE_TWENTY_NINE: TypedHandler = TypedHandler(29)
    }

    override fun onResponse(value: Any?) {
        val response = value as String?
    }

    override fun onException(code: Int, e: Exception) {
    }

    override fun toJson(e: Any?): JSONObject? =
        e as JSONObject?

    override fun convert(uri: Any?): Any? =
        uri as RequestBody?

    override fun parse(json: JSONObject): Any =
        json

    override fun isSupported(c: Class<*>?): Boolean = false

    @Throws(IOException::class)
    override fun createAdapter(pp: CodecConfiguration): CodecAdapter {
        // Below SDK 31 the fallback factory creates the adapter; from 31 on, an asynchronous
        // adapter is created for the format's track type.
        return if (Util.SDK_INT < 23 || Util.SDK_INT < 31) {
            val factory = SynchronousMediaCodecAdapter.Factory()
            factory.createAdapter(pp)
        } else {
            // ExoPlayer's own factory makes the asynchronous adapter for the format's track type
            // (its adapter class is not public) and logs which track type it is for.
            val factory = DefaultMediaCodecAdapterFactory().forceEnableAsynchronous()
            factory.createAdapter(pp)
        }
    }

    override fun messageLayoutFor(c: Class<*>?): MessageLayout {
        throw IllegalStateException("This should never be called.")
    }

}
