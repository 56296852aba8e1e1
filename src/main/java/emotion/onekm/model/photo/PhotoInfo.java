/*
 * Profile entry in a photo feed, filled by Gson from the response keys and made Parcelable so it
 * can be handed between Android components. writeToParcel and readFromParcel must keep the same
 * field order and types. userDistance, userLastDate, customTimeDiff and isShowBlocked are not
 * parceled and come back null or 0.
 */
package emotion.onekm.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotoInfo implements Parcelable {
    @SerializedName("userId")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("distance")
    public String distance;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("sex")
    public int sex;
    @SerializedName("isVipUser")
    public boolean isVipUser;

    @SerializedName("smallImagePath")
    public String userImagePath;
    @SerializedName("userOnoff")
    public int userOnoff;
    @SerializedName("profileType")
    public String profileType;
    @SerializedName("distanceColor")
    public String distanceColor;
    @SerializedName("userDistance")
    public String userDistance;
    @SerializedName("userLastDate")
    public String userLastDate;
    @SerializedName("lastLoginDate")
    public String time;
    @SerializedName("timeColor")
    public String timeColor;
    @SerializedName("photoList")
    public String[] photoList;
    @SerializedName("photoCount")
    public int photoCount;
    @SerializedName("customTimeDiff")
    public String customTimeDiff;
    @SerializedName("fieldMode")
    public int fieldMode;
    @SerializedName("isShowBlocked")
    public int isShowBlocked;

    /**
     * Used by the platform to rebuild instances and arrays from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public PhotoInfo createFromParcel(Parcel parcel) {
            return new PhotoInfo(parcel);
        }

        @Override
        public PhotoInfo[] newArray(int i) {
            return new PhotoInfo[i];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    public PhotoInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.timeColor);
        parcel.writeString(this.distance);
        parcel.writeString(this.time);
        parcel.writeString(this.profileType);
        parcel.writeString(this.userImagePath);
        parcel.writeString(this.userId);
        parcel.writeString(this.distanceColor);
        parcel.writeString(this.nickname);
        // photoCount acts as the marker for whether an array follows. With count 0 the list is
        // dropped even if photoList holds entries, and it reads back as null.
        parcel.writeInt(this.photoCount);
        if (this.photoCount > 0) {
            parcel.writeStringArray(this.photoList);
        }
        parcel.writeInt(this.userOnoff);
        parcel.writeInt(this.fieldMode);
        parcel.writeInt(this.sex);
        parcel.writeString(this.birthday);
        // Booleans go over as int 1 or 0.
        parcel.writeInt(this.isVipUser?1:0);

    }

    /**
     * Reads in exactly the order writeToParcel writes; inserting a field in only one of them
     * shifts every later read.
     */
    private void readFromParcel(Parcel parcel) {
        this.timeColor = parcel.readString();
        this.distance = parcel.readString();
        this.time = parcel.readString();
        this.profileType = parcel.readString();
        this.userImagePath = parcel.readString();
        this.userId = parcel.readString();
        this.distanceColor = parcel.readString();
        this.nickname = parcel.readString();
        this.photoCount = parcel.readInt();
        // The array is read only for a positive count and into an array of that length; if
        // readStringArray throws, the exception is swallowed and photoList stays null.
        try {
            if (this.photoCount > 0) {
                String[] strArr = new String[this.photoCount];
                parcel.readStringArray(strArr);
                this.photoList = strArr;
            }
        } catch (RuntimeException e) {
        }
        this.userOnoff = parcel.readInt();
        this.fieldMode = parcel.readInt();
        this.sex = parcel.readInt();
        this.birthday = parcel.readString();
        // Only 1 maps to true.
        this.isVipUser = parcel.readInt() == 1;
    }
}
