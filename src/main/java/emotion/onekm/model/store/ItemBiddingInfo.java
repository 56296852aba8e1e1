/*
 * Bidding view model for one store item. Gson fills the item info, purchase and point fields,
 * bidding pages, and club and time fields from a result object. As a Parcelable it carries only
 * itemInfo and four ints: isPurchased, pointRefund, pointLeft and pointMinimum. The biddings, club
 * list, isUse, confirm, talkRateMessage and time fields are lost when unparcelled.
 */
package emotion.onekm.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemBiddingInfo implements Parcelable {
    /**
     * 아이템 정보
     */
    @SerializedName("info")
    public Item itemInfo;

    /**
     * 결제여부
     */
    @SerializedName("isPurchased")
    public int isPurchased;

    /**
     * 아이템 환불 잔여 포인트
     */
    @SerializedName("pointRefund")
    public int pointRefund;

    /**
     * 잔여 포인트
     */
    @SerializedName("pointLeft")
    public int pointLeft;

    /**
     * 신청포인트
     */
    @SerializedName("pointMinimum")
    public int pointMinimum;

    @SerializedName("biddings")
    public List<BiddingInfo> biddings;


    @SerializedName("isUse")
    public int isUse;
    @SerializedName("confirm")
    public String confirm;

    @SerializedName("talkRateMessage")
    public String talkRateMessage;

    // 입찰가능한 사용자가 보유한 클럽 목록
    public List<ClubInfoBidding> biddableClubInfoList;
    /**
     * None of these fields has a SerializedName, so gson matches them by their Java names.
     */
    public class ClubInfoBidding {
        public String name;
        public int id;
        public String imageThumbnailUrl;
        public int biddingCount;
        public String memberType;
        public int userId;
    }
    // 입찰서버 현재시간
    public String biddingCurrentTime;
    /**
     * biddingClubCount, biddingCount and biddingEndTime also rely on gson's matching by Java name.
     */
    public int biddingClubCount;
    public int biddingCount;
    public String biddingEndTime;



    /**
     * Reads in writeToParcel's order: first itemInfo, through Item's class loader, then the four
     * ints.
     */
    private ItemBiddingInfo(Parcel in) {
        itemInfo = in.readParcelable(Item.class.getClassLoader());
       isPurchased = in.readInt();
        pointRefund = in.readInt();
        pointLeft = in.readInt();
        pointMinimum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Item is written with flags 0, whatever the outer flags are.
        dest.writeParcelable(itemInfo, 0);
        dest.writeInt(isPurchased);
        dest.writeInt(pointRefund);
        dest.writeInt(pointLeft);
        dest.writeInt(pointMinimum);
    }

    /**
     * Rebuilds each object through the private Parcel constructor, so fields that are not
     * parcelled stay null or 0.
     */
    public static final Creator<ItemBiddingInfo> CREATOR = new Creator<ItemBiddingInfo>() {
        @Override
        public ItemBiddingInfo createFromParcel(Parcel in) {
            return new ItemBiddingInfo(in);
        }

        @Override
        public ItemBiddingInfo[] newArray(int size) {
            return new ItemBiddingInfo[size];
        }
    };
}
