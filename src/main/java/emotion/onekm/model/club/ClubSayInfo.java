/*
 * Holds a club say view model that Gson fills from the JSON keys clubInfo, sayInfo, userInfo,
 * commentInfo, hasMore, untilId and userPhotoUrl, plus four list fields that callers fill
 * themselves. It can be passed between Android components as a Parcelable, but the parcel carries
 * only userPhotoUrl, untilId and hasMore.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ClubSayInfo implements Parcelable
{
	/**
	 * Starts all four lists empty so that callers can add to them without null checks.
	 */
	public ClubSayInfo()
	{
		userList = new ArrayList<>();
		cardList = new ArrayList<>();
		commentList = new ArrayList<>();
		likeUserList = new ArrayList<>();
	}
	
	@SerializedName("clubInfo")
	public ClubSayClubInfo clubInfo;
	@SerializedName("sayInfo")
	public ClubSayCardInfo cardInfo;
	@SerializedName("userInfo")
	public ClubSayUserInfo userInfo;
	@SerializedName("commentInfo")
	public ClubSayCommentInfo commentInfo;
	@SerializedName("hasMore")
	public boolean hasMore;
	@SerializedName("untilId")
	public int untilId;
	@SerializedName("userPhotoUrl")
	public String userPhotoUrl;
	public ArrayList<ClubSayUserInfo> userList;
	public ArrayList<ClubSayCardInfo> cardList;
	public ArrayList<ClubSayCommentInfo> commentList;
	public ArrayList<ClubSayUserInfo> likeUserList;
	
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(userPhotoUrl);
		parcel.writeInt(untilId);
		// hasMore is written as a one-element boolean array, and the parcel constructor reads it
		// back into a buffer of the same length.
		parcel.writeBooleanArray(new boolean[]{hasMore});
	}
	
	/**
	 * Reads the fields in the same order that writeToParcel wrote them. This constructor does not
	 * call the public one, so all four lists and the info objects stay null in an instance rebuilt
	 * from a parcel.
	 */
	private ClubSayInfo(Parcel parcel)
	{
		userPhotoUrl = parcel.readString();
		untilId = parcel.readInt();
		boolean[] b = new boolean[1];
		parcel.readBooleanArray(b);
		hasMore = b[0];
	}
	
	public static final Parcelable.Creator<ClubSayInfo> CREATOR = new Parcelable.Creator<ClubSayInfo>() {
		
		@Override
		public ClubSayInfo[] newArray(int size) { return new ClubSayInfo[size]; }
		
		@Override
		public ClubSayInfo createFromParcel(Parcel parcel) { return new ClubSayInfo(parcel); }
	};
}
