/*
 * Shows the detail screen for an ad with a portrait video. bindDetail fills the title and
 * subtitle, configures the toolbar, sets up the video when URL, orientation and ratio are present,
 * and always runs bindVideoDetail. A click on detailInfo hands the bound result to
 * DetailInfoLambda. refreshPlayback looks up the fragment tagged DetailInfoBottomSheet and calls d
 * on the player only when that fragment is not added.
 */
package co.vellezo.offerwall.base.ui.detail

import android.os.Bundle
import android.view.View
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.ui.common.ext.aoApplyMarkHighlight
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import emotion.onekm.R
import unnamed.AOInsets
import unnamed.BaseVideoDetailFragment
import unnamed.DetailActionLambda
import unnamed.DetailInfoLambda
import unnamed.PortraitLazyInitializer
import unnamed.PortraitVideoDetailBinding

class PortraitVideoDetailActivity : BaseVideoDetailFragment() {

    /**
     * Each view is created on first read through PortraitLazyInitializer and its integer selector.
     */
    private val binding by lazy(PortraitLazyInitializer(this, 0))
    private val toolbar by lazy(PortraitLazyInitializer(this, 6))
    private val networkErrorView by lazy(PortraitLazyInitializer(this, 3))
    private val placeholderView by lazy(PortraitLazyInitializer(this, 1))
    private val playerView by lazy(PortraitLazyInitializer(this, 4))
    private val callToActionView by lazy(PortraitLazyInitializer(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here creates the single lazy instance that later binds reuse.
        setContentView((binding as PortraitVideoDetailBinding).root)
    }

    override fun applyWindowInsets(windowInsets: AOInsets) {
        (binding as PortraitVideoDetailBinding).root.setPadding(
            windowInsets.left,
            windowInsets.top,
            windowInsets.right,
            windowInsets.bottom
        )
    }

    /**
     * Only title and subtitle are rendered as text here; both, plus titleBar, must be non-null
     * because of the !! operators.
     */
    override fun bindDetail(result: AOAdDetail) {
        with(binding as PortraitVideoDetailBinding) {
            title.aoApplyMarkHighlight(result.title!!, title.context.getColor(R.color.colorVellezoPrimaryVariant))
            subtitle.aoApplyMarkHighlight(result.subtitle!!, subtitle.context.getColor(R.color.colorVellezoPrimaryVariant))

            AOBaseToolbar.a(
                toolbar as AOBaseToolbar,
                result.titleBar!!,
                false,
                DetailActionLambda(this@PortraitVideoDetailActivity, 0),
                DetailActionLambda(this@PortraitVideoDetailActivity, 1),
                6
            )
            // A null orientation or ratio exits the let through return@let before setupVideo runs,
            // and a missing delay time is passed as 0.
            result.videoUrl?.let { url ->
                setupVideo(
                    result.callToActionEnableDelayTime ?: 0,
                    result.videoOrientation ?: return@let,
                    url,
                    result.image,
                    result.videoRatio ?: return@let
                )
            }
            // Runs even when no video was set up.
            bindVideoDetail(result)

            // The listener captures the result from this bind, so a click passes on that result.
            detailInfo.setOnAODebounceClickListener(
                listener = DetailInfoLambda(this@PortraitVideoDetailActivity, result, 16)
            )
        }
    }

    // Playback stays paused while the detail info sheet is shown.
    override fun refreshPlayback() {
        // A fragment that is found but not added, or not found at all, lets d run; only isAdded
        // blocks it.
        val dialog = supportFragmentManager.findFragmentByTag("DetailInfoBottomSheet")
        if (dialog != null && dialog.isAdded)
            return
        (playerView as AOPlayerView).d()
    }

    override val placeholder: View get() = placeholderView as View
    override val networkError: AONetworkErrorView get() = networkErrorView as AONetworkErrorView
    override val callToActionInternal: AOTextView get() = callToActionView as AOTextView
    override val playerInternal: AOPlayerView get() = playerView as AOPlayerView
}
