/*
 * Holds one club as received from the server and carries it between Android components as a
 * Parcelable. Gson fills the annotated fields by key. The parcel methods copy most of these fields
 * in a fixed order, which writeToParcel and the Parcel constructor must share exactly.
 * Numeric-looking values such as distance, longitude and latitude, and flag-like values such as
 * isMeetup, isValid and isPremium, are kept as strings; only isOwner is a real boolean.
 */
package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 클럽 정보
 */
public class ClubInfo implements Cloneable, Parcelable {

    @SerializedName("member")
    public String member;

    @SerializedName("status")
    public String status;

    @SerializedName("kinxImgUrl")
    public String kinxImgUrl;

    @SerializedName("memberCount")
    public int memberCount;

    @SerializedName("registDate")
    public String registDate;

    /**
     * Defaults to -1 so a club whose JSON lacks id can be told apart from a real one. Gson builds
     * ClubInfo through the public no-argument constructor, so this initializer runs before binding
     * and the value stays when the key is absent.
     */
    @SerializedName("id")
    public long id = -1;

    @SerializedName("distance")
    public String distance;

    @SerializedName("address")
    public String address;

    @SerializedName("description")
    public String description;

    @SerializedName("userId")
    public String userId;

    @SerializedName("name")
    public String name;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("memberLimit")
    public int memberLimit;

    @SerializedName("imageThumbnailUrl")
    public String imageThumbnailUrl;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("memberType")
    public String memberType;

    @SerializedName("imageId")
    public String imageId;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("categoryId")
    public int categoryId;

    /**
     * 클럽 전체 댓글 수
     */
    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("isOwner")
    public boolean isOwner;

    /**
     * 클럽 채팅방 ID
     */
    @SerializedName("opentalkRoomId")
    public String opentalkRoomId;

    /**
     * OpenChat Direct URL
     */
    @SerializedName("jiverChatUrl")
    public String jiverChatUrl;

    /**
     * 클럽 화상 미팅 채널 ID
     */
    @SerializedName("velmerenRoomId")
    public String velmerenRoomId;

    @SerializedName("applyQuestion")
    public String applyQuestion;

    @SerializedName("isMeetup")
    public String isMeetup;

    @SerializedName("isValid")
    public String isValid;


    /**
     * title, subTitle, listType and memberList have no SerializedName key and are not written to the
     * parcel, so they are lost across a parcel round trip.
     */
    public String title;

    public String subTitle;

    public String listType;

    public ArrayList<ClubMemberInfo> memberList;

    /**
     * cellSize and isPremium are also left out of writeToParcel, so after a parcel round trip they
     * read 0 and null.
     */
    @SerializedName("cellSize")
    public int cellSize;

    @SerializedName("isPremium")
    public String isPremium;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(member);
        parcel.writeString(status);
        parcel.writeString(kinxImgUrl);
        parcel.writeInt(memberCount);
        parcel.writeString(registDate);
        parcel.writeLong(id);
        parcel.writeString(distance);
        parcel.writeString(address);
        parcel.writeString(description);
        parcel.writeString(userId);
        parcel.writeString(name);
        parcel.writeString(longitude);
        parcel.writeString(latitude);
        parcel.writeInt(memberLimit);
        parcel.writeString(imageThumbnailUrl);
        parcel.writeString(imageUrl);
        parcel.writeString(memberType);
        parcel.writeString(imageId);
        parcel.writeString(categoryName);
        parcel.writeInt(categoryId);
        parcel.writeInt(commentCount);
        // The boolean is written as a one-element array, so the reader must pass an array of
        // length 1 or the read fails.
        parcel.writeBooleanArray(new boolean[]{isOwner});
        parcel.writeString(opentalkRoomId);
        parcel.writeString(jiverChatUrl);
        parcel.writeString(velmerenRoomId);
        parcel.writeString(applyQuestion);
        parcel.writeString(isMeetup);
        parcel.writeString(isValid);
    }

    /**
     * Used by CREATOR to rebuild an instance; reads must mirror writeToParcel's order. For
     * example, id is the sixth value, a long read right after the registDate string.
     */
    public ClubInfo(Parcel parcel) {
        this.member = parcel.readString();
        this.status = parcel.readString();
        this.kinxImgUrl = parcel.readString();
        this.memberCount = parcel.readInt();
        this.registDate = parcel.readString();
        this.id = parcel.readLong();
        this.distance = parcel.readString();
        this.address = parcel.readString();
        this.description = parcel.readString();
        this.userId = parcel.readString();
        this.name = parcel.readString();
        this.longitude = parcel.readString();
        this.latitude = parcel.readString();
        this.memberLimit = parcel.readInt();
        this.imageThumbnailUrl = parcel.readString();
        this.imageUrl = parcel.readString();
        this.memberType = parcel.readString();
        this.imageId = parcel.readString();
        this.categoryName = parcel.readString();
        this.categoryId = parcel.readInt();
        this.commentCount = parcel.readInt();
        boolean[] booleans = new boolean[1];
        parcel.readBooleanArray(booleans);
        this.isOwner = booleans[0];
        this.opentalkRoomId = parcel.readString();
        this.jiverChatUrl = parcel.readString();
        this.velmerenRoomId = parcel.readString();
        this.applyQuestion = parcel.readString();
        this.isMeetup = parcel.readString();
        this.isValid = parcel.readString();
    }

    /**
     * Java supplies no default constructor once the Parcel constructor exists, so this one is
     * declared explicitly. Gson uses it, which is why field initializers such as id = -1 apply.
     */
    public ClubInfo() {
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild an instance and
     * newArray to size typed arrays, whose slots start null.
     */
    public static final Creator<ClubInfo> CREATOR = new Creator<ClubInfo>() {
        @Override
        public ClubInfo createFromParcel(Parcel parcel) {
            return new ClubInfo(parcel);
        }

        @Override
        public ClubInfo[] newArray(int i) {
            return new ClubInfo[i];
        }
    };
}
