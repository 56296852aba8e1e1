/*
 * Bundles unrelated static helpers: CPU architecture detection from an app native library's ELF
 * header, parsing and caching of a downloadable asset config, color math, reflective lookup of
 * kotlinx.serialization serializers, an XML item-directory parser, cue timeline slicing, future
 * creation, lock-free removal from an ordered registry, and Compose helpers for vector images and
 * keyed lists. Calls between them stay within groups: detectAbi logs through logArchDebugInfo;
 * buildSerializer, findSerializer, serializerOrThrow and toRawClass recurse into each other;
 * rememberShape fills its tree with applyVectorNodes; mapList runs mapItem per item, then
 * assignKeys. The Compose helpers run during composition and must read remembered values in the
 * same order on each pass.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath
import emotion.onekm.define.GlobalVariable

import android.content.Context
import android.graphics.Path
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import emotion.onekm.OnekmApplication
import emotion.onekm.utils.http.FileDownLoadHandler
import emotion.onekm.model.chat.ChatNoticeHandler
import emotion.onekm.model.chat.ChatNoticeListener
import emotion.onekm.model.chat.ChatRefreshListener
import emotion.onekm.model.sticker.StickerListJsonHandler
import emotion.onekm.model.sticker.StickerListJsonListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Objects
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Copies of library internals (Compose, kotlinx.serialization, Guava, ExoPlayer and others) that
 * AppUtil.kt held in its companion object and that nothing in the app calls. They stand here, out
 * of the build (see build/excluded.txt), so that AppUtil keeps only what the app uses.
 */
object AppUtilLibraryCopies {
        /**
         * Never returns normally: it throws IllegalArgumentException whose message names type and
         * points the caller to androidx.compose.foundation.Image.
         */
        @kotlin.jvm.JvmStatic
        fun throwUnsupportedType(type: String) {
            val hint = ConcatUtil.concat3("If you wish to display this ", type, ", use androidx.compose.foundation.Image.")
            throw IllegalArgumentException(ConcatUtil.concat4("Unsupported type: ", type, ". ", hint))
        }

        /**
         * Decides the CPU architecture in two stages. It first reads the ELF header of one .so
         * file (matched ignoring case, Pattern flag 2) in the lib folder under the app's data
         * directory. Only if that gives UNKNOWN, meaning there was no folder or no library, does
         * it fall back to the device's reported architecture names. UNSUPPORTED means a header was
         * read but not recognized, or could not be read, and it skips the fallback. The final
         * value is logged under 5018 when a logger is given.
         */
        @kotlin.jvm.JvmStatic
        fun detectAbi(context: Context, logger: ArchLogger?): CpuArch {
            val logger1 = logger
            var detected: CpuArch
            var arch: String?
            val belike = File(File(context.applicationInfo.dataDir), "lib")
            if (!belike.exists()) {
                logger1?.log(5017, "No lib/")
                detected = CpuArch.UNKNOWN
            } else {
                // listFiles has no fixed order, so the library inspected is whichever the file
                // system lists first; a null result (unreadable folder) is treated like an empty
                // one and gives UNKNOWN.
                val libs = belike.listFiles(NamePatternFilter(Pattern.compile(".*\\.so$", 2)))
                if (libs != null && libs.isNotEmpty()) {
                    detected = try {
                        FileInputStream(libs[0]).use { fis ->
                            val buffer = ByteArray(20)
                            // One read must return all 20 bytes, because the fields used sit at
                            // offsets 5, 18 and 19. A shorter read gives UNSUPPORTED, not UNKNOWN,
                            // so the fallback is not tried. The use block closes the stream on
                            // every path.
                            val read = fis.read(buffer)
                            if (read != 20) {
                                CpuArch.UNSUPPORTED
                            } else {
                                val bytes = byteArrayOf(0, 0)
                                // ELF data encoding 2 is big-endian
                                if (buffer[5].toInt() != 2) {
                                    // e_machine, stored little-endian at offset 18
                                    bytes[0] = buffer[19]
                                    // Putting byte 19 first in a big-endian ByteBuffer reads the
                                    // little-endian field. For example, bytes 0xB7 and 0x00 at
                                    // offsets 18 and 19 become 0x00B7, which is 183 and maps to
                                    // ARM64.
                                    bytes[1] = buffer[18]
                                    val type = ByteBuffer.wrap(bytes).short.toInt()
                                    when (type) {
                                        3 -> CpuArch.X86
                                        40 -> CpuArch.ARM7
                                        62 -> CpuArch.X86_64
                                        183 -> CpuArch.ARM64
                                        243 -> CpuArch.RISCV64
                                        else -> {
                                            // A machine value outside the five listed logs the
                                            // whole 20-byte header before giving UNSUPPORTED.
                                            logArchDebugInfo(buffer, null, logger1)
                                            CpuArch.UNSUPPORTED
                                        }
                                    }
                                } else {
                                    // A header whose data encoding byte is 2 is not decoded
                                    // further; it counts as UNSUPPORTED, with the header logged.
                                    logArchDebugInfo(buffer, null, logger1)
                                    CpuArch.UNSUPPORTED
                                }
                            }
                        }
                    } catch (exception: IOException) {
                        // A failure to open or read the file is logged with its message and gives
                        // UNSUPPORTED.
                        logArchDebugInfo(null, exception.toString(), logger1)
                        CpuArch.UNSUPPORTED
                    }
                } else {
                    logger1?.log(5017, "No .so")
                    detected = CpuArch.UNKNOWN
                }
            }

            // Fallback stage. os.arch is kept only when it is exactly i686 or armv71. Otherwise
            // the first entry of Build.SUPPORTED_ABIS is used, read by reflection so that a
            // missing field is logged under 2024 and passed over. For example, an os.arch of
            // aarch64 is not kept, and a first ABI of arm64-v8a then gives ARM64.
            if (detected == CpuArch.UNKNOWN) {
                val known = HashSet(listOf("i686", "armv71"))
                arch = SystemProperty.OS_ARCH.read()
                if (TextUtils.isEmpty(arch) || !known.contains(arch)) {
                    var other = false
                    try {
                        val field = Build::class.java.getField("SUPPORTED_ABIS")
                        val raw = field.get(null)
                        @Suppress("UNCHECKED_CAST")
                        val abis = raw as Array<String>?
                        if (abis != null && abis.isNotEmpty()) {
                            arch = abis[0]
                            other = true
                        }
                    } catch (exception: NoSuchFieldException) {
                        logger1?.logError(2024, 0L, exception)
                    } catch (exception: IllegalAccessException) {
                        logger1?.logError(2024, 0L, exception)
                    }

                    // Reached when SUPPORTED_ABIS was missing, null or empty: CPU_ABI is tried,
                    // then CPU_ABI2 if CPU_ABI is null.
                    if (!other) {
                        arch = Build.CPU_ABI
                        if (arch == null) {
                            arch = Build.CPU_ABI2
                        }
                    }
                }

                // Names match ignoring case. i686 and x86 give X86; armeabi-v7a and armv71 give
                // ARM7; x86_64, arm64-v8a and riscv64 give their own kinds. An empty name or any
                // other name is logged and gives UNSUPPORTED.
                if (TextUtils.isEmpty(arch)) {
                    logArchDebugInfo(null, "Empty dev arch", logger1)
                    detected = CpuArch.UNSUPPORTED
                } else if (arch!!.equals("i686", true)) {
                    detected = CpuArch.X86
                } else if (arch.equals("x86", true)) {
                    detected = CpuArch.X86
                } else if (arch.equals("x86_64", true)) {
                    detected = CpuArch.X86_64
                } else if (arch.equals("arm64-v8a", true)) {
                    detected = CpuArch.ARM64
                } else if (arch.equals("armeabi-v7a", true)) {
                    detected = CpuArch.ARM7
                } else if (arch.equals("armv71", true)) {
                    detected = CpuArch.ARM7
                } else if (arch.equals("riscv64", true)) {
                    detected = CpuArch.RISCV64
                } else {
                    logArchDebugInfo(null, arch, logger1)
                    detected = CpuArch.UNSUPPORTED
                }
            }

            logger1?.log(5018, detected.name)
            return detected
        }

        /**
         * Builds one diagnostic line and logs it under 4007. The line holds os.arch, the
         * SUPPORTED_ABIS array when reflection can read it, CPU_ABI and CPU_ABI2, then the raw ELF
         * header bytes and the debug text when each is non-null, each part ending with a
         * semicolon. Without a logger nothing is built.
         */
        @kotlin.jvm.JvmStatic
        fun logArchDebugInfo(header: ByteArray?, debug: String?, logger: ArchLogger?) {
            if (logger == null) {
                return
            } else {
                val abis = StringBuilder("os.arch:")
                abis.append(SystemProperty.OS_ARCH.read()).append(";")
                // A reflection failure only leaves the supported_abis part out; the rest of the
                // line is still logged.
                try {
                    val field = Build::class.java.getField("SUPPORTED_ABIS")
                    @Suppress("UNCHECKED_CAST")
                    val value = field.get(null) as Array<String>?
                    if (value != null) {
                        abis.append("supported_abis:").append(Arrays.toString(value)).append(";")
                    }
                } catch (exception: NoSuchFieldException) {
                } catch (exception: IllegalAccessException) {
                }
                abis.append("CPU_ABI:").append(Build.CPU_ABI).append(";CPU_ABI2:").append(Build.CPU_ABI2).append(";")
                if (header != null) {
                    abis.append("ELF:").append(Arrays.toString(header)).append(";")
                }
                if (debug != null) {
                    BuilderUtil.appendAll(abis, "dbg:", debug, ";")
                }
                logger.log(4007, abis.toString())
            }
        }

        /**
         * True for the CpuArch constants at ordinals 1 through 5, so the answer follows CpuArch's
         * declaration order: reordering or inserting constants there changes which kinds count as
         * supported.
         */
        @kotlin.jvm.JvmStatic
        fun isSupportedArch(arch: CpuArch): Boolean {
            val ordinal = arch.ordinal
            return ordinal == 1 || ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 5
        }

        /**
         * Reports throwable under tag to the ErrorReporter of the context resolved from source,
         * passing the current sample-rate flag narrowed from Double to Float. A flag value that is
         * not a Double fails the cast before anything is reported.
         */
        @kotlin.jvm.JvmStatic
        fun reportError(source: ContextProvider, throwable: Throwable, tag: String) {
            val sampleRate = ReportFlags.sampleRate.get()
            val reporter = ErrorReporter.forContext(ContextResolver.resolve(source) as Context)
            reporter.report(throwable, tag, (sampleRate as Double).toFloat())
        }

        /**
         * Wraps value in a LambdaElement and combines it with the elements already in yx.
         */
        @kotlin.jvm.JvmStatic
        fun withLambda(yx: UiModifier, value: Function1<*, *>): UiModifier {
            val element = LambdaElement(value)
            return yx.combine(element)
        }

        /**
         * flags holds per-argument default bits: 0x20 replaces the given elevation with 0, and
         * 0x800 replaces shape with Shapes.DEFAULT. With flags 0x820 both defaults apply; with 0
         * the caller's values stand. The offset is ZERO and both shadow colors are
         * ShadowColors.DEFAULT in every case, and clip passes through unchanged.
         */
        @kotlin.jvm.JvmStatic
        fun shadow(yx: UiModifier, elevation: Float, shape: ShapeSpec, clip: Boolean, flags: Int): UiModifier {
            val resolvedElevation = if ((flags and 0x20) != 0) 0.0f else elevation
            val offset = Offsets.ZERO
            val resolvedShape = if ((flags and 0x800) != 0) Shapes.DEFAULT else shape
            val color = ShadowColors.DEFAULT
            return yx.combine(ShadowElement(resolvedElevation, offset, resolvedShape, clip, color, color))
        }

        /**
         * Scans the spans in order and returns true at the first span whose item is a MarkerItem
         * and whose start-to-end range intersects 0 to the text's length, as RangeUtil.intersects
         * decides. With no spans, or none matching, the result is false. Every span must be a
         * TextSpan, or the cast fails.
         */
        @kotlin.jvm.JvmStatic
        fun hasFullRangeMarker(text: StyledText): Boolean {
            val length = text.text.length
            val spans = text.spans
            if (spans != null) {
                val size = spans.size
                for (i in 0 until size) {
                    val span = spans[i] as TextSpan
                    if (span.item is MarkerItem && RangeUtil.intersects(0, length, span.start, span.end)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Reads one asset entry from JSON. use_case, asset_uri, version_id and the thresholds
         * array are required: a missing or mistyped one throws JSONException, which the outer
         * catch turns into null, and a null config also gives null. rules_uri is optional and
         * defaults to null. Only the thresholds are guarded by CrashGuard: a failure there is
         * reported and leaves thresholds null, while the config itself is still returned.
         */
        @kotlin.jvm.JvmStatic
        fun parseAssetConfig(config: JSONObject?): AssetConfig? {
            if (config == null) return null
            try {
                val useCase = config.getString("use_case")
                val assetUri = config.getString("asset_uri")
                val rulesUri = config.optString("rules_uri", null)
                val versionId = config.getInt("version_id")
                val parser = AssetParser.INSTANCE
                val jSONArray = config.getJSONArray("thresholds")
                val disabled = CrashGuard.disabled
                var fArray: FloatArray?
                if (!disabled.contains(AssetParser::class.java)) {
                    try {
                        if (!disabled.contains(parser) && jSONArray != null) {
                            try {
                                val values = FloatArray(jSONArray.length())
                                fArray = values
                                val length = jSONArray.length()
                                var i = 0
                                while (i < length) {
                                    try {
                                        // An element that getString rejects is skipped and keeps
                                        // 0.0f. A string that is not a number throws
                                        // NumberFormatException, which this catch does not take;
                                        // it reaches the Throwable catch below, so ["0.5", "abc"]
                                        // yields null thresholds rather than a partial array.
                                        val fStr = jSONArray.getString(i)
                                        values[i] = fStr.toFloat()
                                    } catch (exception: JSONException) {
                                    }
                                    i += 1
                                }
                            } catch (throwable: Throwable) {
                                CrashGuard.report(parser, throwable)
                                fArray = null
                            }
                        } else {
                            fArray = null
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.report(AssetParser::class.java, throwable)
                        fArray = null
                    }
                } else {
                    fArray = null
                }
                return AssetConfig(
                    Objects.requireNonNull(useCase),
                    Objects.requireNonNull(assetUri),
                    rulesUri,
                    versionId,
                    fArray
                )
            } catch (exception: Exception) {
                return null
            }
        }

        /**
         * Makes the current version of an asset available locally. Older versions are deleted
         * first. Then the file named useCase_versionId is handed to the callback at once if it
         * exists, or downloaded from assetUri first if it does not. The first parameter supplies
         * useCase, versionId and assetUri; the second goes into the AssetFileCallback.
         */
        @kotlin.jvm.JvmStatic
        fun cacheAssets(oldEntries: AssetConfig, newEntries: ArrayList<*>) {
            val dir = oldEntries.useCase
            val version = oldEntries.versionId
            val cacheDir = AssetStorage.directory()
            if (cacheDir != null) {
                val files = cacheDir.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // For useCase model and version 3, the kept prefix is model_3, so model_2 is
                    // deleted and model_3 stays. When the storage directory is null or empty, this
                    // cleanup is skipped.
                    val currentVersionPrefix = StringBuilder(dir).append('_').append(version).toString()
                    for (file in files) {
                        val fileName = file.name
                        // Remove files of the same asset with another version
                        if (fileName.startsWith(dir, false) && !fileName.startsWith(currentVersionPrefix, false)) {
                            file.delete()
                        }
                    }
                }
            }
            val targetFileName = StringBuilder(dir).append('_').append(version).toString()
            val url = oldEntries.assetUri
            val callback = AssetFileCallback(newEntries, 15)
            val cacheFile = File(AssetStorage.directory(), targetFileName)
            // A missing file starts the download task with an empty argument list. An existing
            // file skips the network and reaches the callback directly on the calling thread.
            if (!cacheFile.exists()) {
                AssetDownloadTask(url, cacheFile, callback).execute(*arrayOf<String>())
                return
            }
            callback.onReady(cacheFile)
        }

        /**
         * Converts an 8-bit sRGB channel to linear light scaled to 0..100, using the linear
         * segment for small values and the 2.4 power curve above it. For example, 255 gives 100,
         * 10 gives 10 / 255 / 12.92 × 100 ≈ 0.30, and 128 gives about 21.6.
         */
        @kotlin.jvm.JvmStatic
        fun linearizeChannel(channel: Int): Float {
            val normalized = channel / 255.0f
            return 100.0f * if (normalized <= 0.04045f) {
                normalized / 12.92f
            } else {
                Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
            }
        }

        /**
         * Turns a lightness l into an ARGB gray: fx and fz equal fy = (l + 16) / 116, and each is
         * cubed above the 0.008856452 threshold or mapped linearly below it. The three results are
         * scaled by whitePoint and then passed to ColorUtil.xyzToArgb. For l = 50, fy ≈ 0.5690 and
         * its cube ≈ 0.1842 is used for all three; for l = 5 the linear branch gives 5 / 903.2963
         * ≈ 0.0055.
         */
        @kotlin.jvm.JvmStatic
        fun labToArgb(l: Float): Int {
            // A lightness below 1 returns -16777216 (0xFF000000) and one above 99 returns -1
            // (0xFFFFFFFF), without any conversion.
            if (l < 1.0f) return -16777216
            if (l > 99.0f) return -1

            val fy = (l + 16.0f) / 116.0f
            val fx = fy
            val fz = fy
            val yr = if (l > 8.0f) fy * fy * fy else l / 903.2963f
            val xr = if (fx * fx * fx > 0.008856452f) fx * fx * fx else (fx * 116.0f - 16.0f) / 903.2963f
            val zr = if (fz * fz * fz > 0.008856452f) fz * fz * fz else (fz * 116.0f - 16.0f) / 903.2963f

            return ColorUtil.xyzToArgb(
                xr * whitePoint[0],
                yr * whitePoint[1],
                zr * whitePoint[2]
            )
        }

        /**
         * 0.5689655172413793 cubed is about 0.18419, so the result is about 18.42; it is
         * recomputed on each call.
         */
        @kotlin.jvm.JvmStatic
        fun computeEpsilonCube(): Float {
            return Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f
        }


        /**
         * Both builders pass an empty coroutine context, the capacity value -2 and
         * OverflowPolicy.SUSPEND; they differ only in the flow class that wraps block.
         */
        @kotlin.jvm.JvmStatic
        fun createSharedFlow(block: Function2<*, *, *>): ChannelFlowFromBlock {
            return ChannelFlowFromBlock(block, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
        }

        @kotlin.jvm.JvmStatic
        fun createFlow(block: Function2<*, *, *>): FlowFromBlock {
            return FlowFromBlock(block, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
        }

        /**
         * Looks up a serializer for clazz, trying these in order. An enum with neither marker
         * annotation gets EnumValueSerializer. Otherwise it tries a Companion field that
         * CompanionSerializers.fromCompanion answers for; for classes outside java. and kotlin.,
         * an object's serializer() method; a nested class marked NamedCompanionMarker; a nested
         * $serializer object; and the polymorphic markers. After those come BuiltinSerializers,
         * then the module's contextual serializer, and for an interface a PolySerializer. null
         * means nothing matched. list holds the type arguments' serializers, used only by the
         * companion lookups and contextual.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun findSerializer(module: SerializerModule, clazz: Class<*>, list: List<KSerializer<*>>): KSerializer<*>? {
            val serializers = list.toTypedArray()
            var serializer: KSerializer<*>?
            if (clazz.isEnum && clazz.getAnnotation(SerializableMarker::class.java) == null && clazz.getAnnotation(PolymorphicMarker::class.java) == null) {
                @Suppress("UNCHECKED_CAST")
                serializer = EnumValueSerializer(clazz.canonicalName, clazz.enumConstants as Array<Enum<*>>)
            } else {
                var obj: Any? = null
                try {
                    // Any failure to find or read a Companion field is swallowed and only skips
                    // this lookup.
                    val ff = clazz.getDeclaredField("Companion")
                    ff.isAccessible = true
                    obj = ff.get(null)
                } catch (throwable: Throwable) {
                }
                serializer = if (obj == null) null else CompanionSerializers.fromCompanion(obj, *serializers)
                if (serializer == null) {
                    val clazzName = clazz.canonicalName
                    // An object declaration qualifies only with exactly one static INSTANCE field
                    // of its own type and exactly one public no-argument serializer() declared to
                    // return KSerializer. singleOrNull yields null for zero or several matches,
                    // and a returned value that is not a KSerializer is ignored.
                    if (clazzName != null && !clazzName.startsWith("java.", false) && !clazzName.startsWith("kotlin.", false)) {
                        // An object declaration exposes a single static INSTANCE field
                        val found = clazz.declaredFields.singleOrNull {
                            it.name == "INSTANCE" && it.type == clazz && Modifier.isStatic(it.modifiers)
                        }
                        if (found != null) {
                            val instance = found.get(null)
                            val serialMethod = clazz.methods.singleOrNull {
                                it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == KSerializer::class.java
                            }
                            if (serialMethod != null) {
                                val serial = serialMethod.invoke(instance)
                                if (serial is KSerializer<*>) {
                                    serializer = serial
                                }
                            }
                        }
                    }
                    if (serializer == null) {
                        // The first nested class marked NamedCompanionMarker names a static field
                        // with the same simple name, and that field's value goes through
                        // fromCompanion as a Companion would. A failure reading the field gives
                        // null silently.
                        val serializerClass = clazz.declaredClasses.firstOrNull {
                            it.getAnnotation(NamedCompanionMarker::class.java) != null
                        }
                        val serializerField: Any? = if (serializerClass == null) {
                            null
                        } else {
                            try {
                                val found = clazz.getDeclaredField(serializerClass.simpleName)
                                found.isAccessible = true
                                found.get(null)
                            } catch (throwable: Throwable) {
                                null
                            }
                        }
                        if (serializerField != null) {
                            serializer = CompanionSerializers.fromCompanion(serializerField, *serializers)
                        }
                        if (serializer == null) {
                            serializer = try {
                                // A missing INSTANCE field gives null, but other reflection errors
                                // propagate to the caller.
                                val internalClass: Class<*>? = clazz.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                                val fieldValue = internalClass?.getField("INSTANCE")?.get(null)
                                if (fieldValue is KSerializer<*>) fieldValue else null
                            } catch (throwable: NoSuchFieldException) {
                                null
                            }
                        }
                        // PolySerializer is chosen for PolymorphicMarker, or for
                        // SerializableMarker whose with argument is PolySerializer itself.
                        if (serializer == null) {
                            if (clazz.getAnnotation(PolymorphicMarker::class.java) != null) {
                                serializer = PolySerializer(clazz.kotlin)
                            } else {
                                val annotation = clazz.getAnnotation(SerializableMarker::class.java)
                                if (annotation != null && annotation.with == PolySerializer::class) {
                                    serializer = PolySerializer(clazz.kotlin)
                                }
                            }
                        }
                    }
                }
            }
            if (serializer != null) {
                return serializer
            }

            // Reached only when every class-based lookup failed. The built-in table is checked
            // before the module, so a contextual registration cannot replace a built-in serializer
            // here. An interface found in neither falls back to PolySerializer; other classes give
            // null.
            val refClass = clazz.kotlin
            val builtinSerializer = BuiltinSerializers.map[refClass] as KSerializer<*>?
            if (builtinSerializer == null) {
                val contextual = module.contextual(refClass, list)
                if (contextual == null) {
                    if (clazz.isInterface) {
                        return PolySerializer(clazz.kotlin)
                    }
                    return null
                }
                return contextual
            }
            return builtinSerializer
        }

        /**
         * Builds a serializer for a reflective Type. nonNullable selects how nested types are
         * handled. When true, each nested type goes through serializerOrThrow, so a missing one
         * throws. When false, it recurses and returns null as soon as any nested type has none. A
         * wildcard recurses on its upper bound with nonNullable true, whatever the caller asked.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun buildSerializer(module: SerializerModule, type: Type, nonNullable: Boolean): KSerializer<*>? {
            val isGenericArray = type is GenericArrayType
            if (isGenericArray) {
                var componentType = (type as GenericArrayType).genericComponentType
                if (componentType is WildcardType) {
                    componentType = componentType.upperBounds.first()
                }
                val genericSerializer: KSerializer<*> = if (nonNullable) {
                    serializerOrThrow(module, componentType)
                } else {
                    buildSerializer(module, componentType, false) ?: return null
                }
                // The element type, already unwrapped from a wildcard to its upper bound, must be
                // parameterized (its raw class is used) or a KClass. Anything else is reported
                // through ArgumentErrors.fail and gives null.
                val kClass: KClass<*> = if (componentType is ParameterizedType) {
                    (componentType.rawType as Class<*>).kotlin
                } else if (componentType is KClass<*>) {
                    componentType
                } else {
                    ArgumentErrors.fail(componentType.javaClass.kotlin, "unsupported type in GenericArray: ")
                    return null
                }
                return ObjectArraySerializer(kClass, genericSerializer)
            } else if (type is Class<*>) {
                // Arrays of objects get an ObjectArraySerializer over their element type;
                // primitive arrays and plain classes go to findSerializer with no type arguments.
                if (type.isArray) {
                    val componentType = type.componentType
                    if (!componentType.isPrimitive) {
                        val simpleSerializer: KSerializer<*>
                        if (nonNullable) {
                            simpleSerializer = serializerOrThrow(module, componentType)
                        } else {
                            simpleSerializer = buildSerializer(module, componentType, false) ?: return null
                        }

                        val kClass = componentType.kotlin
                        return ObjectArraySerializer(kClass, simpleSerializer)
                    }
                }
                return findSerializer(module, type, emptyList())
            } else if (type is ParameterizedType) {
                val rawType = type.rawType as Class<*>
                val genericList = type.actualTypeArguments
                // In the non-throwing mode, one type argument without a serializer makes the whole
                // result null instead of an exception.
                val serializers = if (!nonNullable) {
                    val serializerList = ArrayList<KSerializer<*>>(genericList.size)
                    for (genericItem in genericList) {
                        serializerList.add(buildSerializer(module, genericItem, false) ?: return null)
                    }
                    serializerList
                } else {
                    val serializerList = ArrayList<KSerializer<*>>(genericList.size)
                    for (genericItem in genericList) {
                        serializerList.add(serializerOrThrow(module, genericItem))
                    }
                    serializerList
                }
                // Set is tested before List and Collection because a Set is also a Collection. The
                // trailing number keeps the Set and Entry forms apart from the List and Pair
                // forms. For List<Set<X>>, the result is
                // CollectionSerializer(CollectionSerializer(x, 1), 0), with x the serializer for
                // X. Any other raw type goes to findSerializer with the argument serializers.
                return if (Set::class.java.isAssignableFrom(rawType)) {
                    CollectionSerializer(serializers[0], 1)
                } else if (List::class.java.isAssignableFrom(rawType) || Collection::class.java.isAssignableFrom(rawType)) {
                    CollectionSerializer(serializers[0], 0)
                } else if (Map::class.java.isAssignableFrom(rawType)) {
                    HashMapSerializer(serializers[0], serializers[1])
                } else if (Map.Entry::class.java.isAssignableFrom(rawType)) {
                    PairLikeSerializer(serializers[0], serializers[1], 0)
                } else if (Pair::class.java.isAssignableFrom(rawType)) {
                    PairLikeSerializer(serializers[0], serializers[1], 1)
                } else if (Triple::class.java.isAssignableFrom(rawType)) {
                    TripleValuesSerializer(serializers[0], serializers[1], serializers[2])
                } else {
                    findSerializer(module, rawType, ArrayList<KSerializer<*>>(serializers))
                }
            } else if (type is WildcardType) {
                val bounds = type.upperBounds.first()
                return buildSerializer(module, bounds, true)
            } else {
                // Any other Type implementation is reported through TypeErrors.fail; null is
                // returned if that call comes back.
                val builder = StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ")
                    .append(type)
                TypeErrors.fail(" has type ", type.javaClass.kotlin, builder)
                return null
            }
        }

        /**
         * Runs buildSerializer in throwing mode and adds a SerializerNotFoundException, naming the
         * raw class, when even the top-level type has no serializer.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun serializerOrThrow(module: SerializerModule, type: Type): KSerializer<*> {
            val builtSerializer = buildSerializer(module, type, true)
            if (builtSerializer == null) {
                val typeOfVal = toRawClass(type)
                throw SerializerNotFoundException(SerializationMessages.notRegistered(typeOfVal!!.kotlin))
            }
            return builtSerializer
        }

        /**
         * Strips a Type to a Class: parameterized types to their raw type, wildcards to their
         * first upper bound, and generic arrays to their element's raw class rather than an array
         * class, so List<String>[] gives List.
         */
        @kotlin.jvm.JvmStatic
        fun toRawClass(type: Type): Class<*>? {
            when (type) {
                is Class<*> -> return type
                is ParameterizedType -> return toRawClass(type.rawType)
                is WildcardType -> return toRawClass(type.upperBounds.first())
                is GenericArrayType -> {
                    val componentType = type.genericComponentType
                    return toRawClass(componentType)
                }
                else -> {
                    val builder = StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ")
                        .append(type)
                    TypeErrors.fail(" has type ", type.javaClass.kotlin, builder)
                    return null
                }
            }
        }

        /**
         * Reads item entries until the end tag namespace:Directory. Each start tag namespace:Item
         * gives one ContainerItem from attributes prefixed with tag: Mime, Semantic, Length and
         * Padding. For namespace Container and tag Item, that is a Container:Item element with
         * Item:Mime and so on. Length and Padding default to 0 when absent. The parser must stand
         * on the directory's start tag, because next() is called before the first check.
         */
        @kotlin.jvm.JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseContainerItems(xmlParser: XmlPullParser, namespace: String, tag: String): ArrayItemList {
            val shared = ItemLists.SHARED
            Checks.checkNonNegative(4, "initialCapacity")
            var items = arrayOfNulls<Any>(4)
            var index = 0
            do {
                val itemTag = "$namespace:Item"
                xmlParser.next()
                if (XmlHelper.isStartTag(xmlParser, itemTag)) {
                    val mime = XmlHelper.attributeValue(xmlParser, "$tag:Mime")
                    val semantic = XmlHelper.attributeValue(xmlParser, "$tag:Semantic")
                    val length = XmlHelper.attributeValue(xmlParser, "$tag:Length")
                    val padding = XmlHelper.attributeValue(xmlParser, "$tag:Padding")
                    // One item lacking Mime or Semantic discards every item read so far and
                    // returns ArrayItemList.EMPTY; Semantic is required but not stored.
                    if (mime == null || semantic == null) {
                        return ArrayItemList.EMPTY
                    }
                    // A Length or Padding that is not a whole number throws NumberFormatException
                    // out of the parser.
                    val item = ContainerItem(
                        mime,
                        if (length != null) length.toLong() else 0L,
                        if (padding != null) padding.toLong() else 0L
                    )
                    val size = items.size
                    val next = index + 1
                    // The array starts with 4 slots and grows only when Capacity.expanded asks for
                    // more than the current size; index counts the filled slots passed to
                    // fromArray.
                    val capacity = Capacity.expanded(size, next)
                    if (capacity > size) {
                        items = Arrays.copyOf(items, capacity)
                    }
                    items[index] = item
                    index = next
                }
            } while (!XmlHelper.isEndTag(xmlParser, "$namespace:Directory"))
            return ItemLists.fromArray(index, items)
        }

        /**
         * Turns a timeline into cue groups: each event time with cues becomes one group lasting
         * until the next event time. For example, take times 0, 1000, 1000 and 3000, with cues at
         * 0 and 1000 and none at 3000. That gives a group at 0 lasting 1000, skips the zero-length
         * group at the first 1000, and gives a group at the second 1000 lasting 2000.
         */
        @kotlin.jvm.JvmStatic
        fun dispatchSamples(timeline: CueTimeline, sink: CueSink) {
            var i = 0
            while (i < timeline.eventCount()) {
                val time = timeline.eventTime(i)
                val cues = timeline.cuesAt(time)
                if (cues.isNotEmpty()) {
                    // Cues at the last event have no end time, so CueErrors.fail is called and
                    // nothing further is dispatched.
                    if (i == timeline.eventCount() - 1) {
                        CueErrors.fail()
                        return
                    }
                    val duration = timeline.eventTime(i + 1) - timeline.eventTime(i)
                    if (duration > 0L) {
                        sink.accept(CueGroup(cues, time, duration))
                    }
                }
                i++
            }
        }

        /**
         * Creates a future whose completion is left to resolver.attach. The completer is fully
         * wired (cancellation marker, future, tag) before attach runs, so attach may complete it
         * at once. attach's return value replaces the tag, which is the resolver's class until
         * then. If attach throws, the exception is stored as the future's failure instead of
         * reaching the caller.
         */
        @kotlin.jvm.JvmStatic
        fun createFuture(resolver: FutureResolver): SafeFuture {
            val completer = Completer()
            completer.cancellationFuture = CompleterMarker()
            val future = SafeFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass
            try {
                completer.tag = resolver.attach(completer)
                return future
            } catch (exception: Exception) {
                val failure = FailureValue(exception)
                val updater = FutureOps.ATOMIC
                val state = future.delegate
                // The failure is stored only if the future's state is still null, so a result
                // attach set before throwing is kept.
                if (updater.compareAndSet(state, null, failure)) {
                    FutureOps.complete(state)
                }
                return future
            }
        }

        /**
         * Removes key from a shared ordered registry without locks. The state is an immutable map
         * whose entries link to their previous and next keys, with SharedCallback.END marking
         * either end. Each pass builds a new map and installs it with compareAndSet, retrying from
         * a fresh read if another thread changed the state meanwhile. A key that is absent ends
         * the loop without a write.
         */
        @kotlin.jvm.JvmStatic
        fun unregister(key: RegistryKey?) {
            var state: AtomicState
            var value: OrderedLinks
            var updated: OrderedLinks
            do {
                state = Registry.STATE
                value = state.value as OrderedLinks
                var links = value.links
                val entry = links.get(key) as LinkEntry?
                if (entry == null) {
                    updated = value
                } else {
                    var previous: Any? = entry.previous
                    val next: Any? = entry.next
                    val root = links.root
                    // The trie removal uses the key's hash (0 for null); if it returns the same
                    // root, the map and its size stay as they were.
                    val newRoot = root.remove(key?.hashCode() ?: 0, 0, key)
                    if (root !== newRoot) {
                        links = if (newRoot == null) LinkMap.EMPTY else LinkMap(newRoot, links.size - 1)
                    }
                    val end = SharedCallback.END
                    // Relink the neighbours of the removed entry
                    if (previous !== end) {
                        val previousEntry = links.get(previous) as LinkEntry
                        links = links.put(previous, LinkEntry(previousEntry.previous, next))
                    }
                    if (next !== end) {
                        val nextEntry = links.get(next) as LinkEntry
                        links = links.put(next, LinkEntry(previous, nextEntry.next))
                    }
                    // Take entries A, B, C and remove B: A now points forward to C, C points back
                    // to A, and head A and tail C stay. Removing head A makes B the head. Removing
                    // tail C makes B the tail, because previous is replaced by the old tail only
                    // when a next entry exists.
                    val head = if (previous !== end) value.head else next
                    if (next !== end) {
                        previous = value.tail
                    }
                    updated = OrderedLinks(head, previous, links)
                }
            } while (value !== updated && !state.compareAndSet(value, updated))
        }

        /**
         * Returns the VectorDrawer remembered at this composition slot. It rebuilds the drawer
         * when the density or the shape's cache key changed, or when nothing is remembered yet.
         * The rebuild converts the shape's node tree, sizes it in pixels, and sets tint, mirroring
         * and viewport through the drawer's state holders.
         */
        @kotlin.jvm.JvmStatic
        fun rememberShape(shape: VectorSpec, composer: UiComposer): VectorDrawer {
            val density = composer.consume(UiLocals.DENSITY) as DensityInfo
            val cacheKey = shape.cacheKey
            val densityValue = density.density()
            val keyBits = cacheKey.toRawBits().toLong()
            // The key packs the cache key's float bits into the upper 32 bits and the density's
            // bits into the lower 32; the mask keeps a negative Int from sign-extending over the
            // upper half.
            val changed = composer.changedLong((densityValue.toRawBits().toLong() and 0xffffffffL) or (keyBits shl 32))
            var remembered = composer.rememberedValue()
            if (changed || remembered === ComposerConstants.EMPTY) {
                val root = VectorGroupNode()
                applyVectorNodes(root, shape.root)
                val widthPx = density.toPx(shape.width)
                val heightPx = density.toPx(shape.height)
                // Width in pixels takes the upper 32 bits and height the lower 32, both as raw
                // float bits; the viewport is packed the same way below.
                val size = (widthPx.toRawBits().toLong() shl 32) or (heightPx.toRawBits().toLong() and 0xffffffffL)
                val viewportWidth = shape.viewportWidth
                val viewportHeight = shape.viewportHeight
                // A NaN viewport dimension falls back to the pixel size, so a shape 48 by 48
                // pixels with NaN viewport values gets a 48 by 48 viewport.
                val resolvedWidth = if (viewportWidth.isNaN()) Float.fromBits((size shr 32).toInt()) else viewportWidth
                val resolvedHeight = if (viewportHeight.isNaN()) Float.fromBits((size and 0xffffffffL).toInt()) else viewportHeight
                val viewport = (resolvedWidth.toRawBits().toLong() shl 32) or (0xffffffffL and resolvedHeight.toRawBits().toLong())
                val drawer = VectorDrawer(root)
                val name = shape.name
                val tintColor = shape.tintColor
                val tintMode = shape.tintMode
                // A tint color of 16 means no tint
                val tint = if (tintColor != 16L) TintFilter(tintColor, tintMode) else null
                val autoMirror = shape.autoMirror
                @Suppress("UNCHECKED_CAST")
                (drawer.sizeState as MutableValue<Any?>).value = SizeValue(size)
                @Suppress("UNCHECKED_CAST")
                (drawer.mirrorState as MutableValue<Any?>).value = autoMirror
                val renderer = drawer.component
                @Suppress("UNCHECKED_CAST")
                (renderer.tintState as MutableValue<Any?>).value = tint
                @Suppress("UNCHECKED_CAST")
                (renderer.viewportState as MutableValue<Any?>).value = SizeValue(viewport)
                renderer.name = name
                composer.updateRememberedValue(drawer)
                remembered = drawer
            }
            return remembered as VectorDrawer
        }

        /**
         * Copies group's child specs into vector, inserting each converted node at the index it
         * has in the spec list. Path specs become path nodes with fill, stroke and trim
         * attributes. Group specs become group nodes with transform and clip data, and they are
         * filled recursively before insertion, so each subtree is complete when attached. Children
         * of other kinds are skipped.
         */
        @kotlin.jvm.JvmStatic
        fun applyVectorNodes(vector: VectorGroupNode, group: GroupSpec) {
            val groupNodes = group.children
            val size = groupNodes.size
            var i = 0
            while (i < size) {
                when (val node = groupNodes[i] as NodeSpec) {
                    is PathSpec -> {
                        val path = VectorPathNode()
                        path.pathData = node.pathData
                        path.isPathDirty = true
                        path.invalidate()
                        // fillType 1 selects EVEN_ODD and every other value selects WINDING. Each
                        // setter is followed by invalidate, and stroke and trim changes also set
                        // their own dirty flags.
                        path.pathHolder.path.setFillType(if (node.fillType == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING)
                        path.invalidate()
                        path.invalidate()
                        path.fill = node.fill
                        path.invalidate()
                        path.fillAlpha = node.fillAlpha
                        path.invalidate()
                        path.stroke = node.stroke
                        path.invalidate()
                        path.strokeAlpha = node.strokeAlpha
                        path.invalidate()
                        path.strokeLineWidth = node.strokeLineWidth
                        path.isStrokeDirty = true
                        path.invalidate()
                        path.strokeLineCap = node.strokeLineCap
                        path.isStrokeDirty = true
                        path.invalidate()
                        path.strokeLineJoin = node.strokeLineJoin
                        path.isStrokeDirty = true
                        path.invalidate()
                        path.strokeLineMiter = node.strokeLineMiter
                        path.isStrokeDirty = true
                        path.invalidate()
                        path.trimPathStart = node.trimPathStart
                        path.isTrimPathDirty = true
                        path.invalidate()
                        path.trimPathEnd = node.trimPathEnd
                        path.isTrimPathDirty = true
                        path.invalidate()
                        path.trimPathOffset = node.trimPathOffset
                        path.isTrimPathDirty = true
                        path.invalidate()
                        vector.insertAt(i, path)
                    }
                    is GroupSpec -> {
                        val set = VectorGroupNode()
                        set.name = node.name
                        set.invalidate()
                        set.rotation = node.rotation
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.scaleX = node.scaleX
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.scaleY = node.scaleY
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.translationX = node.translationX
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.translationY = node.translationY
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.pivotX = node.pivotX
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.pivotY = node.pivotY
                        set.isMatrixDirty = true
                        set.invalidate()
                        set.clipPathData = node.clipPathData
                        set.isClipPathDirty = true
                        set.invalidate()
                        applyVectorNodes(set, node)
                        vector.insertAt(i, set)
                    }
                }
                i++
            }
        }

        /**
         * Composes content with an ItemHandle provided as ItemLocals.LOCAL. changed carries, in
         * 3-bit slots, what the caller already knows about each argument: key in bits 1-2, index
         * in 4-5, source in 7-8 and content in 10-11. Arguments reported as unknown are compared
         * here, adding 4, 32, 256 or 2048 when changed and 2, 16, 128 or 1024 when the same.
         */
        @kotlin.jvm.JvmStatic
        fun bindLocal(
            key: Any?,
            index: Int,
            source: ItemSource,
            content: UiContent,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(872548579)

            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(key)) 4 else 2) or changed
            } else changed

            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(source)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }

            // 0x493 selects bit 0 and the four same-or-changed bits. The second argument is false
            // only when every argument is reported the same (2 + 16 + 128 + 1024 = 1170) and bit 0
            // is clear, and then the group may be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val contextChanged = composer.changedObject(key) or composer.changedObject(source)
                var previous = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // A new ItemHandle is made whenever key or source changes, so an item keeps its
                // handle across recompositions only while both stay the same; index is updated on
                // every pass.
                if (contextChanged || previous === empty) {
                    previous = ItemHandle(key, source)
                    composer.updateRememberedValue(previous)
                }
                val itemHandle = previous as ItemHandle
                itemHandle.index = index
                @Suppress("UNCHECKED_CAST")
                val parentState = itemHandle.parentState as MutableValue<Any?>
                val local = ItemLocals.LOCAL
                val parent = composer.consume(local) as ItemHandle?

                val snapshot = SnapshotHelper.current()
                val observer = snapshot?.readObserver()
                val previousSnapshot = SnapshotHelper.makeCurrent(snapshot)
                try {
                    // The parent is written inside the current snapshot, which the finally block
                    // restores. When the parent changes and the handle is already held (count
                    // above 0), the old parent is released and the new one acquired, so hold
                    // counts follow the current parent.
                    if (parent !== parentState.value as ItemHandle?) {
                        parentState.value = parent
                        if (itemHandle.count > 0) {
                            itemHandle.linked?.release()
                            parent?.acquire()
                            itemHandle.linked = parent
                        }
                    }
                } finally {
                    SnapshotHelper.restore(snapshot, previousSnapshot, observer)
                }

                val handleChanged = composer.changedObject(itemHandle)
                var effect = composer.rememberedValue()
                if (handleChanged || effect === empty) {
                    effect = ItemDisposeCallback(itemHandle, 23)
                    composer.updateRememberedValue(effect)
                }

                Effects.disposable(itemHandle, effect as Function1<*, *>, composer)
                // dirty shr 6 and 0x70 moves content's bits 10-11 into bits 4-5, the slot provide
                // reads for its second argument.
                LocalProvider.provide(local.provides(itemHandle), content, composer, dirty shr 6 and 0x70 or 8)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // When the group is invalidated later, the restart block recomposes with the same
                // arguments.
                scope.updateBlock = ItemRestartBlock(key, index, source, content, changed)
            }
        }

        /**
         * For each item, adds its key to localNames and keeps a disposable effect keyed on that
         * key and a copy of the current items list. The KeyDisposeCallback receives both name sets
         * and the remembered states of items and names. The dirty and skip checks use the same
         * slot masks as bindLocal.
         */
        @kotlin.jvm.JvmStatic
        fun assignKeys(
            items: ArrayList<KeyedItem>,
            names: List<Any?>,
            localNames: MutableSet<Any?>,
            allNames: MutableSet<Any?>,
            composer: UiComposer,
            mask: Int
        ) {
            composer.startRestartGroup(-720826424)

            var dirty = if ((mask and 6) == 0) {
                (if (composer.changedInstance(items)) 4 else 2) or mask
            } else mask

            if ((mask and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(names)) 32 else 16)
            }
            if ((mask and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(localNames)) 256 else 128)
            }
            if ((mask and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(allNames)) 2048 else 1024)
            }

            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val itemsState = androidx.compose.runtime.e.f(items, composer)
                val namesState = androidx.compose.runtime.e.f(names, composer)
                val size = items.size
                for (i in 0 until size) {
                    val key = items[i].key
                    localNames.add(key)
                    val snapshot = items.toList()
                    val changed = composer.changedObject(itemsState) or composer.changedInstance(key) or
                            composer.changedInstance(localNames) or composer.changedInstance(allNames) or composer.changedObject(namesState)
                    var effect = composer.rememberedValue()
                    if (changed || effect === ComposerConstants.EMPTY) {
                        val callback = KeyDisposeCallback(key, localNames, allNames, itemsState, namesState, 0)
                        composer.updateRememberedValue(callback)
                        effect = callback
                    }
                    Effects.disposableWithKeys(key, snapshot, effect as Function1<*, *>, composer)
                }
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = KeysRestartBlock(items, names, localNames, allNames, mask, 1)
            }
        }

        /**
         * Maps each item to a KeyedItem whose content is a composable lambda, then registers the
         * keys through assignKeys. The two sets are remembered in this order on every pass: the
         * first becomes localNames, the second namesInProgress. Swapping the two reads would swap
         * the sets between passes.
         */
        @kotlin.jvm.JvmStatic
        fun mapList(items: List<KeyedItem>, names: List<Any?>, composer: UiComposer, mask: Int): ArrayList<KeyedItem> {
            var remembered = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (remembered === empty) {
                remembered = LinkedHashSet<Any?>()
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val localNames = remembered as MutableSet<Any?>
            var remembered2 = composer.rememberedValue()
            if (remembered2 === empty) {
                remembered2 = LinkedHashSet<Any?>()
                composer.updateRememberedValue(remembered2)
            }
            @Suppress("UNCHECKED_CAST")
            val namesInProgress = remembered2 as MutableSet<Any?>
            composer.startReplaceGroup(110758886)
            val mapped: ArrayList<KeyedItem>
            // RandomAccess lists are walked by index and others by iterator; both paths map in
            // list order.
            if (items is RandomAccess) {
                mapped = ArrayList(items.size)
                val size = items.size
                for (i in 0 until size) {
                    mapped.add(mapItem(items[i], names, localNames, namesInProgress, composer, mask and 0x70))
                }
            } else {
                mapped = ArrayList(items.size)
                for (item in items) {
                    mapped.add(mapItem(item, names, localNames, namesInProgress, composer, mask and 0x70))
                }
            }
            // Closes the replace group opened above before assignKeys opens its own restart group.
            composer.end(false)
            assignKeys(mapped, names, localNames, namesInProgress, composer, mask and 0x70)
            return mapped
        }

        /**
         * Opens a replace group, then a movable group keyed by the item's key, so an item that
         * moves in the list keeps its composition state; the two end calls close them in reverse
         * order. The returned KeyedItem wraps item with a composable lambda built from both name
         * sets, the key, the names and their remembered state.
         */
        @kotlin.jvm.JvmStatic
        fun mapItem(item: KeyedItem, names: List<Any?>, localNames: Set<Any?>, namesInProgress: Set<Any?>, composer: UiComposer, mask: Int): KeyedItem {
            composer.startReplaceGroup(-1239021605)
            val namesState = androidx.compose.runtime.e.f(names, composer)
            val key = item.key
            composer.startMovableGroup(-993800456, key)
            val mapped = KeyedItem(item, ComposableLambdas.create(-1349345695, composer, KeyedContent(namesInProgress, key, localNames, namesState, names, item)))
            composer.end(false)
            composer.end(false)
            return mapped
        }

        /**
         * Merges source's entries into target and returns the result. An empty source returns
         * target as it is. Otherwise an immutable target is first replaced by a mutable copy,
         * leaving the original untouched, while a mutable target is changed in place. Both
         * arguments must be FlagMaps, or the casts fail.
         */
        @kotlin.jvm.JvmStatic
        fun mergeMaps(o: Any?, o2: Any?): FlagMap {
            var target = o as FlagMap
            val source = o2 as FlagMap
            if (!source.isEmpty()) {
                if (!target.isMutable) {
                    target = target.mutableCopy()
                }
                target.ensureMutable()
                if (!source.isEmpty()) {
                    target.putAll(source)
                }
            }
            return target
        }
}
