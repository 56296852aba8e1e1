/*
 * Callback that receives a CommentListInfo mapped from a comment-list response.
 */
package emotion.onekm.model.say;

public interface SayCommentListJsonListener {

	public void call(CommentListInfo commentListInfo);
}
