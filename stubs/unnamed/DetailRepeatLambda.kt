package unnamed

import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.model.entity.AOAdDetail

import emotion.onekm.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Stand-in for the offerwall SDK's blocks that DetailActivity repeats while started, by kind
 * (completion is unused): 7 counts the call-to-action of detail down, a second at a time, disabled
 * with the time left prefixed until the delay has passed (or the ad is completed), then enabled as
 * detail says.
 */
@Suppress("FunctionName")
fun DetailRepeatLambda(
    activity: DetailActivity,
    detail: AOAdDetail,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    if (kind != 7) throw IllegalArgumentException("DetailRepeatLambda kind $kind")
    var remain = detail.callToActionEnableDelayTime ?: 0
    while (remain > 0 && !detail.isCompleted) {
        activity.bindCallToAction(false)
        activity.callToAction.text =
            activity.getString(R.string.ao_detail_video_remain_time_suffix, remain, detail.callToAction)
        delay(1000)
        remain--
    }
    activity.bindCallToAction(detail.callToActionEnabled)
    activity.callToAction.text = detail.callToAction
}
