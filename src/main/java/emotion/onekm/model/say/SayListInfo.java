/*
 * Holds one paged list of say items together with the cursors and filters sent with list requests,
 * and carries them between Android components as a Parcelable. The single-item add methods skip
 * null and any item whose sayId is already present, while addAll appends without that check.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. limit,
 * userName, userId and lensItemId are not part of the parcel.
 */
package emotion.onekm.model.say;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SayListInfo implements Parcelable {
    public static final int SAY_MENU_USER_SAY = 6;
    /**
     * This is the default request limit and also the cap that sayCheck applies to one batch.
     */
    public static final int SAY_PAGE_SIZE = 30;

    public boolean isLoaded;
    @SerializedName("lensPurchased")
    public String lensPurchased;
    @SerializedName("itemId")
    public int lensItemId;
    public int menuIndex;
    public String orderId;
    @SerializedName("sinceId")
    public String sinceSayId;
    public String userName;
    public String userId;
    @SerializedName("untilId")
    public String untilSayId;
    public int limit;

    @SerializedName("items")
    private ArrayList<SayInfo> itemList = new ArrayList<SayInfo>();
    private boolean hasReadMore;

    /**
     * The cursors and filters start as empty strings rather than null.
     */
    public SayListInfo() {
        limit = SAY_PAGE_SIZE;
        untilSayId = "";
        sinceSayId = "";
        orderId = "";
        lensPurchased = "";
    }

    public SayListInfo(int menuIndex) {
        this();
        this.menuIndex = menuIndex;
    }

    public void add(SayInfo info) {
        // hasItem scans the whole list, so each add costs time linear in the list size, and a
        // duplicate sayId is dropped without notice.
        if (info != null && !hasItem(info.sayId)) {
            itemList.add(info);
        }
    }

    public void add(int index, SayInfo info) {
        if (info != null && !hasItem(info.sayId)) {
            // This follows ArrayList index rules, so an out-of-range index throws, but only when
            // the item passes the null and duplicate checks.
            itemList.add(index, info);
        }
    }

    public void addAll(ArrayList<SayInfo> items) {
        // This skips the null and duplicate filtering that both add methods apply.
        itemList.addAll(items);
    }

    public void clear() {
        itemList.clear();
    }

    public SayInfo get(int position) {
        // Any exception, including one from a negative or too-large position, becomes null, so
        // callers check for null instead of comparing against size.
        try {
            return itemList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public SayInfo get(String sayId) {
        for (SayInfo s : itemList) {
            // The first match wins, and every stored item needs a non-null sayId for this
            // comparison.
            if (s.sayId.equals(sayId)) {
                return s;
            }
        }
        return null;
    }

    public SayInfo getFirst() {
        if (itemList.size() > 0) {
            return itemList.get(0);
        }
        return null;
    }

    public SayInfo getLast() {
        if (itemList.size() > 0) {
            return itemList.get(itemList.size() - 1);
        }
        return null;
    }

    public ArrayList<SayInfo> getList() {
        // Returns the backing list itself, so a caller's changes to it affect this object.
        return itemList;
    }

    public boolean hasItem(String sayId) {
        for (SayInfo sayInfo : itemList) {
            if (sayInfo.sayId.equals(sayId)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasReadMore() {
        return hasReadMore;
    }

    public boolean remove(SayInfo info) {
        // Matches through SayInfo.equals and removes only the first equal element.
        return itemList.remove(info);
    }

    public void remove(String sayId) {
        SayInfo info = get(sayId);
        if (info != null) {
            remove(info);
        }
    }

    // Fills the given list with at most one page of items and updates whether more can be read.
    private void sayCheck(SayListInfo sayListInfo, ArrayList<SayInfo> sayList) {
        // Worked cases: with isLoaded true and 45 items, the list is not cleared, hasReadMore
        // stays true, and the first 30 items are appended. With isLoaded false and 10 items, the
        // list is cleared, hasReadMore becomes false, and 10 are added. An empty batch always
        // clears the list and sets hasReadMore false.
        sayListInfo.hasReadMore = true;
        if ((!isLoaded && (sayList.size() > 0)) || (sayList.size() == 0)) {
            sayListInfo.clear();
        }
        if (sayList.size() < SAY_PAGE_SIZE) {
            sayListInfo.hasReadMore = false;
        }
        if (sayList.size() > SAY_PAGE_SIZE) {
            // The subList view is copied so that the stored items do not depend on the caller's
            // list.
            sayListInfo.addAll(new ArrayList<SayInfo>(sayList.subList(0, SAY_PAGE_SIZE)));
        } else {
            sayListInfo.addAll(sayList);
        }
    }

    public int size() {
        return itemList.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(menuIndex);

        dest.writeString(untilSayId);
        dest.writeString(sinceSayId);
        dest.writeString(orderId);
        dest.writeTypedList(itemList);
        // Booleans travel as 1 or 0 and are read back as any non-zero value.
        dest.writeInt(isLoaded ? 1 : 0);
        dest.writeInt(hasReadMore ? 1 : 0);

        dest.writeString(lensPurchased);

    }

    public static final Parcelable.Creator<SayListInfo> CREATOR = new Parcelable.Creator<SayListInfo>() {

        @Override
        public SayListInfo createFromParcel(Parcel in) {
            return new SayListInfo(in);
        }

        @Override
        public SayListInfo[] newArray(int size) {
            return new SayListInfo[size];
        }
    };

    /**
     * This constructor does not call this(), so limit is left at zero, while the field initializer
     * still creates itemList.
     */
    private SayListInfo(Parcel in) {

        menuIndex = in.readInt();

        untilSayId = in.readString();
        sinceSayId = in.readString();
        orderId = in.readString();
        // Fills the list that the field initializer already created, using SayInfo.CREATOR for
        // each element.
        in.readTypedList(itemList, SayInfo.CREATOR);
        isLoaded = (in.readInt() != 0);
        hasReadMore = (in.readInt() != 0);

        lensPurchased = in.readString();
    }
}
