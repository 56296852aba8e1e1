/*
 * Callback for single-club parsing: call receives the bound ClubInfo, and error takes a message
 * string.
 */
package emotion.onekm.model.club;

public interface ClubJsonListener {
    public void call(ClubInfo clubInfo);
    public void error(String errorMessage);
}
