package unnamed;

import emotion.onekm.model.club.ClubSayCommentListJsonListener;
import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;

/**
 * A page of a club say's comments for the club say read screen, which the dispatcher's target is
 * (ItemWrapper's load-more row in club mode asks for it; kind 11). A page asked for while the
 * screen reloads replaces the list, any other is added below it and moves the paging cursor on.
 */
public final class ClubCommentCallback implements ClubSayCommentListJsonListener {
    public final ResultDispatcher dispatcher;
    public final byte kind;

    public ClubCommentCallback(ResultDispatcher dispatcher, byte kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void call(ClubSayInfo info) {
        ClubSayReadActivity activity = (ClubSayReadActivity) dispatcher.target;
        boolean more = !activity.isReload;
        activity.isReload = false;
        if (activity.adapter == null) {
            return;
        }
        activity.adapter.setData(activity.sayInfo, info, more);
        if (!more || activity.commentListInfo == null) {
            activity.commentListInfo = info;
        } else {
            activity.commentListInfo.untilId = info.untilId;
            activity.commentListInfo.hasMore = info.hasMore;
        }
        activity.adapter.refresh();
    }
}
