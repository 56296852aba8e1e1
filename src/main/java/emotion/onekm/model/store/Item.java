/*
 * Store item model that gson fills from item JSON and Android passes between components as a
 * Parcelable. The integer constants are item ids, which ItemApiManager.getItemName compares
 * against. The TYPE_ constants mark a row's kind in type. writeToParcel and the Parcel constructor
 * move the same thirteen fields in the same order. Every other field comes back from a parcel at
 * its default; type, for example, returns as TYPE_ITEM and priceName as null.
 */
package emotion.onekm.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Item implements Parcelable {
    /**
     * Item id constants; getItemName names only some of them and returns Unknown for the rest.
     */
    public static final int VISIT_VIEW = + 0x20000002;
    public static final int TELEPORT_IN_VIEW = + 0x20000007;
    public static final int TELEPORT_OUT_VIEW = + 0x20000006;
    /**
     * POINT_VIEW is 0, and getItemName sends it down its default branch.
     */
    public static final int POINT_VIEW = 0;
    public static final int TODAY_PHOTO = + 0x10000001;
    public static final int CLUB_TODAY = + 0x20000108;
    public static final int TALK_PREMIUM_24HR = + 0x20000103;
    public static final int CHAT_GOOD_RESPONSE = + 0x20000012;
    public static final int CHAT_GOOD_RESPONSE_7 = + 0x20000013;
    public static final int FAV_VIEW = + 0x20000001;
    public static final int CLUB_ADD_ONE = + 0x20000116;
    public static final int CLUB_SUBSCRIPTION_MONTH = + 0x2000018D;
    public static final int CLUB_SUBSCRIPTION_YEAR = + 0x2000018E;
    public static final int CHAT_REFILL_HUNDRED = + 0x20000121;
    public static final int CHAT_REFILL_ONE = + 0x20000122;
    public static final int VISIT_VIEW_30 = + 0x20000102;
    public static final int VISIT_VIEW_SUBS_30DAY = + 0x20000189;
    public static final int CHAT_REFILL_TEN = + 0x20000186;
    public static final int LOCATION_TELEPORTATION_7 = + 0x20000014;
    public static final int LOCATION_TELEPORTATION_30 = + 0x20000015;
    public static final int BOARDING_SUBS_VIP = + 0x20000127;
    public static final int BOARDING_SUBS_VIP_30_DAYS_FREE = + 0x20000128;


    /**
     * Row kinds held in type. type starts as TYPE_ITEM and is never parcelled.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_POINT = 2;

    /**
     * 아이템 아이디
     */
    @SerializedName("itemId")
    public String key;

    /**
     * 종류
     */
    public int type = TYPE_ITEM;

    /**
     * 아이템 이름
     */
    @SerializedName("name")
    public String name;

    /**
     * 아이템 설명 간략
     */
    @SerializedName("desc")
    public String info;

    /**
     * 아이템 설명 자세히
     */
    @SerializedName("detail")
    public String detail;

    /**
     * 아이템 사용 기간
     */
    @SerializedName("time")
    public String time;

    /**
     * 아이템 가격
     */
    @SerializedName("price")
    public int price;

    /**
     * 구매여부
     */
    @SerializedName("isPurchase")
    public int isPurchase;

    /**
     * 사용여부
     */
    @SerializedName("isUse")
    public int isUse;

    /**
     * The JSON key _enabledLocationId is stored in setLocId.
     */
    @SerializedName("_enabledLocationId")
    public String setLocId;

    /**
     * 상태 메시지
     */
    @SerializedName("statusMessage")
    public String statusMessage;


    /**
     * Kept as a string, unlike the int flags isPurchase and isUse.
     */
    @SerializedName("isValid")
    public String isValid;

    /**
     * priceName, priceType, priceUnit and type carry no SerializedName and are not parcelled.
     */
    public String priceName;

    public String priceType;

    public int priceUnit;

    /**
     * timestamp and remainingCount start at 0 and keep that value when the JSON lacks them.
     */
    @SerializedName("timestamp")
    public long timestamp = 0;

    @SerializedName("remainingCount")
    public int remainingCount = 0;

    /**
     * talkLimitCount, ribbon and hintText come from JSON but are not parcelled.
     */
    @SerializedName("talkLimitCount")
    public int talkLimitCount;


    @SerializedName("ribbonId")
    public String ribbon;


    @SerializedName("hintText")
    public String hintText;

    /**
     * Reads fields in exactly writeToParcel's order. A change to one of the two methods must be
     * mirrored in the other, or later fields read the wrong values.
     */
    private Item(Parcel in) {
        key = in.readString();
        name = in.readString();
        info = in.readString();
        detail = in.readString();
        time = in.readString();
        price = in.readInt();
        isPurchase = in.readInt();
        isUse = in.readInt();
        setLocId = in.readString();
        statusMessage = in.readString();
        isValid = in.readString();
        timestamp = in.readLong();
        remainingCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeString(detail);
        dest.writeString(time);
        dest.writeInt(price);
        dest.writeInt(isPurchase);
        dest.writeInt(isUse);
        dest.writeString(setLocId);
        dest.writeString(statusMessage);
        dest.writeString(isValid);
        dest.writeLong(timestamp);
        dest.writeInt(remainingCount);
    }

    /**
     * Parcelable requires this creator; it rebuilds each Item through the private Parcel
     * constructor.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /**
     * Gives gson a no-argument constructor, so field initializers such as type and timestamp take
     * effect.
     */
    public Item() {
    }

    /**
     * Creates an item known only by its key; every other field keeps its default.
     */
    public Item(String key) {
        this.key = key;
    }

}
