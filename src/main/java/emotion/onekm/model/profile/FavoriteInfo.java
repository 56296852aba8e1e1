/*
 * Gson target for a favorite response: count plus block and favorite flags, read by favoriteToggle
 * and ProfileFavoriteHandler.
 */
package emotion.onekm.model.profile;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FavoriteInfo {
	@SerializedName("favoriteCount")
	public int favoriteCount;

	@SerializedName("isBlock")
	public boolean isBlock;

	@SerializedName("isFavorite")
	public boolean isFavorite;
}
