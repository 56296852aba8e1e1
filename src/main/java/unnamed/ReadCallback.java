package unnamed;

import emotion.onekm.model.say.CommentListInfo;
import emotion.onekm.model.say.SayCommentListJsonListener;
import emotion.onekm.ui.say.activity.SayReadActivity;

/**
 * A page of a say's comments for its read screen (SayReadActivity). ItemWrapper keeps it as its
 * presenter in say mode and reads the screen from it when the load-more row asks for the next
 * page; kind 1 takes that page in. A page asked for while the screen reloads replaces the list,
 * any other is added below it and moves the paging cursor on.
 */
public final class ReadCallback implements SayCommentListJsonListener {
    public final SayReadActivity activity;
    public final byte kind;

    public ReadCallback(SayReadActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call(CommentListInfo info) {
        boolean more = !activity.isReload;
        activity.isReload = false;
        if (activity.adapter == null) {
            return;
        }
        activity.adapter.setData(activity.sayInfo, info, more);
        if (!more || activity.commentData == null) {
            activity.commentData = info;
        } else {
            activity.commentData.untilCommentId = info.untilCommentId;
            activity.commentData.hasReadMore = info.hasReadMore;
        }
        activity.adapter.notifyDataSetChanged();
    }
}
