package unnamed

import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.base.ui.view.AOPlayerView

/**
 * Hands a video detail screen's played time to its view model as whole seconds watched, which the
 * call-to-action countdown (delaySeconds long) follows.
 */
class VideoPlayerListener(
    private val fragment: BaseVideoDetailFragment,
    private val delaySeconds: Int,
) : AOPlayerView.PlayerListener {
    override fun onPlayedTime(totalPlayedTimeMs: Long) {
        (fragment.getViewModel() as AOVideoDetailViewModel).trackVideoComplete((totalPlayedTimeMs / 1000).toInt())
    }
}
