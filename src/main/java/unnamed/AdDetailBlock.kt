package unnamed

import co.vellezo.offerwall.base.presenter.detail.AOVideoDetailViewModel
import co.vellezo.offerwall.model.entity.AOAdDetail

import emotion.onekm.R

import kotlinx.coroutines.CoroutineScope

/**
 * The blocks a video detail screen repeats while started, by kind (completion is unused):
 * 7 counts the call-to-action of detail down by the seconds of video watched, disabled with the
 * time left prefixed until the delay has passed (or the ad is completed), then enabled as detail
 * says; 10 binds each detail the view model loads.
 */
@Suppress("FunctionName")
fun AdDetailBlock(
    fragment: BaseVideoDetailFragment,
    detail: AOAdDetail?,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    val viewModel = fragment.getViewModel() as AOVideoDetailViewModel
    when (kind) {
        7 -> {
            val info = detail!!
            viewModel.playedSeconds.collect { played ->
                val remain = (info.callToActionEnableDelayTime ?: 0) - played
                if (remain > 0 && !info.isCompleted) {
                    fragment.setEnableCtaButton(false)
                    fragment.callToAction.text =
                        fragment.getString(R.string.ao_detail_video_remain_time_suffix, remain, info.callToAction)
                } else {
                    fragment.setEnableCtaButton(info.callToActionEnabled)
                    fragment.callToAction.text = info.callToAction
                }
            }
        }
        10 -> viewModel.detailAd.collect { it?.let(fragment::bindDetail) }
        else -> throw IllegalArgumentException("AdDetailBlock kind $kind")
    }
}
