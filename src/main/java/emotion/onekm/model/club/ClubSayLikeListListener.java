/*
 * Callback through which ClubSayLikeListHandler delivers each parsed like-user page.
 */
package emotion.onekm.model.club;

public interface ClubSayLikeListListener
{
	public void call(ClubSayLikeListInfo likeList);
}
