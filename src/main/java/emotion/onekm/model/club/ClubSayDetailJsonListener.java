/*
 * Receives the ClubSayInfo with its like-user list from ClubSayDetailJsonHandler.
 */
package emotion.onekm.model.club;

public interface ClubSayDetailJsonListener {
    public void call(ClubSayInfo clubSayInfo);
}
