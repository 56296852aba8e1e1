/*
 * Gson model for a page of user entries, with the paging fields hasMore, untilId, canLoadMore,
 * total and moreCount beside the items list.
 */
package emotion.onekm.model.profile;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class LikeListInfo {
	
	@SerializedName("hasMore")
	public int hasMore;
	public String untilId;
	
	@SerializedName("items")
	public ArrayList<LikeInfo> likeList;
	
	@SerializedName("canLoadMore")
	int canLoadMore;
	
	@SerializedName("total")
	public int total;
	
	@SerializedName("moreCount")
	int moreCount;
	
	/**
	 * This nested LikeInfo is a different type from the top-level LikeInfo in this package;
	 * likeList here holds the nested one, and being non-static, each instance belongs to an
	 * enclosing LikeListInfo.
	 */
	@SuppressWarnings("unused")
	public class LikeInfo {
		@SerializedName("userId")
		public String userId;
		
		@SerializedName("userName")
		public String userName;
		
		@SerializedName("userPhoto")
		public String userImagePath;
		
		@SerializedName("timeDiff")
		public String timeStr;
		
		@SerializedName("listId")
		public String listId;
		
		@SerializedName("gender")
		public int gender;
		
		@SerializedName("age")
		public int age;
		
		@SerializedName("birthday")
		public String birthday;
		
		@SerializedName("profileType")
		public int profileType;
		
		/**
		 * Distance and time are kept as strings as received, so any numeric use needs parsing
		 * first.
		 */
		@SerializedName("distance")
		public String distanceStr;
	}
}
