/*
 * Callback that receives one CommentInfo parsed from a comment response.
 */
package emotion.onekm.model.say;

public interface SayCommentJsonListener {

	public void call(CommentInfo commentInfo);
}
