package unnamed

import android.app.Activity
import emotion.onekm.model.club.ClubCommentListJsonListener
import emotion.onekm.model.club.ClubSayInfo
import emotion.onekm.model.say.SayInfo
import emotion.onekm.model.say.SayWriteJsonListener
import emotion.onekm.ui.club.activity.ClubDetailActivity

/**
 * Type 12: a club post was written, so the writing screen (the target MultiTypeCallback2's target) closes with OK.
 * Type 9: a page of ClubDetailActivity's (the target's) posts.
 * The other types' callers read [target] themselves.
 */
class TaggedCallbackAdapter(@JvmField val target: Any, @JvmField val type: Int) : SayWriteJsonListener,
    ClubCommentListJsonListener {
    override fun call(sayInfo: SayInfo?) {
        val activity = (target as MultiTypeCallback2).target as Activity
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /**
     * A first page replaces the posts and a later one (paging, loadMoreEnabled) is added below.
     * untilId is the next page's cursor; the load row shows while hasMore holds.
     */
    override fun call(clubSayInfo: ClubSayInfo) {
        val activity = target as ClubDetailActivity
        val adapter = activity.adapter
        if (!activity.loadMoreEnabled || adapter.sayItems == null || adapter.sayCards == null) {
            adapter.sayItems = ArrayList()
            adapter.sayCards = ArrayList()
        }
        adapter.sayItems.addAll(clubSayInfo.userList)
        adapter.sayCards.addAll(clubSayInfo.cardList)
        activity.commentCount = clubSayInfo.untilId
        activity.canLoadMore = clubSayInfo.hasMore
        adapter.hasFooter = clubSayInfo.hasMore
        activity.loadMoreEnabled = false
        adapter.notifyDataSetChanged()
    }
}
