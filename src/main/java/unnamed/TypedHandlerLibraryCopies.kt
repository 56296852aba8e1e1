/*
 * Groups unrelated helpers behind one class, whose kind picks the behaviour of supplyValue and
 * launchIn: byte builders and slicing, protobuf unknown-field parsing, measurement flag lookups,
 * pipeline interceptors, a status hand-off, and binding to a Facebook app's receiver service. The
 * other overrides ignore kind. The companion's builders each return an ImmutableBytes, and
 * parseField calls itself for groups, passing its depth down. bindAndCall gets its intent from
 * resolveServiceIntent, and both return null without doing anything once CrashGuard.crashing holds
 * this instance.
 */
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
 * TypedHandler's members that copy library internals (okio's byte string builders, protobuf's
 * unknown fields parsing, Firebase measurement's flag supplier, a Ktor pipeline hook, okio's byte
 * access, Facebook's receiver service binding, a status recorder) and that nothing in the app
 * calls. Moved unchanged out of TypedHandler.kt; the file stays out of the build
 * (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class TypedHandlerLibraryCopies(val kind: Byte) :
    ValueSupplier,
    ClientHook,
    TaskListener,
    ByteAccessor,
    AccessorFactory {
    companion object {
        @JvmStatic
        fun fromHex(str: String): ImmutableBytes? {
            // Each byte needs two characters, so an odd length is rejected; null is returned if
            // Checks.invalidArgument returns.
            if (str.length % 2 != 0) {
                Checks.invalidArgument("Unexpected hex string: $str")
                return null
            }

            val result = ByteArray(str.length / 2)

            for (i in result.indices) {
                // The first character of a pair is shifted four bits up. If hexDigitValue gives 4
                // for '4' and 15 for 'f', then "4f" yields 64 + 15 = 79.
                val d1 = AppUtil.hexDigitValue(str[i * 2]) shl 4
                val d2 = AppUtil.hexDigitValue(str[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }

            return ImmutableBytes(result)
        }

        @JvmStatic
        fun fromUtf8(text: String): ImmutableBytes {
            val data = text.toByteArray()
            val result = ImmutableBytes(data)
            // The source text is kept with the bytes, which Kotlin's toByteArray encodes as UTF-8.
            result.utf8Text = text
            return result
        }

        @JvmStatic
        fun copyOf(vararg data: Byte): ImmutableBytes =
            ImmutableBytes(data.copyOf(data.size))

        @JvmStatic
        fun wrap(data: ByteArray): ImmutableBytes {
            val empty = ImmutableBytes.EMPTY
            val i = data.size
            // The checked range is always the whole array: offset 0 and count data.size.
            RangeChecks.checkOffsetAndCount(
                data.size.toLong(),
                0L,
                i.toLong()
            )
            return ImmutableBytes(SharedUtils.copyRange(0, i, data))
        }

        // Replaces the shared default instance with a fresh mutable one before returning it
        @JvmStatic
        fun mutableUnknownFields(message: Any?): UnknownFields {
            val liteMessage = message as LiteMessage
            var fields = liteMessage.unknownFields
            // The check is by identity, so only the shared default is swapped. A set that was
            // already replaced is returned as it is, and later stores go to this message alone.
            if (fields === UnknownFields.DEFAULT) {
                fields = UnknownFields.create()
                liteMessage.unknownFields = fields
            }
            return fields
        }

        // Reads one field by its wire type and stores it under its tag; groups are read recursively
        @JvmStatic
        @Throws(IOException::class)
        fun parseField(i2: Int, reader: FieldReader, fields: Any?): Boolean {
            val input = reader.input as CodedInput
            val tag = reader.tag
            // A tag packs the field number above three wire-type bits. Tag 26 is field 3 with wire
            // type 2, and it is stored back under 3 shl 3 or 2 = 26.
            val fieldNumber = tag ushr 3

            when (tag and 7) {
                0 -> {
                    reader.requireWireType(0)
                    val value = input.readVarint64()
                    (fields as UnknownFields).store(fieldNumber shl 3, value)
                    return true
                }
                1 -> {
                    reader.requireWireType(1)
                    val value = input.readFixed64()
                    (fields as UnknownFields).store(fieldNumber shl 3 or 1, value)
                    return true
                }
                2 -> {
                    val bytes = reader.readBytes()
                    (fields as UnknownFields).store(fieldNumber shl 3 or 2, bytes)
                    return true
                }
                3 -> {
                    val group = UnknownFields.create()
                    // Depth i2 grows by one per nested group, and reaching 100 fails rather than
                    // recursing further.
                    val i3 = fieldNumber shl 3
                    val i4 = i2 + 1
                    if (i4 < 100) {
                        // The loop stops at the end of input (Int.MAX_VALUE) or when a nested call
                        // returns false. An end-group tag does that at depth above 0.
                        while (reader.readFieldNumber() != Int.MAX_VALUE && parseField(i4, reader, group)) {
                        }
                        // The closing tag must carry this group's field number. Field 5 opens with
                        // tag 43 and must close with 44.
                        if (i3 or 4 == reader.tag) {
                            // The group is made read-only before it is stored in its parent.
                            if (group.mutable) {
                                group.mutable = false
                            }
                            (fields as UnknownFields).store(i3 or 3, group)
                            return true
                        }
                        ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    ProtocolErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                    return false
                }
                4 -> {
                    // Inside a group, this is how the enclosing loop learns the group ended. At
                    // depth 0 it is a stray end tag.
                    if (i2 != 0) {
                        return false
                    }
                    ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
                    return false
                }
                5 -> {
                    reader.requireWireType(5)
                    val value = input.readFixed32()
                    (fields as UnknownFields).store(5 or (fieldNumber shl 3), value)
                    return true
                }
                else -> {
                    ProtocolErrors.invalidWireType()
                    return false
                }
            }
        }
    }

    /**
     * The returned accessor has kind 24 whatever this instance's kind is.
     */
    override fun newAccessor(): ByteAccessor {
        return TypedHandlerLibraryCopies(24)
    }

    override fun supplyValue(): Any? =
        when (kind.toInt()) {
            // Kind 28 reads a long flag with default 5000 and returns it as an Int. Every other
            // kind returns the Long flag with default 60000.
            28 -> {
                val flags = FlagRegistry.allFlags
                FlagDefaults.supplier.get()
                (MeasurementFlags.builder.longFlag(47, 5000L, "measurement.sgtm.upload.max_queued_batches").get() as Long).toInt()
            }
            else -> {
                val flags = FlagRegistry.allFlags
                FlagDefaults.supplier.get()
                MeasurementFlags.builder.longFlag(27, 60000L, "measurement.alarm_manager.minimum_interval").get() as Long?
            }
        }

    override fun onSuccess(value: Any?) {
        val statusCode = value as Int
        statusCode.toString()
        // The result must be an Int, or the cast throws. Failures in onFailure are dropped.
        StatusRecorder.record(statusCode)
    }

    override fun onFailure(statusCode: Int, error: Exception) {
    }

    override fun byteAt(fw: ByteData, i2: Int): Byte =
        fw.get(i2)

    override fun launchIn(zf: RequestExecutor, lambda: Any) {
        @Suppress("UNCHECKED_CAST")
        when (kind.toInt()) {
            // Kind 4 needs a three-argument lambda, installed at the request phase. Every other
            // kind needs a five-argument one, installed on the response pipeline. A lambda of the
            // wrong arity fails the cast.
            4 -> zf.requestPipeline.intercept(
                PipelinePhases.requestPhase,
                RequestInterceptor(lambda as Function3<Any?, Any?, Any?, Any?>, null, 1)
            )
            else -> zf.responsePipeline.intercept(
                PipelinePhases.responsePhase,
                ResponseInterceptor(lambda as Function5<Any?, Any?, Any?, Any?, Any?, Any?>, null, 5)
            )
        }
    }

    override fun slice(fw: ByteData, i2: Int, i3: Int): ByteData? {
        // This returns bytes from i2 up to, but not including, i3. slice(fw, 2, 5) on 8 bytes
        // gives the three bytes at 2, 3 and 4. An empty range gives a new empty array.
        if (i2 >= 0 && i2 <= i3) {
            val bytes = fw.bytes
            val length = bytes.size
            if (i3 <= length && i2 <= i3 && i3 <= length) {
                val size: Int = i3 - i2
                val bArr: ByteArray = if (size == 0) {
                    ByteArray(0)
                } else {
                    val result = ByteArray(size)
                    System.arraycopy(bytes, i2, result, 0, size)
                    result
                }
                return ByteData(bArr)
            }
        }
        // Null is returned only if outOfBounds returns.
        IndexErrors.outOfBounds()
        return null
    }

    fun resolveServiceIntent(context: Context): Intent? {
        if (!CrashGuard.crashing.contains(this)) {
            try {
                val packageManager: PackageManager? = context.packageManager

                if (packageManager != null) {
                    // This package is tried first, and the second package is tried only if this
                    // one lacks the service or fails signature validation.
                    val intent = Intent("ReceiverService")
                    intent.setPackage("com.facebook.katana")

                    if (packageManager.resolveService(intent, 0) != null &&
                        FacebookSignatureValidator.validateSignature(context, "com.facebook.katana")
                    ) {
                        return intent
                    }

                    val intent1 = Intent("ReceiverService")
                    intent1.setPackage("com.facebook.wakizashi")

                    if (packageManager.resolveService(intent1, 0) != null &&
                        FacebookSignatureValidator.validateSignature(context, "com.facebook.wakizashi")
                    ) {
                        return intent1
                    }
                }
            } catch (throwable: Throwable) {
                // Any failure is reported to CrashGuard, and null is returned.
                CrashGuard.report(this, throwable)
                return null
            }
        }

        return null
    }

    fun bindAndCall(valueToCall: EventType, str: String, list: List<Any?>): ServiceResult? {
        if (CrashGuard.crashing.contains(this)) {
            return null
        }
        try {
            // This stays SERVICE_NOT_AVAILABLE when no intent resolves, or when no binder arrives
            // within the wait.
            var call = ServiceResult.SERVICE_NOT_AVAILABLE
            val context = FacebookSdk.getApplicationContext()

            val intent = resolveServiceIntent(context)
            if (intent != null) {
                val connec = RemoteConnection()
                if (context.bindService(intent, connec, 1)) {
                    try {
                        // This waits at most 5 seconds for the connection. A timeout leaves binder
                        // null instead of throwing.
                        connec.latch.await(5L, TimeUnit.SECONDS)

                        val binder = connec.binder
                        if (binder != null) {
                            val api = ReceiverApiStub.asInterface(binder)
                            val bundle = EventBundles.build(valueToCall, str, list)

                            // Success is reported even when no bundle could be built and nothing
                            // was sent.
                            if (bundle != null) {
                                (api as ReceiverApiProxy).sendEvents(bundle)
                                bundle.toString()
                            }

                            call = ServiceResult.OPERATION_SUCCESS
                        }
                    } catch (interruptedException: InterruptedException) {
                        // An interrupted wait or a failed remote call both map to SERVICE_ERROR.
                        call = ServiceResult.SERVICE_ERROR
                    } catch (remoteException: RemoteException) {
                        call = ServiceResult.SERVICE_ERROR
                    } finally {
                        // Unbinding runs on every path once bindService has returned true,
                        // including errors.
                        context.unbindService(connec)
                    }
                    return call
                }
                // A bind that is refused gives SERVICE_ERROR, not SERVICE_NOT_AVAILABLE.
                return ServiceResult.SERVICE_ERROR
            }

            return call
        } catch (throwable: Throwable) {
            CrashGuard.report(this, throwable)
            return null
        }
    }

}
