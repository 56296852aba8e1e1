/*
 * Holds two Gson-bound values, memberType and id. It has parcel methods that write and read them
 * in the same order, memberType then id, and a CREATOR that rebuilds instances through the private
 * Parcel constructor. Because that constructor is the only one, Gson or CREATOR creates every
 * instance.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 클럽 아무말에서의 클럽 정보
 */
public class ClubSayClubInfo {
    /**
     *  클럽 멤버 타입
     */
    @SerializedName("memberType")
    public String memberType;

    /**
     * 클럽 ID
     */
    @SerializedName("id")
    public int id;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(memberType);
        parcel.writeInt(id);
    }

    private ClubSayClubInfo(Parcel parcel) {
        this.memberType = parcel.readString();
        this.id = parcel.readInt();
    }

    public static final Parcelable.Creator<ClubSayClubInfo> CREATOR = new Parcelable.Creator<ClubSayClubInfo>() {
        @Override
        public ClubSayClubInfo createFromParcel(Parcel parcel) {
            return new ClubSayClubInfo(parcel);
        }

        @Override
        public ClubSayClubInfo[] newArray(int i) {
            return new ClubSayClubInfo[i];
        }
    };

}
