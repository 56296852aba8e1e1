/*
 * Callback that ProfileDataHandler and ProfileFavoriteHandler use to deliver a ProfileInfo.
 */
package emotion.onekm.model.profile;

public interface ProfileDataListener {
	public void onProfileData(ProfileInfo info);
}
