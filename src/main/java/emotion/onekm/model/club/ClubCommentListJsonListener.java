/*
 * Callback that receives the ClubSayInfo built by ClubCommentListJsonHandler once parsing
 * succeeds.
 */
package emotion.onekm.model.club;

public interface ClubCommentListJsonListener {
    public void call(ClubSayInfo clubSayInfo);
}
