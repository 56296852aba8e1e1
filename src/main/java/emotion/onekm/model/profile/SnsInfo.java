/*
 * Parcelable pair of a social-network type string and a user name, so it can be written to and
 * rebuilt from an Android Parcel; the static strings are the candidate snsType values.
 */
package emotion.onekm.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class SnsInfo implements Parcelable {
	static public String SNS_TYPE_TWITTER = "user_twitter";
	static public String SNS_TYPE_FACEBOOK = "user_facebook";
	static public String SNS_TYPE_CYWORLD = "user_cyworld";
	static public String SNS_TYPE_WEB = "user_web";

	public String snsType;
	public String userName;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeString(snsType);
		dest.writeString(userName);
	}

	public SnsInfo() {
		super();
	}
	
	public SnsInfo(String snsType, String userName) {
		super();
		
		this.snsType = snsType;
		this.userName = userName;
	}
	// CREATOR

	public final static Parcelable.Creator<SnsInfo> CREATOR = new Parcelable.Creator<SnsInfo>() {
		public SnsInfo createFromParcel(Parcel in) {
			return new SnsInfo(in);
		}

		public SnsInfo[] newArray(int size) {
			return new SnsInfo[size];
		}
	};

	/**
	 * Reads in the same order that writeToParcel writes, snsType then userName; swapping either
	 * side swaps the two fields in the copy.
	 */
	private SnsInfo(Parcel in) {
		this.snsType = in.readString();
		this.userName = in.readString();
	}
}
