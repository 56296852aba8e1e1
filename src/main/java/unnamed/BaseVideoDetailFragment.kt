/*
 * Base class for ad video detail screens that drives an AOPlayerView and a call-to-action button
 * and forwards lifecycle events to the player. A subclass supplies the player view and
 * refreshPlayback. setupVideo configures the player once per URL, and bindVideoDetail decides
 * whether the button shows a countdown or starts a repeating detail block. On resume the player is
 * restarted and refreshPlayback runs; on stop the played time is reported to the video view model.
 */
package unnamed

import android.os.Bundle
import android.view.View

import co.vellezo.offerwall.base.presenter.vellezoViewModels
import co.vellezo.offerwall.base.presenter.base.AOViewModel
import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.ui.view.AOPlayerView
import co.vellezo.offerwall.model.entity.AOAdDetail
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted
import co.vellezo.offerwall.ui.common.view.aoSetCornerOutline
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener

import emotion.onekm.R

abstract class BaseVideoDetailFragment : DetailActivity2() {
    private val videoViewModel by vellezoViewModels(AOVideoDetailViewModel::class)
    var isFirstBind = false

    final override fun consumeResult(result: Unit) = Unit

    final override fun getViewModel(): AOViewModel = videoViewModel

    abstract val playerInternal: AOPlayerView

    /** The layout's player, which the subclass hands over as playerInternal. */
    private val playerView: AOPlayerView get() = playerInternal

    abstract fun refreshPlayback()

    fun setupVideo(
        position: Int,
        videoOrientation: AOVideoOrientation,
        videoUrl: String,
        previewUrl: String,
        aspectRatio: String
    ) {
        // Returns early for an empty URL or when the URL already equals the player's j, so
        // repeated calls with the same URL do not rebuild the player.
        if (videoUrl.isEmpty() || playerView.j == videoUrl) {
            return
        }

        playerView.apply {
            if (videoOrientation == AOVideoOrientation.LANDSCAPE) {
                // Only landscape videos get the 10f rounded-corner outline; portrait videos keep
                // square corners.
                aoSetCornerOutline(10f)
            }
            visibility = View.VISIBLE
            this.i = aspectRatio
            val ratioView = this.b
            val params = ratioView.layoutParams
            (params as RatioLayoutParams).ratio = this.i
            ratioView.requestLayout()
            setUpThumbnail(previewUrl)
            setUpVideo(videoUrl)
            // The listener gets this fragment and the position so callbacks can be tied to this
            // item.
            setPlayerListener(VideoPlayerListener(this@BaseVideoDetailFragment, position))
            this.d()
        }
    }

    fun bindVideoDetail(detailInfo: AOAdDetail) {
        callToAction.text = detailInfo.callToAction
        setEnableCtaButton(detailInfo.callToActionEnabled)
        // A null delay is treated as 0, which means no countdown text.
        val remainTime = detailInfo.callToActionEnableDelayTime ?: 0
        callToAction.setOnAODebounceClickListener { OwnerAction(this, 15).invoke(it) }
        // This branch runs when neither isNextParticipate nor isDelayCompleted is set, and it
        // returns without starting a job; with a delay of 5 on an uncompleted ad, the button is
        // disabled and shows the remain-time string formatted with 5 and the action text.
        if (!detailInfo.isNextParticipate && !detailInfo.isDelayCompleted) {
            callToAction.text = if (remainTime > 0 && !detailInfo.isCompleted) {
                setEnableCtaButton(false)
                getString(R.string.ao_detail_video_remain_time_suffix, remainTime, detailInfo.callToAction)
            } else {
                detailInfo.callToAction
            }
            return
        }
        // Cancels any earlier job first so that binding again does not leave several blocks
        // running at once.
        callToActionJob?.cancel(null)
        callToActionJob = aoRepeatOnStarted(AdDetailBlock(this, detailInfo, null, 7))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aoRepeatOnStarted(AdDetailBlock(this, null, null, 10))
    }

    final override fun onPause() {
        super.onPause()
        playerView.c()
    }

    final override fun onResume() {
        super.onResume()
        val view = playerView
        // The player is touched only when e is true; f then chooses between calling g and calling
        // f.
        if (view.e) {
            if (view.f) {
                view.g()
            } else {
                view.f()
            }
        }
        // Runs on every resume, whether or not the player branch above ran.
        refreshPlayback()
    }

    final override fun onStop() {
        super.onStop()
        // Integer division truncates, so 12,999 ms played is reported as 12 seconds.
        videoViewModel.trackVideoComplete((playerView.totalPlayedTimeMs / 1000).toInt())
    }
}
