package emotion.onekm.model.club;

import java.util.ArrayList;

import unnamed.JsonFieldName;

public class ClubSayLikeListInfo
{
	@JsonFieldName("hasMore")
	public boolean hasMore;
	@JsonFieldName("untilId")
	public int untilId;
	
	/**
	 * This list has no JSON name. It is filled by ClubSayLikeListHandler from likeUserList, not by
	 * direct mapping.
	 */
	public ArrayList<LikeInfo> likeList = new ArrayList<>();
	
	public class LikeInfo
	{
		@JsonFieldName("name")
		public String name;
		@JsonFieldName("photoUrl")
		public String photoUrl;
		@JsonFieldName("id")
		public int id;
		@JsonFieldName("distance")
		public String distance;
		@JsonFieldName("birthday")
		public String birthday;
		@JsonFieldName("age")
		public int age;
		@JsonFieldName("gender")
		public int gender;
		@JsonFieldName("onOff")
		public int onOff;
	}
}
