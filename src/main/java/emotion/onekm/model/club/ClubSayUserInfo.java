/*
 * Name, photo URL and id of a club user, filled by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the private parcel constructor must keep the same order, name then
 * photoUrl then id, because a parcel stores values by position.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubSayUserInfo implements Parcelable
{	
	@SerializedName("name")
	public String name;
	@SerializedName("photoUrl")
	public String photoUrl;
	@SerializedName("id")
	public int id;
	
	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeString(photoUrl);
		parcel.writeInt(id);
	}
	
	/**
	 * Reading in any other order than writeToParcel would put the photo URL into name and shift
	 * the id.
	 */
	private ClubSayUserInfo(Parcel parcel)
	{
		name = parcel.readString();
		photoUrl = parcel.readString();
		id = parcel.readInt();
	}
	
	public static final Parcelable.Creator<ClubSayUserInfo> CREATOR = new Parcelable.Creator<ClubSayUserInfo>() {
		
		@Override
		public ClubSayUserInfo[] newArray(int size) { return new ClubSayUserInfo[size]; }
		
		@Override
		public ClubSayUserInfo createFromParcel(Parcel parcel) { return new ClubSayUserInfo(parcel); }
	};
}
