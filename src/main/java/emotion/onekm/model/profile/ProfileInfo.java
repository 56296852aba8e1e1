/*
 * Holds one user's profile as the server sends it, with most fields filled by Gson through their
 * SerializedName keys. clone builds a copy field by field. It rebuilds snsList entry by entry and
 * copies the other lists with ArrayList.clone. The Parcelable methods write and read a fixed
 * sequence of fields so the object can move between Android components. writeToParcel and the
 * Parcel constructor must list the same fields in the same order with matching types.
 * getRelationStr turns a relationship index into text from a string-array resource.
 */
package emotion.onekm.model.profile;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.say.SayInfo;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProfileInfo implements Cloneable, Parcelable {
	
	/**
	 * Relation index 0; passing it to getRelationStr returns the first entry of
	 * profile_relation_case.
	 */
	public static final int RELATION_TYPE_NONE = 0;
	
	public enum REQUEST {
		SEND_PROFILE,
		SEND_LIKE_SCORE
	}
	
	/**
	 * Counters read from the counts object. Being a non-static inner class, each instance belongs
	 * to an enclosing ProfileInfo. The top-level unreadSayComments and unansweredAsks fields are
	 * separate, and only those travel through the parcel.
	 */
	public class CountsInfo {
		@SerializedName("unreadSayComments")
		public int unreadSayComments;
		
		@SerializedName("unansweredAsks")
		public int unansweredAsks;
	}
	
	/**
	 * Has no SerializedName; clone sets it from language.code, and the parcel does not carry it.
	 */
	public String languageCode;
	
	@SerializedName("message")
	public String userStatusMsg;
	public int countFavoriteUser;
	public ArrayList<String> likeList = new ArrayList<String>();
	public ArrayList<SnsInfo> snsList = new ArrayList<SnsInfo>();
	public ArrayList<String> smallPathList = new ArrayList<String>();
	public ArrayList<String> largePathList = new ArrayList<String>();
	/**
	 * Static, so one list is shared by every instance; writeToParcel writes it and the Parcel
	 * constructor reads back into this shared list.
	 */
	private static ArrayList<String> relationStrList = new ArrayList<String>();

	@SerializedName("counts")
	public CountsInfo counts;
	
	@SerializedName("favorType")
	public String favorType;
	
	@SerializedName("profileType")
	public String profileType;
	
	@SerializedName("lastLoginDate")
	public String lastLoginDate;
	
	@SerializedName("askActive")
	public boolean askActive;
	
	@SerializedName("customTimeDiff")
	public String customTimeDiff;
	
	@SerializedName("canChat")
	public int canChat;
	
	@SerializedName("todayVisit")
	public int todayCount;
	
	@SerializedName("totalVisit")
	public int totalCount;
	
	@SerializedName("totalVisitText")
	public String totalVisitText;
	
	@SerializedName("favoriteCountToday")
	public int favoriteCountToday;
	
	@SerializedName("favoriteCountText")
	public String favoriteCountText;
	
	@SerializedName("clubCount")
	public int clubCount;
	
	@SerializedName("likeCountToday")
	public int likeCountToday;
	
	@SerializedName("likeCountText")
	public String likeCountText;
	
	@SerializedName("userId")
	public String userId;
	
	@SerializedName("name")
	public String userName;
	
	@SerializedName("intro")
	public String userIntro;
	
	@SerializedName("jobName")
	public String jobName;
	
	@SerializedName("age")
	public int age;
	
	@SerializedName("gender")
	public String gender;
	
	@SerializedName("online")
	public String onlineTime;

	@SerializedName("distance")
	public String distance;
	
	@SerializedName("hometown")
	public String hometown;
	
	@SerializedName("joinDate") 
	public String registDate;
	
	@SerializedName("sayCount") 
	public int sayCount;
	
	@SerializedName("score")
	public int likeScore;
	
	@SerializedName("relationship")
	public int relationshipType;
	
	@SerializedName("lookForMinAge")
	public int lookAgeFrom;
	
	@SerializedName("lookForMaxAge")
	public int lookAgeTo;
	
	@SerializedName("lookForGender")
	public int lookGender;

	/**
	 * An int flag rather than a boolean; ProfileFavoriteHandler sets it to 1 or 0 from
	 * FavoriteInfo's boolean.
	 */
	@SerializedName("isFavorite")
	public int isFavorite;
	
	@SerializedName("isLiked")
	public int isLiked;
	
	@SerializedName("isBlock")
	public int isBlock;
	
	/**
	 * Travels through the parcel as an int, 1 for true and 0 for false.
	 */
	@SerializedName("ignoreAction")
	public boolean isIgnore;
	
	@SerializedName("twitter")
	public String twitter;
	
	@SerializedName("facebook")
	public String facebook;
	
	@SerializedName("cyworld")
	public String cyworld;
	
	@SerializedName("homepage")
	public String homepage;
	
	/**
	 * No SerializedName; the parcel carries it as a one-element boolean array.
	 */
	public boolean isOnline;
	
	@SerializedName("isVipUser")
	public boolean isVipUser;
	
	@SerializedName("clubInfo")
	public ArrayList<ClubInfo> clublist;
	
	@SerializedName("isTalkableUser")
	public boolean isTalkableUser;
	
	@SerializedName("profileUrl")
	public String profileUrl;
	
	@SerializedName("favoriteCount")
	public int favoriteCount;
	
	@SerializedName("recentSayList")
	public ArrayList<SayInfo> sayList;
	
	public int unreadSayComments;
	
	public int unansweredAsks;
	
	@SerializedName("say")
	public SayInfo say;
	
	@SerializedName("giftNTokenUrl")
	public String giftNTokenUrl;

	@SerializedName("authType")
	public String authType;
	
	@SerializedName("profileUpgraded")
	public int profileUpgraded;
	
	/**
	 * clone copies only this object's code, into languageCode, and leaves the copy's language
	 * field null.
	 */
	@SerializedName("language")
	public LanguageInfo language;
	
	@SerializedName("birthday")
	public String birthday;
	
	@SerializedName("smallImagePath")
	public String smallImagePath;
	
	@SerializedName("hideSayHistory")
	public String hideSayHistory;
	
	@SerializedName("hideChatBtn")
	public int hideChatBtn;
	
	/**
	 * Looks up relationIndex in the profile_relation_case string array. An index at or past the
	 * array length returns null: with four entries, 4 gives null and 2 gives the third entry. A
	 * negative index is not checked and throws ArrayIndexOutOfBoundsException.
	 */
	public static String getRelationStr(Resources res, final int relationIndex) {
		String[] contentsRelationStr = res.getStringArray(R.array.profile_relation_case);
		if(contentsRelationStr.length <= relationIndex) {
			return null;
		}
		
		return contentsRelationStr[relationIndex];
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Builds a new object instead of calling super.clone, so only the fields assigned below
		// carry over. Others, such as counts, favorType, clublist, sayList, say, authType and the
		// two unread counters, keep constructor defaults in the copy.
		ProfileInfo _new = new ProfileInfo();
		_new.profileType = profileType;
		_new.canChat = canChat;
		_new.todayCount = todayCount;
		_new.totalCount = totalCount;
		_new.totalVisitText = totalVisitText;
		_new.favoriteCountToday = favoriteCountToday;
		_new.favoriteCountText = favoriteCountText;
		_new.clubCount = clubCount;
		_new.likeCountToday = likeCountToday;
		_new.likeCountText = likeCountText;
		_new.userId = userId;
		_new.userName = userName;
		_new.userStatusMsg = userStatusMsg;
		_new.jobName = jobName;
		_new.userIntro = userIntro;
		_new.age = age;
		_new.gender = gender;
		_new.onlineTime = onlineTime;
		_new.distance = distance;
		_new.hometown = hometown;
		_new.registDate = registDate;
		_new.sayCount = sayCount;
		_new.likeScore = likeScore;
		_new.relationshipType = relationshipType;
		_new.lookAgeFrom = lookAgeFrom;
		_new.lookAgeTo = lookAgeTo;
		_new.lookGender = lookGender;
		_new.isFavorite = isFavorite;
		_new.isLiked = isLiked;
		_new.isBlock = isBlock;
		_new.isIgnore = isIgnore;
		_new.twitter = twitter;
		_new.facebook = facebook;
		_new.cyworld = cyworld;
		_new.homepage = homepage;
		_new.isOnline = isOnline;
		// If language is null, the copy's languageCode stays null even when this object's
		// languageCode has a value.
		if(language != null)
			_new.languageCode = language.code;
		
		// A new list holding the same String elements, so adding or removing items in the copy
		// leaves the original list unchanged.
		_new.likeList = (ArrayList<String>) this.likeList.clone();
		
		// Each SnsInfo is rebuilt from its type and user name, so the copy shares no SnsInfo
		// objects with the original.
		for(int i=0; i<snsList.size(); i++) {
			String flag = snsList.get(i).snsType;
			String result = snsList.get(i).userName; 
			
			_new.snsList.add(new SnsInfo(flag, result));
		}
		_new.smallPathList = (ArrayList<String>)this.smallPathList.clone();
		_new.largePathList = (ArrayList<String>)this.largePathList.clone();
		
		_new.profileUrl = profileUrl;
		_new.favoriteCount = favoriteCount;
		_new.giftNTokenUrl = giftNTokenUrl;
		_new.profileUpgraded = profileUpgraded;
		_new.birthday = birthday;
		_new.smallImagePath = smallImagePath;
		_new.hideSayHistory = hideSayHistory;
		_new.hideChatBtn = hideChatBtn;
		_new.isVipUser = isVipUser;
		
		return _new;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written, so no special content flags apply.
		return 0;
	}
	
	/**
	 * Used by clone and ProfileFavoriteHandler; the list fields start empty from their
	 * initializers.
	 */
	public ProfileInfo() {
		
	}
	
	@SuppressWarnings("unchecked")
	public ProfileInfo(Parcel in) {
		profileType = in.readString();
		canChat = in.readInt();
		todayCount = in.readInt();
		totalCount = in.readInt();
		totalVisitText = in.readString();
		favoriteCountToday = in.readInt();
		favoriteCountText = in.readString();
		clubCount = in.readInt();
		likeCountToday = in.readInt();
		likeCountText = in.readString();		
		userId = in.readString();		
		userName = in.readString();
		jobName = in.readString();
		userIntro = in.readString();		
		age = in.readInt();
		gender = in.readString();
		onlineTime = in.readString();
		distance = in.readString();
		hometown = in.readString();
		registDate = in.readString();
		sayCount = in.readInt();
		likeScore = in.readInt();
		relationshipType = in.readInt();
		lookAgeFrom = in.readInt();
		lookAgeTo = in.readInt();
		lookGender = in.readInt();
		isFavorite = in.readInt();
		isLiked = in.readInt();
		isBlock = in.readInt();
		// Any int other than 1 reads as false; writeToParcel only ever writes 1 or 0 here.
		isIgnore = in.readInt() == 1 ? true : false;
		twitter = in.readString();
		facebook = in.readString();
		cyworld = in.readString();
		homepage = in.readString();
		
		// The array length must be 1 to match the one-element array that writeToParcel writes.
		boolean[] array = new boolean[1];
		in.readBooleanArray(array);		
		isOnline = array[0];
		
		// Reads into the list created by the field initializer.
		in.readStringList(likeList);
		
		// SnsInfo.CREATOR builds each element, pairing with writeTypedList on the writing side.
		in.readTypedList(snsList, SnsInfo.CREATOR);
		
		in.readStringList(smallPathList);
		in.readStringList(largePathList);
		in.readStringList(relationStrList);
		profileUrl = in.readString();
		favoriteCount = in.readInt();
		unreadSayComments = in.readInt();
		unansweredAsks = in.readInt();
		giftNTokenUrl = in.readString();
		authType = in.readString();
		profileUpgraded = in.readInt();
		birthday = in.readString();
		smallImagePath = in.readString();
		hideSayHistory = in.readString();
		hideChatBtn = in.readInt();
		// The last value written, so it must stay last here as long as it stays last in
		// writeToParcel.
		isVipUser = in.readInt() == 1 ? true : false;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		dest.writeString(profileType);
		dest.writeInt(canChat);
		dest.writeInt(todayCount);
		dest.writeInt(totalCount);
		dest.writeString(totalVisitText);
		dest.writeInt(favoriteCountToday);
		dest.writeString(favoriteCountText);
		dest.writeInt(clubCount);
		dest.writeInt(likeCountToday);
		dest.writeString(likeCountText);
		dest.writeString(userId);
		dest.writeString(userName);
		dest.writeString(jobName);
		dest.writeString(userIntro);
		dest.writeInt(age);
		dest.writeString(gender);
		dest.writeString(onlineTime);
		dest.writeString(distance);
		dest.writeString(hometown);
		dest.writeString(registDate);
		dest.writeInt(sayCount);
		dest.writeInt(likeScore);
		dest.writeInt(relationshipType);
		dest.writeInt(lookAgeFrom);
		dest.writeInt(lookAgeTo);
		dest.writeInt(lookGender);
		dest.writeInt(isFavorite);
		dest.writeInt(isLiked);
		dest.writeInt(isBlock);
		// Stored as int so the reader can turn it back into a boolean by comparing with 1.
		dest.writeInt(isIgnore ? 1 : 0);		
		dest.writeString(twitter);
		dest.writeString(facebook);
		dest.writeString(cyworld);
		dest.writeString(homepage);
		// Wrapped in a one-element array; the reader must allocate the same length.
		dest.writeBooleanArray(new boolean[]{isOnline});
		dest.writeStringList(likeList);
		dest.writeTypedList(snsList);
		dest.writeStringList(smallPathList);
		dest.writeStringList(largePathList);
		dest.writeList(relationStrList);
		dest.writeString(profileUrl);
		dest.writeInt(favoriteCount);
		dest.writeInt(unreadSayComments);
		dest.writeInt(unansweredAsks);
		dest.writeString(giftNTokenUrl);
		dest.writeString(authType);
		dest.writeInt(profileUpgraded);
		dest.writeString(birthday);
		dest.writeString(smallImagePath);
		dest.writeString(hideSayHistory);
		dest.writeInt(hideChatBtn);
		dest.writeInt(isVipUser ? 1 : 0);
	}	
	
	/**
	 * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor,
	 * and newArray returns an array of the requested size with every slot null.
	 */
	public static final Parcelable.Creator<ProfileInfo> CREATOR = 
								new Parcelable.Creator<ProfileInfo>() {
		@Override
		public ProfileInfo createFromParcel(Parcel source) {
			return new ProfileInfo(source);
		}

		@Override
		public ProfileInfo[] newArray(int size) {
			return new ProfileInfo[size];
		}
	};
}
