/*
 * Bundles unrelated callbacks into one class whose variant byte picks what each does: restoring
 * ExoPlayer media item parts from bundles, scoring media codecs by name, and, when onCompleted
 * receives true, turning on one of three reporting features. Variant 3 installs a crash handler
 * and uploads stored crash-shield reports, variant 4 uploads stored error reports, and any other
 * value starts the ANR monitor. The companion object holds static helpers that read one side of an
 * Insets, cast to platform types, or build a message and throw. Each throwing helper is declared
 * to return Unit but never returns normally, so a call to one ends the caller's path.
 */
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
import com.google.android.exoplayer2.Bundleable as BundleRestorable
import com.google.android.exoplayer2.Bundleable.Creator as BundleRestorer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecDescriptor
import com.google.android.material.tabs.TabLayout.Tab as TabEntry
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurationCallback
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
     * Reports inactive for every variant, since no state is checked.
     */
    override fun isActive(): Boolean = false

    /**
     * Variant 26 rebuilds a media item, 27 its ads settings, 28 its clipping settings, and any other
     * value its DRM settings.
     */
    override fun fromBundle(bundle: Bundle): BundleRestorable {
        // The entries and their settings are ExoPlayer's, which reads its own bundles.
        return when (variant.toInt()) {
            26 -> MediaItem.CREATOR.fromBundle(bundle)
            27 -> MediaItem.AdsConfiguration.CREATOR.fromBundle(bundle)
            28 -> MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle)
            else -> MediaItem.DrmConfiguration.CREATOR.fromBundle(bundle)
        }
    }

    /**
     * Variant 24 scores a codec 1 when its name starts with "OMX.google" or "c2.android", -1 for
     * the one named MTK raw decoder when DeviceInfo.SDK_INT is below 26, and 0 otherwise. Every
     * other variant scores only the "OMX.google" prefix. For example, "c2.android.aac.decoder"
     * scores 1 under variant 24 but 0 under any other variant.
     */
    override fun score(codec: CodecDescriptor): Int {
        return when (variant.toInt()) {
            24 -> {
                val name = codec.name
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    // The -1 ranks this codec below every codec scored 0 or 1.
                    if (DeviceInfo.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else {
                    1
                }
            }
            else -> if (codec.name.startsWith("OMX.google")) 1 else 0
        }
    }

    /**
     * Nothing runs when enabled is false, whatever the variant.
     */
    override fun onCompleted(enabled: Boolean) {
        when (variant.toInt()) {
            3 -> if (enabled) {
                // Holding CrashHandler.lock makes the check of CrashHandler.instance and the
                // install one step, so two concurrent calls cannot both install a handler; pending
                // reports are sent first whenever com.facebook.k0.c() is true, even if a handler
                // already exists.
                synchronized(CrashHandler.lock) {
                    if (com.facebook.k0.c()) {
                        CrashReporter.sendPendingReports()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w("bh1", "Already enabled!")
                    } else {
                        // The new handler is given the handler it replaces, and storing it in
                        // CrashHandler.instance turns any later call into a warning instead of
                        // wrapping a second time.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashHandler(previousHandler, 0.toByte())
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // The upload and CrashShield.enabled both depend on this check; each stored report
                // that passes ReportFileFilter(7) and isValid is sent as a string under
                // "crash_shield" in its own request to the "/instruments" path, and a
                // JSONException drops only that one report.
                if (com.facebook.internal.v.b(com.facebook.internal.s.CrashShield)) {
                    ExceptionAnalysis.enabled = true
                    if (com.facebook.k0.c() && !com.facebook.internal.p0.w()) {
                        val directory = InstrumentFiles.reportDirectory()
                        val files: Array<File> = if (directory == null) {
                            arrayOf()
                        } else {
                            // A directory that cannot be listed counts as holding no files.
                            directory.listFiles(ReportFileFilter(7.toByte())) ?: arrayOf()
                        }
                        val requests = ArrayList<com.facebook.d0>()
                        for (file in files) {
                            val report = InstrumentDataLoader.load(file)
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
                        // An empty list sends nothing; otherwise all requests go out as one batch
                        // run on the executor from com.facebook.v.c().
                        if (requests.isNotEmpty()) {
                            val batch = com.facebook.f0(requests)
                            com.facebook.internal.i.k(batch)
                            com.facebook.e0(batch).executeOnExecutor(com.facebook.v.c())
                        }
                    }
                    // Set even when the upload was skipped, as long as the feature check above
                    // passed.
                    CrashShield.enabled = true
                }
                // The result of this check is not used.
                com.facebook.internal.v.b(com.facebook.internal.s.ThreadCheck)
            }
            // Collects stored error reports, keeps those with both fields set, sorts them with
            // OrderingComparator(16) and sends at most the first 1000 under "error_reports".
            4 -> if (enabled) {
                if (com.facebook.k0.c() && !com.facebook.internal.p0.w()) {
                    val directory = InstrumentFiles.reportDirectory()
                    val files: Array<File> = if (directory == null) {
                        arrayOf()
                    } else {
                        directory.listFiles(ReportFileFilter(4.toByte()))!!
                    }
                    val reports = ArrayList<ErrorReport>()
                    for (file in files) {
                        val report = ErrorReport()
                        val name = file.name
                        report.fileName = name
                        val json = InstrumentFiles.readReport(name)
                        if (json != null) {
                            // optLong yields 0 when the key is missing, so a read report always
                            // has a timestamp; the message uses a null default, so a report
                            // without "error_message" is dropped by the check below.
                            report.timestamp = json.optLong("timestamp", 0L)
                            report.errorMessage = json.optString("error_message", null)
                        }
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    CollectionUtil.sortWith(reports, OrderingComparator(16.toByte()))
                    val array = JSONArray()
                    // At most 1000 reports are sent.
                    var i = 0
                    // With 1500 kept reports, only indexes 0 to 999 of the sorted list are put in
                    // the array; the callback is still given the whole list.
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    InstrumentFiles.sendReports("error_reports", array, ReportUploadCallback(reports, 0.toByte()))
                }
            }
            else -> if (enabled) {
                // Locking on AnrMonitor's class and checking CrashShield.crashingObjects means the
                // monitor is skipped once it has been marked as crashing.
                val monitorClass = AnrMonitor::class.java
                synchronized(monitorClass) {
                    val crashingObjects = CrashShield.crashingObjects
                    if (!crashingObjects.contains(monitorClass)) {
                        try {
                            // getAndSet lets only the first call past this point, so reports are
                            // sent and the detector is scheduled at most once per process.
                            if (!AnrMonitor.started.getAndSet(true)) {
                                if (com.facebook.k0.c()) {
                                    AnrMonitor.sendReports()
                                }
                                if (!crashingObjects.contains(AnrDetector::class.java)) {
                                    try {
                                        // Runs the detection task at once and then 500 ms after
                                        // each run ends.
                                        AnrDetector.scheduler.scheduleWithFixedDelay(
                                            AnrDetector.detectionTask,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // A failure while scheduling is charged to AnrDetector,
                                        // leaving AnrMonitor unmarked.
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

    /**
     * The tab is left exactly as the mediator created it.
     */
    override fun onConfigureTab(tab: TabEntry, position: Int) {
        // Tabs need no configuration.
    }

    companion object {
        @JvmStatic
        fun insetTop(insets: Insets): Int = insets.top

        @JvmStatic
        fun asMeasurementManager(value: Any?): MeasurementManager? = value as MeasurementManager?

        @JvmStatic
        fun asPerformancePoint(value: Any?): MediaCodecInfo.VideoCapabilities.PerformancePoint? =
            value as MediaCodecInfo.VideoCapabilities.PerformancePoint?

        @JvmStatic
        fun measurementManagerClass(): Class<*> = MeasurementManager::class.java

        @JvmStatic
        fun throwNothingValue() {
            // The class is the one Kotlin throws where a call that never returns did return; it is
            // not public, so it is made by name.
            throw Class.forName("kotlin.KotlinNothingValueException").getDeclaredConstructor().newInstance() as Throwable
        }

        /** Reached where a call that never returns did return. */
        @JvmStatic
        fun failUnreachable() {
            throwNothingValue()
        }

        @JvmStatic
        fun warn(message: String) {
            Log.w("CoroutineUtils", message)
        }

        @JvmStatic
        @Throws(IntentResolutionException::class)
        fun throwUnresolvedIntent(intent: Intent) {
            throw IntentResolutionException("unable to resolve intent: " + intent.toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIoException(first: Any?, second: Any?) {
            // The two values are joined with no separator, and Kotlin string concatenation writes
            // a null as "null"; first "a" and second null give "anull".
            throw IOException("" + first + second)
        }

        @JvmStatic
        fun throwMoveFailure(source: Any?, target: Any?, message: String) {
            // The message is the prefix followed by source, " to " and target; prefix "move
            // failed: " with "a" and "b" gives "move failed: a to b".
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
            // The parts are appended in order with no separators, so the prefix must supply any
            // spacing; "bad " with 3, "x", 7 and "y" gives "bad 3x7y".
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
            // String.format uses the default locale, and a format that does not match args throws
            // IllegalFormatException here instead of the IllegalArgumentException below.
            val message = String.format(format, *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwAtPath(builder: StringBuilder, path: Any?) {
            // The caller's builder is changed in place before the throw, so it still holds the
            // added path afterwards.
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
