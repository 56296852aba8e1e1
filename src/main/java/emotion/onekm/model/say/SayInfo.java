/*
 * Say record that Gson fills from server JSON and that round-trips through an Android Parcel; the
 * request-type constants label say and comment actions. writeToParcel and the private Parcel
 * constructor form one fixed sequence, with most booleans written as one-element arrays and
 * isVipUser as an int. A new field must go in at the same spot on both sides. Several fields are
 * never parceled and come back at their defaults.
 */
package emotion.onekm.model.say;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SayInfo implements Parcelable {

    /**
     * Action codes 1 to 9, six for says and three for comments; no two share a value.
     */
    public final static int SAY_REQ_TYPE_ADD = 1;

    public final static int SAY_REQ_TYPE_DEL = 2;

    public final static int SAY_REQ_TYPE_LIKE = 3;

    public final static int SAY_REQ_TYPE_SHARE = 4;

    public final static int SAY_REQ_TYPE_DETAIL = 5;

    public final static int SAY_REQ_TYPE_MODIFY = 6;

    public final static int COMMENT_REQ_TYPE_ADD = 7;

    public final static int COMMENT_REQ_TYPE_DEL = 8;

    public final static int COMMENT_REQ_TYPE_LIST = 9;

    @SerializedName("userId")
    public String userId;

    @SerializedName("userName")
    public String userName;

    @SerializedName("userPhoto")
    public String userImagePath;

    @SerializedName("distance")
    public String distanceStr;

    @SerializedName("timeDiff")
    public String timeStr;

    @SerializedName("modifyDate")
    public String modifyDate;

    @SerializedName("profileType")
    public String profileType;

    @SerializedName("profileUrl")
    public String profileUrl;

    @SerializedName("sayId")
    public String sayId;

    @SerializedName("orderId")
    public String orderId;

    /**
     * Gson matches fields without SerializedName, such as this one, by their own name.
     */
    public String parentId;

    @SerializedName("message")
    public String message;

    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("photoSmall")
    public String photoSmallPath;

    @SerializedName("photoLarge")
    public String photoLargePath;

    public String photoCropStr;

    @SerializedName("like")
    public int like;

    /**
     * The JSON value isLiked is a boolean, while like and canLike are ints.
     */
    @SerializedName("isLiked")
    public boolean isLike;

    @SerializedName("canLike")
    public int canLike;

    @SerializedName("sayType")
    public int sayType;

    @SerializedName("sayUrl")
    public String sayUrl;

    @SerializedName("isSharable")
    public boolean isSharable;

    @SerializedName("highlightType")
    public boolean highlightType;

    @SerializedName("photoCount")
    public int photoCount;

    @SerializedName("sayPermUrl")
    public String sayPermUrl;

    @SerializedName("canWriteSayComment")
    public boolean canWriteSayComment;

    @SerializedName("sayShareCount")
    public int sayShareCount;

    @SerializedName("registDate")
    public String registDate;

    @SerializedName("customTimeDiff")
    public String customTimeDiff;

    @SerializedName("mediaCategory")
    public String mediaCategory;

    @SerializedName("mediaUrl")
    public String mediaUrl;

    /**
     * This field is not parceled, and neither are modifyDate, orderId, sayPermUrl, sayShareCount,
     * likeUserList, imageUrl and timeColor. A copy rebuilt from a Parcel has them null, zero or
     * false.
     */
    public boolean oldSay = false;

    /**
     * Filled by SayDetailJsonHandler from the recentLikeUser array; each liker is itself a
     * SayInfo.
     */
    public ArrayList<SayInfo> likeUserList;

    public String imageUrl;

    public String timeColor;

    @SerializedName("photoUrlList")
    public String[] photoUrlList;

    @SerializedName("isVipUser")
    public boolean isVipUser;


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userImagePath);
        dest.writeString(distanceStr);
        dest.writeString(timeStr);
        dest.writeString(profileType);
        dest.writeString(profileUrl);
        dest.writeString(sayId);
        dest.writeString(parentId);
        dest.writeString(message);
        dest.writeInt(commentCount);
        // timeStr and distanceStr are written a second time here. The reader reads both slots, so
        // the second read sets the same values and the two sides stay in step.
        dest.writeString(timeStr);
        dest.writeString(distanceStr);
        dest.writeString(photoSmallPath);
        dest.writeString(photoLargePath);
        dest.writeString(photoCropStr);
        dest.writeInt(like);
        // Booleans go out as one-element arrays; the reader must use arrays of length one to
        // consume exactly these entries.
        boolean[] isLikeList = new boolean[1];
        isLikeList[0] = isLike;
        dest.writeBooleanArray(isLikeList);

        dest.writeInt(canLike);
        dest.writeInt(sayType);
        dest.writeString(sayUrl);
        boolean[] isSharableList = new boolean[1];
        isSharableList[0] = isSharable;
        dest.writeBooleanArray(isSharableList);
        boolean[] highlightTypeList = new boolean[1];
        highlightTypeList[0] = highlightType;
        dest.writeBooleanArray(highlightTypeList);
        dest.writeInt(photoCount);
        boolean[] canWriteSayCommentList = new boolean[1];
        canWriteSayCommentList[0] = canWriteSayComment;
        dest.writeBooleanArray(canWriteSayCommentList);
        dest.writeString(registDate);
        dest.writeString(customTimeDiff);
        dest.writeString(mediaCategory);
        dest.writeString(mediaUrl);
        // A null array is written as a length marker with no items, which createStringArray turns
        // back into null.
        dest.writeStringArray(photoUrlList);
        // isVipUser goes out as 1 or 0 rather than as an array, unlike the other booleans.
        dest.writeInt(isVipUser ? 1: 0);
    }

    /**
     * This is the only public constructor; it sets sayId and leaves every other field at its
     * default.
     */
    public SayInfo(String sayId) {
        super();
        this.sayId = sayId;
    }

    // CREATOR
    public final static Parcelable.Creator<SayInfo> CREATOR = new Parcelable.Creator<SayInfo>() {

        public SayInfo createFromParcel(Parcel in) {
            return new SayInfo(in);
        }

        public SayInfo[] newArray(int size) {
            return new SayInfo[size];
        }
    };

    /**
     * Reads back in writeToParcel's order; reordering either side shifts every later value into
     * the wrong field.
     */
    private SayInfo(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userImagePath = in.readString();
        this.distanceStr = in.readString();
        this.timeStr = in.readString();
        this.profileType = in.readString();
        this.profileUrl = in.readString();
        this.sayId = in.readString();
        this.parentId = in.readString();
        this.message = in.readString();
        this.commentCount = in.readInt();
        this.timeStr = in.readString();
        this.distanceStr = in.readString();
        this.photoSmallPath = in.readString();
        this.photoLargePath = in.readString();
        this.photoCropStr = in.readString();
        this.like = in.readInt();
        boolean[] isLikeList = new boolean[1];
        in.readBooleanArray(isLikeList);
        this.isLike = isLikeList[0];
        this.canLike = in.readInt();
        this.sayType = in.readInt();
        this.sayUrl = in.readString();
        boolean[] isSharableList = new boolean[1];
        in.readBooleanArray(isSharableList);
        this.isSharable = isSharableList[0];
        boolean[] highlightTypeList = new boolean[1];
        in.readBooleanArray(highlightTypeList);
        this.highlightType = highlightTypeList[0];
        this.photoCount = in.readInt();
        boolean[] canWriteSayCommentList = new boolean[1];
        in.readBooleanArray(canWriteSayCommentList);
        this.canWriteSayComment = canWriteSayCommentList[0];
        this.registDate = in.readString();
        this.customTimeDiff = in.readString();
        this.mediaCategory = in.readString();
        this.mediaUrl = in.readString();

        try {
            // the array is always written, so it is always consumed to keep the following fields aligned
            String[] photoUrlList = in.createStringArray();
            // With photoCount 0 or below, the array that was read is discarded and photoUrlList
            // stays null, so any URLs written with a zero count are lost in the copy.
            if (photoCount > 0) {
                this.photoUrlList = photoUrlList;
            }
        }
        catch (RuntimeException e) {
        }

        // Any value other than 1 leaves isVipUser false.
        if (in.readInt()==1) {
            this.isVipUser = true;
        }
    }
}
