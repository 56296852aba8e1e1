package unnamed;

import emotion.onekm.define.DefineUrlPath;

import emotion.onekm.model.say.CommentInfo;
import emotion.onekm.ui.say.activity.SayReadActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The confirm button of a story comment's menu: kind 0 deletes the comment, kind 1 blocks its
 * writer. A deleted comment leaves the list once the server answers.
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
            activity.showLoading();
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/say/comment/delete.do", CallbackHelper.paramsOf("commentId", comment.commentId),
                    new TypedHandler2(activity, comment.commentId, (byte) 27));
        } else {
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/user/relation/block.do", CallbackHelper.paramsOf("targetId", comment.userId, "mode", "block"),
                    new ProgressAnimator(activity, comment, (byte) 27));
        }
        return Unit.INSTANCE;
    }
}
