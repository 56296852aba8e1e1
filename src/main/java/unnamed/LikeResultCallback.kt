package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import emotion.onekm.R
import emotion.onekm.model.club.ClubSayActionJsonListener
import emotion.onekm.model.club.ClubSayCardInfo
import emotion.onekm.model.say.SayInfo

/**
 * Applies the server's answer to a like tap on a club say card: the card's liked flag flips, and
 * the count and heart come from the answer.
 */
class LikeResultCallback(
    private val card: ClubSayCardInfo,
    private val likeLayout: LinearLayout,
    @JvmField val type: Byte,
) : ClubSayActionJsonListener {
    override fun call(sayInfo: SayInfo) {
        card.isLiked = !card.isLiked
        card.likeCount = sayInfo.like
        if (sayInfo.isLike) {
            likeLayout.getChildAt(0).setBackgroundResource(R.drawable.btn_club_say_heart_red)
        } else {
            likeLayout.getChildAt(0).setBackgroundResource(R.drawable.btn_clubsay_heart_selector)
        }
        (likeLayout.getChildAt(1) as TextView).text = sayInfo.like.toString()
    }
}
