package emotion.onekm.model.profile;

import unnamed.JsonField;

/**
 * Result of a favorite toggle, read by ProfileApiManager and ProfileFavoriteHandler.
 */
@SuppressWarnings("unused")
public class FavoriteInfo {
	@JsonField("favoriteCount")
	public int favoriteCount;

	@JsonField("isBlock")
	public boolean isBlock;

	@JsonField("isFavorite")
	public boolean isFavorite;
}
