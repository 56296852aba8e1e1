package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Intent
import android.graphics.Insets
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.KotlinNothingValueException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared implementation of several callbacks; [variant] selects which behaviour each callback runs.
 */
class CoroutineUtils(@JvmField val variant: Byte) :
    com.facebook.internal.p,
    ActivationCheck,
    TabConfigurationCallback,
    CodecScoreFunction<CodecDescriptor>,
    BundleRestorer<BundleRestorable> {

    /**
     * Returns false for every variant.
     */
    override fun isActive(): Boolean = false

    /**
     * Variant 26 rebuilds a MediaEntry, 27 AdsSettings, 28 ClipSettings, and any other value
     * DrmSettings. Only the keys named below are read.
     */
    override fun restore(bundle: Bundle): BundleRestorable {
        return when (variant.toInt()) {
            26 -> {
                // getString with a default returns the default when the key is absent or mapped to
                // null, so a missing id becomes an empty string and the !! never throws.
                val mediaId = bundle.getString(MediaEntry.KEY_ID, "")!!
                val liveBundle = bundle.getBundle(MediaEntry.KEY_LIVE_SETTINGS)
                // Each nested section is optional. An absent sub-bundle falls back to the shared
                // default instead of failing.
                val live = if (liveBundle == null) {
                    LiveSettings.DEFAULT
                } else {
                    LiveSettings.CREATOR.restore(liveBundle) as LiveSettings
                }
                val metadataBundle = bundle.getBundle(MediaEntry.KEY_METADATA)
                val metadata = if (metadataBundle == null) {
                    MediaMetadataInfo.EMPTY
                } else {
                    MediaMetadataInfo.CREATOR.restore(metadataBundle) as MediaMetadataInfo
                }
                val clippingBundle = bundle.getBundle(MediaEntry.KEY_CLIPPING)
                val clipping = if (clippingBundle == null) {
                    ClipSettings.DEFAULT
                } else {
                    ClipBounds.CREATOR.restore(clippingBundle) as ClipSettings
                }
                val requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST_INFO)
                val request = if (requestBundle == null) {
                    RequestInfo.EMPTY
                } else {
                    RequestInfo.CREATOR.restore(requestBundle) as RequestInfo
                }
                val localBundle = bundle.getBundle(MediaEntry.KEY_LOCAL_SETTINGS)
                // Local settings have no default, so the entry keeps null when the sub-bundle is
                // absent.
                val local = if (localBundle != null) {
                    LocalSettings.CREATOR.restore(localBundle) as LocalSettings
                } else {
                    null
                }
                MediaEntry(mediaId, clipping, local, live, metadata, request)
            }
            27 -> {
                // The ad tag URI is required: a bundle without it throws NullPointerException.
                val adTagUri = bundle.getParcelable<Uri>(AdsSettings.KEY_AD_TAG_URI)!!
                val builder = GenericBuilder(23.toByte(), false)
                builder.payload = adTagUri
                AdsSettings(builder)
            }
            28 -> {
                val builder = ClipSettingsBuilder()
                val defaults = ClipBounds.DEFAULT
                val start = bundle.getLong(ClipBounds.KEY_START, defaults.startPositionMs)
                // A negative start fails the argument check. A missing start takes the default's
                // value.
                Checks.checkArgument(start >= 0L)
                builder.startPositionMs = start
                val end = bundle.getLong(ClipBounds.KEY_END, defaults.endPositionMs)
                // End must be non-negative or exactly Long.MIN_VALUE. No ordering between start
                // and end is checked here.
                Checks.checkArgument(end == Long.MIN_VALUE || end >= 0L)
                builder.endPositionMs = end
                builder.relativeToLive = bundle.getBoolean(ClipBounds.KEY_RELATIVE_TO_LIVE, defaults.relativeToLive)
                builder.relativeToDefault =
                    bundle.getBoolean(ClipBounds.KEY_RELATIVE_TO_DEFAULT, defaults.relativeToDefault)
                builder.startsAtKeyFrame =
                    bundle.getBoolean(ClipBounds.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame)
                ClipSettings(builder)
            }
            else -> {
                // The scheme is required: if it is absent the !! throws, and a malformed string
                // makes UUID.fromString throw IllegalArgumentException.
                val schemeString = bundle.getString(DrmSettings.KEY_SCHEME)!!
                val scheme = UUID.fromString(schemeString)
                val licenseUri = bundle.getParcelable<Uri>(DrmSettings.KEY_LICENSE_URI)
                val empty: BaseBundle = Bundle.EMPTY
                // Bundle.EMPTY serves as a marker, so the identity check below detects a missing
                // headers bundle. A present but empty bundle still takes the copy path.
                val headersBundle: BaseBundle = bundle.getBundle(DrmSettings.KEY_REQUEST_HEADERS) ?: empty
                val emptyHeaders = ArrayFrozenMap.EMPTY
                val headers = if (headersBundle === empty) {
                    emptyHeaders
                } else {
                    val map = HashMap<String, String>()
                    if (headersBundle !== empty) {
                        for (key in headersBundle.keySet()) {
                            // getString returns null for values that are not strings, so those
                            // headers are dropped along with null ones.
                            val value = headersBundle.getString(key)
                            if (value != null) {
                                map[key] = value
                            }
                        }
                    }
                    FrozenMap.copyOf(map)
                }
                val multiSession = bundle.getBoolean(DrmSettings.KEY_MULTI_SESSION, false)
                val playClearWithoutKey = bundle.getBoolean(DrmSettings.KEY_PLAY_CLEAR_WITHOUT_KEY, false)
                val forceDefaultLicenseUri = bundle.getBoolean(DrmSettings.KEY_FORCE_DEFAULT_LICENSE_URI, false)
                val noTrackTypes = ArrayList<Int>()
                val trackTypeList = bundle.getIntegerArrayList(DrmSettings.KEY_SESSION_TRACK_TYPES)
                // Missing track types give an empty list.
                val trackTypes = FrozenList.copyOf(trackTypeList ?: noTrackTypes)
                val keySetId = bundle.getByteArray(DrmSettings.KEY_KEY_SET_ID)
                val builder = DrmSettingsBuilder(0)
                builder.scheme = scheme
                // These empty values are overwritten below, so the built settings always carry the
                // restored headers and track types.
                builder.requestHeaders = emptyHeaders
                builder.sessionTrackTypes = ArrayFrozenList.EMPTY
                builder.licenseUri = licenseUri
                builder.requestHeaders = FrozenMap.copyOf(headers)
                builder.multiSession = multiSession
                builder.forceDefaultLicenseUri = forceDefaultLicenseUri
                builder.playClearWithoutKey = playClearWithoutKey
                builder.sessionTrackTypes = FrozenList.copyOf(trackTypes)
                // The key set id is copied, so the DrmSettings does not share the array held by
                // the bundle.
                builder.keySetId = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
                DrmSettings(builder)
            }
        }
    }

    /**
     * Variant 24 scores names starting with "OMX.google" or "c2.android" as 1. Other variants
     * score only "OMX.google" as 1. Everything else scores 0.
     */
    override fun score(codec: CodecDescriptor): Int {
        return when (variant.toInt()) {
            24 -> {
                val name = codec.name
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    // Below SDK 26 this one raw audio decoder scores -1, ranking it under every
                    // other codec.
                    if (DeviceInfo.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else {
                    1
                }
            }
            else -> if (codec.name.startsWith("OMX.google")) 1 else 0
        }
    }

    /**
     * Variant 3 installs the crash handler and uploads crash-shield reports, 4 uploads error
     * reports, and any other value starts ANR monitoring. A false argument does nothing.
     */
    override fun onCompleted(enabled: Boolean) {
        when (variant.toInt()) {
            3 -> if (enabled) {
                // Holding the lock makes installation happen once. A second call only logs a
                // warning and keeps the existing handler.
                synchronized(CrashHandler.lock) {
                    if (com.facebook.k0.c()) {
                        CrashReporter.sendPendingReports()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("bh1", "Already enabled!")
                    } else {
                        // The previous default handler is handed to the new handler before it
                        // replaces it.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler, 0.toByte())
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                if (com.facebook.internal.v.b(com.facebook.internal.s.CrashShield)) {
                    ExceptionAnalysis.enabled = true
                    if (com.facebook.k0.c() && !com.facebook.internal.p0.w()) {
                        val directory = InstrumentFiles.reportDirectory()
                        val files: Array<File> = if (directory == null) {
                            arrayOf()
                        } else {
                            // A null result from listFiles counts as no files here.
                            directory.listFiles(ReportFileFilter(7.toByte())) ?: arrayOf()
                        }
                        val requests = ArrayList<com.facebook.d0>()
                        for (file in files) {
                            val report = InstrumentDataLoader.load(file)
                            // Invalid reports are skipped. A JSONException while building a
                            // payload drops only that report.
                            if (report.isValid()) {
                                val payload = JSONObject()
                                try {
                                    payload.put("crash_shield", report.toString())
                                    requests.add(
                                        com.moloco.sdk.internal.publisher.e0.E(
                                            null,
                                            String.format("%s/instruments", com.facebook.v.b()),
                                            payload,
                                            ReportUploadCallback(report, 1.toByte())
                                        )
                                    )
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // All requests go out as one batch, and only when at least one exists.
                        if (requests.isNotEmpty()) {
                            val batch = com.facebook.f0(requests)
                            com.facebook.internal.i.k(batch)
                            com.facebook.e0(batch).executeOnExecutor(com.facebook.v.c())
                        }
                    }
                    // Set only after the upload attempt and only when the CrashShield check
                    // passes.
                    CrashShield.enabled = true
                }
                // The result of this check is discarded.
                com.facebook.internal.v.b(com.facebook.internal.s.ThreadCheck)
            }
            4 -> if (enabled) {
                if (com.facebook.k0.c() && !com.facebook.internal.p0.w()) {
                    val directory = InstrumentFiles.reportDirectory()
                    val files: Array<File> = if (directory == null) {
                        arrayOf()
                    } else {
                        // Unlike variant 3, a null listFiles result throws NullPointerException
                        // here.
                        directory.listFiles(ReportFileFilter(4.toByte()))!!
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.fileName = name
                        val json = InstrumentFiles.readReport(name)
                        if (json != null) {
                            // When the file reads, the timestamp is never null because an absent
                            // one becomes 0. Inclusion then rests on error_message being present.
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting happens before the cap, so the kept reports are the first in this
                    // comparator's order.
                    CollectionUtil.sortWith(reports, OrderingComparator(16.toByte()))
                    val array = JSONArray()
                    // At most 1000 reports are sent.
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    // The callback receives the whole list, including reports past the first 1000.
                    InstrumentFiles.sendReports("error_reports", array, ReportUploadCallback(reports, 0.toByte()))
                }
            }
            else -> if (enabled) {
                val monitorClass = AnrMonitor::class.java
                // Locks on the AnrMonitor class object, serialising with any other code that locks
                // on it.
                synchronized(monitorClass) {
                    val crashingObjects = CrashShield.crashingObjects
                    // Classes listed in crashingObjects are never started.
                    if (!crashingObjects.contains(monitorClass)) {
                        try {
                            // Only the first enabled call proceeds. The flag is set even if what
                            // follows throws, so a failed start is not retried.
                            if (!AnrMonitor.started.getAndSet(true)) {
                                if (com.facebook.k0.c()) {
                                    AnrMonitor.sendReports()
                                }
                                if (!crashingObjects.contains(AnrDetector::class.java)) {
                                    try {
                                        // Runs the detection task immediately, then 500 ms after
                                        // each run finishes.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(
                                            AnrDetector.detectionTask,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // A scheduling failure is recorded against AnrDetector,
                                        // not AnrMonitor.
                                        CrashShield.handleThrowable(AnrDetector::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(monitorClass, e)
                        }
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabEntry, position: Int) {
        // Tabs need no configuration.
    }

    companion object {
        @JvmStatic
        fun insetTop(insets: Insets): Int = insets.top

        /**
         * Null passes through. A non-null value of another type throws ClassCastException.
         */
        @JvmStatic
        fun asMeasurementManager(value: Any?): MeasurementManager? = value as MeasurementManager?

        @JvmStatic
        fun asPerformancePoint(value: Any?): MediaCodecInfo.VideoCapabilities.PerformancePoint? =
            value as MediaCodecInfo.VideoCapabilities.PerformancePoint?

        @JvmStatic
        fun measurementManagerClass(): Class<*> = MeasurementManager::class.java

        /**
         * Every throw helper below always throws and never returns normally.
         */
        @JvmStatic
        fun throwNothingValue() {
            throw KotlinNothingValueException()
        }

        @JvmStatic
        @Throws(IntentResolutionException::class)
        fun throwUnresolvedIntent(intent: Intent) {
            throw IntentResolutionException("unable to resolve intent: " + intent.toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIoException(first: Any?, second: Any?) {
            // The parts are joined without a separator and null renders as "null": "a" and 5 give
            // "a5".
            throw IOException("" + first + second)
        }

        @JvmStatic
        fun throwMoveFailure(source: Any?, target: Any?, message: String) {
            // The message comes first: "cannot move ", a and b give "cannot move a to b".
            throw IOException(StringBuilder(message).append(source).append(" to ").append(target).toString())
        }

        @JvmStatic
        fun throwIllegalState(value: Any?, message: String) {
            throw IllegalStateException(StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun throwUnsupported(message: String) {
            throw UnsupportedOperationException(message)
        }

        @JvmStatic
        fun throwIllegalArgument(message: String, number: Long, first: Any?, index: Int, second: Any?) {
            // The pieces are appended in argument order with no separators.
            throw IllegalArgumentException(
                StringBuilder(message).append(number).append(first).append(index).append(second).toString()
            )
        }

        @JvmStatic
        fun throwIllegalStateWithCause(message: String, cause: Throwable) {
            throw IllegalStateException(message, cause)
        }

        @JvmStatic
        fun throwFormattedIllegalArgument(format: String, args: Array<Any?>) {
            // A bad format throws IllegalFormatException, itself an IllegalArgumentException, so
            // callers see that type either way.
            val message = String.format(format, *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwAtPath(builder: StringBuilder, path: Any?) {
            // Appends to the caller's builder, so it is left changed.
            builder.append(" at path ")
            builder.append(path)
            val message = builder.toString()
            throw PathException(message, 5.toByte())
        }

        @JvmStatic
        fun insetRight(insets: Insets): Int = insets.right

        @JvmStatic
        fun throwIllegalArgumentPair(first: Any?, second: Any?, message: String) {
            throw IllegalArgumentException(StringBuilder(message).append(first).append(second).toString())
        }

        @JvmStatic
        fun throwIllegalStateMessage(value: Any?, message: String) {
            val text = StringBuilder(message).append(value).toString()
            throw IllegalStateException(text)
        }

        @JvmStatic
        fun insetBottom(insets: Insets): Int = insets.bottom
    }
}
