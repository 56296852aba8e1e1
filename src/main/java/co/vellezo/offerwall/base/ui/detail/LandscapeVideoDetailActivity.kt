/*
 * Shows the detail screen for an ad with a landscape video. bindDetail fills the text, event
 * image, consent notice and toolbar from an AOAdDetail, then sets up the player. When the result
 * has a video URL, orientation and ratio, it calls setupVideo and registers scrollListener on the
 * scroll view; onDestroy unregisters it. Scrolling and refreshPlayback both run
 * updatePlaybackByVisibility, which compares the player's visible height with its full height and
 * calls c or d on the player. The inherited isFirstBind flag records which of the two was called
 * last, so each fires once per threshold crossing.
 */
package co.vellezo.offerwall.base.ui.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoApplyMarkdown
import co.vellezo.offerwall.common.utils.AOImageLoader
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.ext.aoIsDarkMode
import co.vellezo.offerwall.ui.common.view.aoSetTopCornerOutline
import emotion.onekm.R
import unnamed.AOInsets
import unnamed.ActivityCallbackLambda
import unnamed.BaseVideoDetailFragment
import unnamed.DetailActionLambda
import unnamed.LandscapeLazyInitializer
import unnamed.LandscapeVideoDetailBinding
import unnamed.SpannableUtils

class LandscapeVideoDetailActivity : BaseVideoDetailFragment() {

    /**
     * Views come from LandscapeLazyInitializer with distinct integer selectors and are built only
     * when first read.
     */
    private val binding by lazy(LandscapeLazyInitializer(this, 0))
    private val toolbar by lazy(LandscapeLazyInitializer(this, 5))
    private val networkErrorView by lazy(LandscapeLazyInitializer(this, 3))
    private val placeholderView by lazy(LandscapeLazyInitializer(this, 1))
    private val playerView by lazy(LandscapeLazyInitializer(this, 4))
    private val callToActionView by lazy(LandscapeLazyInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((binding as LandscapeVideoDetailBinding).root)
    }

    /**
     * Unregisters the listener bindDetail may have added, so the scroll view's observer stops
     * invoking updatePlaybackByVisibility once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (binding as LandscapeVideoDetailBinding).scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    /**
     * The insets replace the root's own padding on every side.
     */
    override fun applyWindowInsets(windowInsets: AOInsets) {
        (binding as LandscapeVideoDetailBinding).root.setPadding(
            windowInsets.left,
            windowInsets.top,
            windowInsets.right,
            windowInsets.bottom
        )
    }

    override fun bindDetail(result: AOAdDetail) {
        with(binding as LandscapeVideoDetailBinding) {
            // title, subtitle, eventNotice and titleBar must be non-null here, because each !!
            // throws otherwise.
            title.aoApplyMarkHighlight(result.title!!, title.context.getColor(R.color.colorVellezoPrimaryVariant))
            subtitle.aoApplyMarkHighlight(result.subtitle!!, subtitle.context.getColor(R.color.colorVellezoPrimaryVariant))
            eventNotice.aoApplyMarkHighlight(
                result.eventNotice!!,
                eventNotice.context.getColor(R.color.colorVellezoPrimaryVariant)
            )
            // Unlike a full outline, only the top corners of eventNotice are rounded, by 5dp.
            eventNotice.aoSetTopCornerOutline(5f.aoDp())
            // A null or blank detail leaves eventNoticeDetail unchanged; otherwise the escaped
            // character is replaced with a hyphen before markdown formatting.
            result.noticeDetail?.takeIf { it.isNotBlank() }?.let {
                eventNoticeDetail.text = it.replace(
                    "\u30fb",
                    "-",
                    false
                ).aoApplyMarkdown()
            }
            // The dark variant is used only in dark mode and only when it is present.
            var image: String? = result.eventNoticeImage
            val darkImage = result.eventNoticeDarkImage
            if (aoIsDarkMode() && !darkImage.isNullOrBlank())
                image = darkImage
            // For example, in dark mode with a blank dark image and a non-blank light image, the
            // light image is loaded and both container and image are shown.
            if (image.isNullOrBlank()) {
                container.isVisible = false
                eventNoticeImage.isVisible = false
            } else {
                container.isVisible = true
                eventNoticeImage.isVisible = true
                AOImageLoader.downloadFileAsync(image, eventNoticeImage)
            }
            val thirdPartyConsentNotice = result.thirdPartyConsentNotice
            // Only a null notice hides the row; an empty string still shows it, underlined and
            // wired to ActivityCallbackLambda.
            if (thirdPartyConsentNotice == null) {
                thirdPartyConsent.isVisible = false
            } else {
                thirdPartyConsent.isVisible = true
                SpannableUtils.stringWithUnderline(
                    thirdPartyConsent,
                    thirdPartyConsentNotice,
                    getColor(R.color.ao_text_describe),
                    ActivityCallbackLambda(this@LandscapeVideoDetailActivity, 20)
                )
            }

            AOBaseToolbar.a(
                toolbar as AOBaseToolbar,
                result.titleBar!!,
                false,
                DetailActionLambda(this@LandscapeVideoDetailActivity, 0),
                DetailActionLambda(this@LandscapeVideoDetailActivity, 1),
                6
            )
            // A null orientation or ratio leaves the let through return@let, skipping both
            // setupVideo and the scroll listener registration; a missing delay time is passed as
            // 0.
            result.videoUrl?.let { url ->
                val duration = result.callToActionEnableDelayTime ?: 0
                setupVideo(
                    duration,
                    result.videoOrientation ?: return@let,
                    url,
                    result.image,
                    result.videoRatio ?: return@let
                )
                scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
            // bindVideoDetail runs whether or not a video was set up.
            bindVideoDetail(result)
        }
    }

    override val placeholder: View get() = placeholderView as View
    override val networkError: AONetworkErrorView get() = networkErrorView as AONetworkErrorView
    override val callToActionInternal: AOTextView get() = callToActionView as AOTextView
    override val playerInternal: AOPlayerView get() = playerView as AOPlayerView

    /**
     * Reuses the scroll check, so the player state follows its current on-screen fraction.
     */
    override fun refreshPlayback() {
        updatePlaybackByVisibility()
    }

    /**
     * Created once per instance, so the same object is added in bindDetail and removed in
     * onDestroy.
     */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        updatePlaybackByVisibility()
    }

    // Pauses the player once less than 70% of it is on screen and resumes it when it is visible again.
    fun updatePlaybackByVisibility() {
        // A zero height means the player has no laid-out size, so no ratio is computed.
        val height = (playerView as AOPlayerView).height
        if (height == 0)
            return
        val rect = Rect()
        // getGlobalVisibleRect returns false when no part of the player is visible; c is then
        // called once and isFirstBind set, and later calls return early while the flag stays set.
        if (!(playerView as AOPlayerView).getGlobalVisibleRect(rect)) {
            if (!isFirstBind) {
                (playerView as AOPlayerView).c()
                isFirstBind = true
            }
            return
        }
        // rate is the visible fraction. For a 600px player, 300px on screen gives 0.5, so c runs
        // if isFirstBind is false; 420px gives exactly 0.7, so d runs if isFirstBind is true.
        val rate = rect.height().toFloat().div((playerView as AOPlayerView).height)
        if (rate < 0.7f && !isFirstBind) {
            (playerView as AOPlayerView).c()
            isFirstBind = true
            return
        }
        // Together the two branches act only on a crossing of 0.7, not on every scroll event; a
        // rate already on the flag's side does nothing.
        if (rate >= 0.7f && isFirstBind) {
            (playerView as AOPlayerView).d()
            isFirstBind = false
            return
        }
    }
}
