/*
 * Receives the ClubSayInfo holding one comment and its author from ClubSayCommentJsonHandler.
 */
package emotion.onekm.model.club;

public interface ClubSayCommentJsonListener {
    public void call(ClubSayInfo clubSayInfo);
}
