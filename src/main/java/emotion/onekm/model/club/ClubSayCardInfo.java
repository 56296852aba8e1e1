/*
 * Holds one say card in a club: its text, visibility, counts, like state and an optional photo.
 * Gson fills the annotated fields. The class is Parcelable, with writeToParcel and the private
 * Parcel constructor sharing one field order. Because the only constructor is private, instances
 * come either from Gson or from CREATOR.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubSayCardInfo implements Parcelable {
    /**
     *  작성 날짜
     */
    @SerializedName("registDate")
    public String registDate;

    /**
     * 공개 범위
     */
    @SerializedName("shareType")
    public String shareType;

    /**
     * 메시지
     */
    @SerializedName("message")
    public String message;

    /**
     * 아무말 ID
     */
    @SerializedName("id")
    public int id;

    /**
     * 좋아요 수
     */
    @SerializedName("likeCount")
    public int likeCount;

    /**
     * 댓글 수
     */
    @SerializedName("commentCount")
    public int commentCount;

    /**
     * 좋아요 여부
     */
    @SerializedName("isLiked")
    public boolean isLiked;

    /**
     * No SerializedName key; ClubCommentListJsonHandler fills it from the nested photoInfo object.
     */
    public PhotoInfo photoInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the private constructor below. photoInfo is written last as a
     * nested Parcelable, and a null photo is recorded as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(registDate);
        parcel.writeString(shareType);
        parcel.writeString(message);
        parcel.writeInt(id);
        parcel.writeInt(likeCount);
        parcel.writeInt(commentCount);
        // Follows the same one-element array convention as ClubInfo.isOwner, and the reader sizes
        // its array to 1 to match.
        parcel.writeBooleanArray(new boolean[]{isLiked});
        parcel.writeParcelable(photoInfo, 0);
    }

    private ClubSayCardInfo(Parcel parcel) {
        this.registDate = parcel.readString();
        this.shareType = parcel.readString();
        this.message = parcel.readString();
        this.id = parcel.readInt();
        this.likeCount = parcel.readInt();
        this.commentCount = parcel.readInt();
        boolean[] booleans = new boolean[1];
        parcel.readBooleanArray(booleans);
        this.isLiked = booleans[0];
        // Passing PhotoInfo's class loader lets the Parcel find the app class when it recreates
        // the nested object.
        this.photoInfo = parcel.readParcelable(PhotoInfo.class.getClassLoader());
    }

    public static final Creator<ClubSayCardInfo> CREATOR = new Creator<ClubSayCardInfo>() {
        @Override
        public ClubSayCardInfo createFromParcel(Parcel parcel) {
            return new ClubSayCardInfo(parcel);
        }

        @Override
        public ClubSayCardInfo[] newArray(int i) {
            return new ClubSayCardInfo[i];
        }
    };
}
