package emotion.onekm.model.say;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.qz6;

/**
 * A single comment on a say, passed between components as a Parcelable.
 */
public class CommentInfo implements Parcelable {

    @qz6("sayCommentId")
    public String commentId;

    @qz6("message")
    public String message;

    @qz6("registDate")
    public String timeStr;

    @qz6("profileType")
    public String profileType;

    @qz6("userId")
    public String userId;

    @qz6("userName")
    public String userName;

    @qz6("userPhoto")
    public String userImagePath;

    @qz6("profileUri")
    public String profileUrl;

    @qz6("depth")
    public int depth;

    @qz6("stickerUrl")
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
        dest.writeString(stickerUrl);
    }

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

    private CommentInfo(Parcel in) {
        this.commentId = in.readString();
        this.message = in.readString();
        this.timeStr = in.readString();
        this.profileType = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userImagePath = in.readString();
        this.profileUrl = in.readString();
        this.stickerUrl = in.readString();
    }
}
