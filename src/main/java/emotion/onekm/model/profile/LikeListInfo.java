package emotion.onekm.model.profile;

import java.util.ArrayList;

import unnamed.JsonField;

/**
 * One page of users who liked a profile; hasMore and canLoadMore are ints, not booleans.
 */
public class LikeListInfo {
	
	@JsonField("hasMore")
	public int hasMore;
	public String untilId;
	
	@JsonField("items")
	public ArrayList<LikeInfo> likeList;
	
	@JsonField("canLoadMore")
	int canLoadMore;
	
	@JsonField("total")
	public int total;
	
	@JsonField("moreCount")
	int moreCount;
	
	/**
	 * Separate from the top-level LikeInfo in this package; being non-static, each instance is
	 * tied to an enclosing LikeListInfo.
	 */
	@SuppressWarnings("unused")
	public class LikeInfo {
		@JsonField("userId")
		public String userId;
		
		@JsonField("userName")
		public String userName;
		
		@JsonField("userPhoto")
		public String userImagePath;
		
		@JsonField("timeDiff")
		public String timeStr;
		
		@JsonField("listId")
		public String listId;
		
		@JsonField("gender")
		public int gender;
		
		@JsonField("age")
		public int age;
		
		@JsonField("birthday")
		public String birthday;
		
		@JsonField("profileType")
		public int profileType;
		
		@JsonField("distance")
		public String distanceStr;
	}
}
