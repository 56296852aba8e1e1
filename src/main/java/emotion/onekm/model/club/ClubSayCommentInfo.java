/*
 * Holds one comment on a club say, bound by Gson from a commentInfo object and parcelled field by
 * field. ClubSayCommentJsonHandler stores a single instance in ClubSayInfo.commentInfo.
 * ClubSayCommentListJsonHandler collects one per entry into commentList, alongside its author.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClubSayCommentInfo implements Parcelable {

    /**
     * 댓글 메시지
     */
    @SerializedName("message")
    public String message;

    /**
     * 스티커 URL
     */
    @SerializedName("stickerUrl")
    public String stickerUrl;

    /**
     * 날짜
     */
    @SerializedName("registDate")
    public String registDate;

    @SerializedName("id")
    public int id;

    /**
     * 댓글 깊이
     */
    @SerializedName("depth")
    public int depth;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes message, stickerUrl, registDate, id and depth. The private constructor reads the same
     * five values in that order, so any change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeString(stickerUrl);
        parcel.writeString(registDate);
        parcel.writeInt(id);
        parcel.writeInt(depth);
    }

    private ClubSayCommentInfo(Parcel parcel) {
        this.message = parcel.readString();
        this.stickerUrl = parcel.readString();
        this.registDate = parcel.readString();
        this.id = parcel.readInt();
        this.depth = parcel.readInt();
    }

    public static final Creator<ClubSayCommentInfo> CREATOR = new Creator<ClubSayCommentInfo>() {
        @Override
        public ClubSayCommentInfo createFromParcel(Parcel parcel) {
            return new ClubSayCommentInfo(parcel);
        }

        @Override
        public ClubSayCommentInfo[] newArray(int i) {
            return new ClubSayCommentInfo[i];
        }
    };

}
