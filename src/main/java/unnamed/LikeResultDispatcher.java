package unnamed;

import emotion.onekm.model.club.ClubSayActionJsonListener;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;

/**
 * Applies the server's answer to a like on the club story screen (kind 10; source's target is the
 * ClubSayReadActivity): the selected card takes the liked state and the count from the answer, the
 * list is drawn again and the say loads again, with the members who liked it.
 */
public final class LikeResultDispatcher implements ClubSayActionJsonListener {
    public final CallbackDispatcher2 source;
    public final byte kind;

    public LikeResultDispatcher(CallbackDispatcher2 source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void call(SayInfo sayInfo) {
        ClubSayReadActivity activity = (ClubSayReadActivity) source.target;
        ClubSayCardInfo card = activity.selectedSay.cardInfo;
        card.isLiked = sayInfo.isLike;
        card.likeCount = sayInfo.like;
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadSay();
    }
}
