/*
 * One page of the like-user list. hasMore and untilId come from JSON, while likeList is left for
 * ClubSayLikeListHandler to fill from nested userInfo objects.
 */
package emotion.onekm.model.club;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClubSayLikeListInfo
{
	@SerializedName("hasMore")
	public boolean hasMore;
	@SerializedName("untilId")
	public int untilId;
	
	/**
	 * Initialized here so the handler can append to it, and a reply with no user list leaves it
	 * empty rather than null.
	 */
	public ArrayList<LikeInfo> likeList = new ArrayList<>();
	
	public class LikeInfo
	{
		@SerializedName("name")
		public String name;
		@SerializedName("photoUrl")
		public String photoUrl;
		@SerializedName("id")
		public int id;
		@SerializedName("distance")
		public String distance;
		@SerializedName("birthday")
		public String birthday;
		@SerializedName("age")
		public int age;
		@SerializedName("gender")
		public int gender;
		@SerializedName("onOff")
		public int onOff;
	}
}
