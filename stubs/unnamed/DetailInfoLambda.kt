package unnamed

import android.view.View

import androidx.appcompat.app.AlertDialog

import co.vellezo.offerwall.base.ui.detail.PortraitVideoDetailActivity
import co.vellezo.offerwall.model.entity.AOAdDetail

/**
 * Stand-in for the offerwall SDK's clicks of the portrait video detail screen, by kind: 16, the
 * detail info button, pauses the video and shows detail's title, event notice and notice in a
 * dialog; playback is refreshed when it closes. (The SDK's own info sheet, DetailInfoFragment,
 * is not in this build.)
 */
class DetailInfoLambda(
    private val activity: PortraitVideoDetailActivity,
    private val detail: AOAdDetail,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind != 16) throw IllegalArgumentException("DetailInfoLambda kind $kind")
        activity.playerInternal.c()
        AlertDialog.Builder(activity)
            .setTitle(detail.title)
            .setMessage(listOfNotNull(detail.eventNotice, detail.noticeDetail).joinToString("\n\n"))
            .setOnDismissListener { activity.refreshPlayback() }
            .show()
    }
}
