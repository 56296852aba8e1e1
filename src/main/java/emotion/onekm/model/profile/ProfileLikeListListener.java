/*
 * Callback that receives each LikeListInfo parsed from a like-list response.
 */
package emotion.onekm.model.profile;

public interface ProfileLikeListListener {
	abstract public void onLikeData(LikeListInfo like);
}
