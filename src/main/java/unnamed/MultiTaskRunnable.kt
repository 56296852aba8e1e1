/*
 * Runs one of many unrelated actions on a target object, chosen by the kind byte fixed at
 * construction: WebRTC release and render steps, ad SDK calls, audio routing, SDP and stats
 * handling, activity UI updates and a video trim progress loop. The class holds no state beyond
 * target and kind, so each run reads what it needs from the target at that moment. Only the final
 * branch schedules more work, by posting the activity's progressRunnable again.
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
import emotion.onekm.utils.LoadingDialog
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

class MultiTaskRunnable(val target:Any, val kind:Byte):Runnable {

    /**
     * The source argument is dropped, so this builds the same runnable as the primary constructor.
     */
    constructor(source: Any?, target: Any, kind: Byte) : this(target, kind)

    override fun run() {
        // Each branch first casts target to the type its kind expects, so a mismatched kind and
        // target throws ClassCastException before any work is done.
        when(kind) {
                // Kinds 0, 1 and 16 to 20 only hand the cast target to a static method of its own
                // type.
                0.toByte() -> {
                    EglBase14Impl.EglConnection.a(target as EglBase14Impl.EglConnection)
                }
                1.toByte() -> {
                    EglRenderer.c(target as EglRenderer)
                }
                2.toByte() -> {
                    val target = target as EglBase.EglConnection
                    target.release()
                }
                // Kinds 3, 4, 5, 6, 7, 13, 15, 24, 25, 27 and 28 copy library internals (ExoPlayer, EmojiCompat's font
                // loading, the process lifecycle and others) and nothing in the app constructs them; they stand in
                // MultiTaskRunnableLibraryCopies.kt, out of the build.
                3.toByte(), 4.toByte(), 5.toByte(), 6.toByte(), 7.toByte(), 13.toByte(), 15.toByte(), 24.toByte(), 25.toByte(), 27.toByte(), 28.toByte() -> throw IllegalArgumentException("MultiTaskRunnable kind $kind is a library copy kept in MultiTaskRunnableLibraryCopies.kt, out of the build")
                8.toByte() -> {
                    val target = target as GuideActivity

                    // The blur and the fade sit in separate try blocks, so a failure decoding or
                    // filtering splash_bg only prints a stack trace, and the background still
                    // fades in from alpha 0 to 1 with GuideFadeListener attached.
                    try {
                        val bitmap = BitmapFactory.decodeResource(target.getResources(), R.drawable.splash_bg)
                        val filter = BitmapFilter(bitmap)
                        val imageView = (target.binding.ivBlurringBackground as ImageView)
                        imageView.setImageBitmap(filter.result())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        val animator = ViewAnimators.alpha((target.binding.ivBlurringBackground as ImageView), 0.0f, 1.0f)
                        animator.addListener(GuideFadeListener(target))
                        animator.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                9.toByte() -> {
                    val target = target as InputAccountActivity
                    val scrollView = target.scrollView
                    scrollView.scrollTo(0, scrollView.getBottom())
                }
                10.toByte() -> {
                    val target = target as VideoFrame.I420Buffer
                    target.release()
                }
                11.toByte() -> {
                    // LoadingDialog's spinner, posted once the dialog's view exists.
                    val target = target as LoadingDialog
                    // The !! throws NullPointerException if loadingImageView is not found, and the
                    // cast requires its background to be an AnimationDrawable.
                    val animationDrawable = (target.findViewById<View>(R.id.loadingImageView)!!.getBackground() as AnimationDrawable)
                    if (!animationDrawable.isRunning) {
                        animationDrawable.start()
                    }
                }
                12.toByte() -> {
                    StreamUtils.closeStream(target as ByteArrayInputStream)
                }
                14.toByte() -> {
                    val target = target as MainTabActivity

                    // runCatching discards any exception from reading the binding or hiding
                    // adBannerView, so none reaches the caller.
                    runCatching {
                        val communityAdBannerView = target.binding.adBannerView
                        communityAdBannerView.visibility = View.GONE
                    }
                }
                16.toByte() -> {
                    MaxAdPlacer.c(target as MaxAdPlacer)
                }
                17.toByte() -> {
                    MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
                }
                18.toByte() -> {
                    MaxFullscreenAdImpl.b.d(target as MaxFullscreenAdImpl.b)
                }
                19.toByte() -> {
                    MaxNativeAdView.c(target as MaxNativeAdView)
                }

                20.toByte() -> {
                    MessagingServiceImpl.d(target as CommunicatorMessageImpl)
                }
                21.toByte() -> {
                    val appRtcAudioManager = target as AppRtcAudioManager
                    // Switches output to the speaker phone only in auto mode when the device set
                    // is exactly earpiece plus speaker phone; a third device, such as a wired
                    // headset, makes the size check fail and nothing changes.
                    if (appRtcAudioManager.deviceMode == "auto" && (appRtcAudioManager.availableDevices.size == 2) && appRtcAudioManager.availableDevices.contains(AudioDevice.EARPIECE) && appRtcAudioManager.availableDevices.contains(AudioDevice.SPEAKER_PHONE)) {
                        appRtcAudioManager.audioSessionHelper.threadChecker.checkIsOnValidThread()
                        appRtcAudioManager.setAudioDeviceInternal(AudioDevice.SPEAKER_PHONE)
                    }
                }

                22.toByte() -> {
                    val target = target as StatsTask
                    val webRtcClient = target.client as WebRtcClient
                    val peerConnection = webRtcClient.peerConnection
                    // Stats are requested only while a peer connection exists and the client is
                    // open; results go to a MultiCallback of kind 18 for the same client, and a
                    // false return from getStats is only logged.
                    if (peerConnection != null && !webRtcClient.closed) {
                        if (!peerConnection.getStats(MultiCallback(webRtcClient, 18.toByte()), null)) {
                            Log.e("PCRTCClient", "getStats() returns false!")
                        }
                    }
                }
                23.toByte() -> {
                    val target = target as SdpObserverHolder

                    val webRtcClient = target.client
                    val peerConnection = webRtcClient.peerConnection
                    val activity = webRtcClient.activity
                    // Runs after a session description was set, and only when a peer connection
                    // exists; a closed client stops here. While negotiating, a missing remote
                    // description means the local one was just set, so it is sent; otherwise
                    // remote candidates are added. Outside negotiation, an existing local
                    // description is sent and remote candidates are added; with none, only a log
                    // line is written.
                    if (peerConnection != null) {
                        if (webRtcClient.closed) {
                            return
                        }
                        if (webRtcClient.negotiating) {
                            if (peerConnection.getRemoteDescription() == null) {
                                Log.d("PCRTCClient", "Local SDP set succesfully")
                                activity.sendSdp(webRtcClient.localDescription)
                            } else {
                                Log.d("PCRTCClient", "Remote SDP set succesfully")
                                webRtcClient.addRemoteCandidates()
                            }
                        } else if (peerConnection.getLocalDescription() != null) {
                            Log.d("PCRTCClient", "Local SDP set succesfully")
                            activity.sendSdp(webRtcClient.localDescription)
                            webRtcClient.addRemoteCandidates()
                        } else {
                            Log.d("PCRTCClient", "Remote SDP set succesfully")
                        }
                    }
                }
                26.toByte() -> {
                    val target = target as ProfileUpgradeActivity




                    // The photo loads only when a loader exists and the activity is not destroyed,
                    // but updateViews runs in every case.
                    if (target.imageLoader != null && !target.isDestroyed) {
                        target.imageLoader?.load(target.imageSource)?.into(target.binding.ivPhoto as ImageView)
                    }
                    target.updateViews()
                }
                else -> {
                    // Every kind not matched above, including negative values, lands here, so the
                    // target must be a SayVideoTrimActivity.
                    val target = target as SayVideoTrimActivity

                    val videoView = target.binding.mediaVideoview as VideoView?
                    val videoTimelineView = target.binding.mediaTimelineplayview as CustomVideoTimelinePlayView?
                    if (!videoView!!.isPlaying) {
                        // When playback has stopped, removing progressRunnable from the timeline
                        // ends the update loop instead of reposting it.
                        videoTimelineView!!.removeCallbacks(target.progressRunnable)
                        return
                    }
                    var progress = videoView.getCurrentPosition().toFloat() / videoView.getDuration()
                    // A visible timeline rescales progress into its trimmed window: 3000 of 10000
                    // ms gives 0.3, and with leftProgress 0.2 and rightProgress 0.7 it becomes
                    // (0.3 - 0.2) / 0.5 = 0.2, clamped at 0 before the division and at 1 after it.
                    if (videoTimelineView!!.getVisibility() == View.VISIBLE) {
                        progress -= videoTimelineView.leftProgress
                        if (progress < 0) {
                            progress = 0f
                        }
                        progress /= (videoTimelineView.rightProgress - videoTimelineView.leftProgress)
                        if (progress > 1) {
                            progress = 1f
                        }
                    }
                    videoTimelineView.setProgress(progress)
                    // Reposting after 17 ms refreshes the timeline roughly 60 times a second while
                    // the video plays.
                    videoTimelineView.postDelayed(target.progressRunnable, 17)
                }

            }
        }

}
