package unnamed;

import emotion.onekm.define.DefineUrlPath;

import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm button of a club story comment's menu: kind 0 deletes the comment, kind 1 bans its
 * writer from the club. TaggedDispatcher2's kind 8 takes a deleted comment off the list; after a
 * ban the story is loaded again.
 */
public final class ClubCommentActionListener implements Function0<Unit> {
    public final ClubSayReadActivity activity;
    public final ClubSayInfo comment;
    public final byte kind;

    public ClubCommentActionListener(ClubSayReadActivity activity, ClubSayInfo comment, byte kind) {
        this.activity = activity;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            String commentId = String.valueOf(comment.commentInfo.id);
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/say/comment/delete.do",
                    RequestParams.of("sayCommentId", commentId, "userId", AppPrefs.loadLoginInfo(activity).userId), new TaggedDispatcher2(commentId, activity, (byte) 8));
        } else {
            OnekmAPI.clubMemberBan(activity.clubId, String.valueOf(comment.userInfo.id), activity.reloadingCallback());
        }
        return Unit.INSTANCE;
    }
}
