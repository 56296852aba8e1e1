package unnamed;

import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.model.club.ClubSayInfo;
import emotion.onekm.ui.club.activity.ClubSayReadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm button of a club story comment's menu: kind 0 deletes the comment, kind 1 bans its
 * writer from the club. The story is loaded again once the server answers.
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
            OnekmAPI.clubSayCommentDelete(String.valueOf(comment.commentInfo.id), AppPrefs.loadLoginInfo(activity).userId,
                    activity.reloadingCallback());
        } else {
            OnekmAPI.clubMemberBan(activity.clubId, String.valueOf(comment.userInfo.id), activity.reloadingCallback());
        }
        return Unit.INSTANCE;
    }
}
