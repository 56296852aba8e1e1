package emotion.onekm.model.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.JsonField;

/**
 * 클럽 정보
 */
public class ClubInfo implements Cloneable, Parcelable {

    @JsonField("member")
    public String member;

    @JsonField("status")
    public String status;

    @JsonField("kinxImgUrl")
    public String kinxImgUrl;

    @JsonField("memberCount")
    public int memberCount;

    @JsonField("registDate")
    public String registDate;

    /**
     * Defaults to -1 rather than 0 until JSON or a parcel sets it.
     */
    @JsonField("id")
    public long id = -1;

    @JsonField("distance")
    public String distance;

    @JsonField("address")
    public String address;

    @JsonField("description")
    public String description;

    @JsonField("userId")
    public String userId;

    @JsonField("name")
    public String name;

    @JsonField("longitude")
    public String longitude;

    @JsonField("latitude")
    public String latitude;

    @JsonField("memberLimit")
    public int memberLimit;

    @JsonField("imageThumbnailUrl")
    public String imageThumbnailUrl;

    @JsonField("imageUrl")
    public String imageUrl;

    @JsonField("memberType")
    public String memberType;

    @JsonField("imageId")
    public String imageId;

    @JsonField("categoryName")
    public String categoryName;

    @JsonField("categoryId")
    public int categoryId;

    /**
     * 클럽 전체 댓글 수
     */
    @JsonField("commentCount")
    public int commentCount;

    @JsonField("isOwner")
    public boolean isOwner;

    /**
     * 클럽 채팅방 ID
     */
    @JsonField("opentalkRoomId")
    public String opentalkRoomId;

    /**
     * OpenChat Direct URL
     */
    @JsonField("jiverChatUrl")
    public String jiverChatUrl;

    /**
     * 클럽 화상 미팅 채널 ID
     */
    @JsonField("velmerenRoomId")
    public String velmerenRoomId;

    @JsonField("applyQuestion")
    public String applyQuestion;

    @JsonField("isMeetup")
    public String isMeetup;

    @JsonField("isValid")
    public String isValid;


    /**
     * title, subTitle, listType and memberList have no JsonField key and are not written to the
     * parcel, so they are lost across a parcel round trip.
     */
    public String title;

    public String subTitle;

    public String listType;

    public ArrayList<ClubMemberInfo> memberList;

    /**
     * cellSize and isPremium are read from JSON but are also left out of the parcel.
     */
    @JsonField("cellSize")
    public int cellSize;

    @JsonField("isPremium")
    public String isPremium;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads are positional, so this order must match the parcel constructor exactly; adding or
     * moving a field on one side shifts every later value.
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
        // isOwner goes as a one-element boolean array; the constructor reads it back into an array
        // of the same length.
        parcel.writeBooleanArray(new boolean[]{isOwner});
        parcel.writeString(opentalkRoomId);
        parcel.writeString(jiverChatUrl);
        parcel.writeString(velmerenRoomId);
        parcel.writeString(applyQuestion);
        parcel.writeString(isMeetup);
        parcel.writeString(isValid);
    }

    /**
     * Rebuilds from a parcel written by writeToParcel, in the same order.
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
     * Leaves every field at its default, with id at -1.
     */
    public ClubInfo() {
    }

    /**
     * Required by Parcelable so Android can recreate a ClubInfo from a parcel.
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
