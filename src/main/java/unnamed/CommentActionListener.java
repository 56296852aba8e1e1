package unnamed;

import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.ui.say.activity.SayReadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm button of a story comment's menu: kind 0 deletes the comment, kind 1 blocks its
 * writer. The story is loaded again once the server answers.
 */
public final class CommentActionListener implements Function0<Unit> {
    public final SayReadActivity activity;
    public final CommentInfo comment;
    public final byte kind;

    public CommentActionListener(SayReadActivity activity, CommentInfo comment, byte kind) {
        this.activity = activity;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            OnekmAPI.sayCommentDelete(comment.commentId, activity.reloadingCallback());
        } else {
            OnekmAPI.userBlock(comment.userId, "block", activity.reloadingCallback());
        }
        return Unit.INSTANCE;
    }
}
