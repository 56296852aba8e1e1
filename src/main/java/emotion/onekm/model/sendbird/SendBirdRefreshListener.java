/*
 * Single callback that delivers a user image string as its result.
 */
package emotion.onekm.model.sendbird;

public interface SendBirdRefreshListener {
    void Result(String userImage);
}
