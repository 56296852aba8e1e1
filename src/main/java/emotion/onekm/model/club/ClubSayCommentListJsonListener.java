/*
 * Receives the ClubSayInfo holding a page of comments from ClubSayCommentListJsonHandler.
 */
package emotion.onekm.model.club;

public interface ClubSayCommentListJsonListener {
    public void call(ClubSayInfo clubSayInfo);
}
