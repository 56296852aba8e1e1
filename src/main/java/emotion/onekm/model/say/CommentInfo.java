/*
 * Comment record that Gson fills from JSON and that can pass through an Android Parcel.
 * SerializedName maps server keys onto differently named fields, such as sayCommentId to commentId
 * and registDate to timeStr. writeToParcel and the private Parcel constructor must handle the ten
 * values in the same sequence: nine strings, with the int depth in ninth place.
 */
package emotion.onekm.model.say;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentInfo implements Parcelable {

    @SerializedName("sayCommentId")
    public String commentId;

    @SerializedName("message")
    public String message;

    @SerializedName("registDate")
    public String timeStr;

    @SerializedName("profileType")
    public String profileType;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userName")
    public String userName;

    /**
     * The JSON key userPhoto lands in userImagePath, and profileUri (with an i) lands in
     * profileUrl.
     */
    @SerializedName("userPhoto")
    public String userImagePath;

    @SerializedName("profileUri")
    public String profileUrl;

    @SerializedName("depth")
    public int depth;

    @SerializedName("stickerUrl")
    public String stickerUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(commentId);
        dest.writeString(message);
        dest.writeString(timeStr);
        dest.writeString(profileType);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userImagePath);
        dest.writeString(profileUrl);
        dest.writeInt(depth);
        dest.writeString(stickerUrl);
    }

    /**
     * No-argument constructor for plain creation; the Parcel path goes through CREATOR to the
     * private constructor instead.
     */
    public CommentInfo() {
        super();
    }

    // CREATOR

    public final static Parcelable.Creator<CommentInfo> CREATOR = new Parcelable.Creator<CommentInfo>() {
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel exactly; a new field must be added at the same position on both sides,
     * or every later value is read into the wrong field.
     */
    private CommentInfo(Parcel in) {
        this.commentId = in.readString();
        this.message = in.readString();
        this.timeStr = in.readString();
        this.profileType = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userImagePath = in.readString();
        this.profileUrl = in.readString();
        this.depth = in.readInt();
        this.stickerUrl = in.readString();
    }
}
