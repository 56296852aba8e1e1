/*
 * Runs one small job on target, chosen by kind. Each kind casts target to the type it expects, so
 * a target of the wrong type fails with ClassCastException, and a kind not listed does nothing.
 * Kind 3 delivers a message to its handler and then marks it processed. Kind 4 copies text into a
 * label and schedules a tick, and kind 25 sends pause and stop lifecycle events once their
 * counters reach zero. Kind 6 fetches a font and hands the built metadata, or the failure, to a
 * callback, and the other kinds each make one change or call on their target.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.material.button.MaterialButton
import emotion.onekm.MainTabActivity
import emotion.onekm.R
import emotion.onekm.ui.guide.GuideActivity
import emotion.onekm.ui.login.InputAccountActivity
import emotion.onekm.ui.profile.activity.ProfileUpgradeActivity
import emotion.onekm.ui.say.activity.SayVideoTrimActivity
import java.io.ByteArrayInputStream
import org.telegram.messenger.CustomVideoTimelinePlayView
import org.webrtc.EglBase
import org.webrtc.EglBase14Impl
import org.webrtc.EglRenderer
import org.webrtc.VideoFrame

/**
 * MultiTaskRunnable's kinds that copy library internals (ExoPlayer's external message delivery,
 * kind 3; EmojiCompat's font metadata loading, kind 6; the process lifecycle's pause and stop
 * dispatch, kind 25; Material's button, kind 15; and the small library callbacks of kinds 4, 5, 7, 13, 24, 27 and 28) and that
 * nothing in the app constructs, moved out of MultiTaskRunnable.kt. The file stays out of the build
 * (build/excluded.txt), like AppUtilLibraryCopies.kt.
 */
class MultiTaskRunnableLibraryCopies(val target: Any, val kind: Byte) : Runnable {
    override fun run() {
        when(kind) {
                3.toByte() -> {
                    val target = target as ExternalMessage
                    try {
                        // The empty block makes this thread wait until no other thread holds the
                        // target's monitor before the handler runs.
                        synchronized(target) {}
                        try {
                            target.handler.handleMessage(target.type, target.payload)
                        } finally {
                            // This runs even when the handler throws, so the message is marked
                            // processed on every outcome.
                            target.markProcessed(true)
                        }
                    } catch (e: PlaybackFailure) {
                        PlatformTextStyleDefaults.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                        Id3Options.rethrow(e)
                    }
                }
                4.toByte() -> {
                    val target = target as TextTicker
                    val textView = target.binding.label as TextView
                    textView.text = target.source.text
                    // Schedules target.tick on the label's message queue 100 ms from now rather
                    // than running it at once.
                    textView.postDelayed(
                        target.tick,
                        100
                    )
                }
                5.toByte() -> {
                    val controller = (target as ControllerHolder).controller
                    controller.refresh()
                }
                6.toByte() -> {
                    loadMetadata()
                }
                7.toByte() -> {
                    val target = target as FlagState
                    // enabled can only turn off here: true with suppressed true gives false, and
                    // false stays false whatever suppressed is.
                    target.enabled = target.enabled && !target.suppressed
                }
                13.toByte() -> {
                    val target = target as PendingAction
                    target.perform()
                }
                15.toByte() -> {
                    val target = (target as MaterialButton)
                    target.q()
                }
                24.toByte() -> {
                    val target = target as ViewUpdater
                    target.update()
                }
                25.toByte() -> {
                    val target = target as AppServices
                    // ON_PAUSE goes out when resumedCounter is 0; pauseSent is set first, so the
                    // stop check below sees it in the same run.
                    if (target.resumedCounter == 0) {
                        target.pauseSent = true
                        target.registry.handleEvent(Lifecycle.Event.ON_PAUSE)
                    }
                    // ON_STOP needs both a zero startedCounter and a pause already sent, so stop
                    // never goes out before pause. With resumedCounter 1, startedCounter 0 and no
                    // earlier pause, neither event is sent.
                    if (target.startedCounter == 0 && target.pauseSent) {
                        target.registry.handleEvent(Lifecycle.Event.ON_STOP)
                        target.stopSent = true
                    }
                }
                27.toByte() -> {
                    val target = target as SessionHost
                    val session = target.session
                    // The kind 23 work runs on the session's executor, not on the thread running
                    // this.
                    session.executor.execute(SwitchRunnable(session, 23.toByte()))
                }
                28.toByte() -> {
                    PlayerBridge.dispatch(target as PlayerBridge)
                }
        }
    }

    /**
     * Fetches the font, builds a Typeface and parses its metadata, then hands the result to
     * target.callback under target.lock. Any failure on the way goes to onFailed instead, and
     * cleanUp runs after either outcome. Nothing is fetched when the callback is already null.
     */
    private fun loadMetadata() {
        val target = target as FontMetadataLoader

        synchronized(target.lock) {
            if (target.callback == null) return
        }

        try {
            val fontRequestResult = target.fetchFonts()
            val resultCode = fontRequestResult.resultCode
            // Result 2 first waits for target.lock to be free and then still fails below like
            // every nonzero code; result 1 throws with a message ending in (1).
            if (resultCode == 2) {
                synchronized(target.lock) {}
            }
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = target.context
                val fonts = arrayOf(fontRequestResult)
                TraceSections.begin("TypefaceCompat.createFromFontInfo")
                val result: Typeface? = try {
                    TypefaceFactory.impl.createFromFontInfo(context, fonts, 0)
                } finally {
                    Trace.endSection()
                }

                val mappedFontBuffer =
                    FontFiles.mmap(target.context, fontRequestResult.uri)

                // Both the mapped file and the Typeface are required; either one being null fails
                // the load with Unable to open file.
                if (mappedFontBuffer == null || result == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    StateOwner(result,
                        MetadataParser.read(mappedFontBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, since it can be null by now; a null
            // callback is skipped.
            synchronized(target.lock) {
                target.callback?.onLoaded(metadataRepo)
            }
            target.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(target.lock) {
                target.callback?.onFailed(throwable)
            }

            target.cleanUp()
        }
    }
}
