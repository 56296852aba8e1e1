/*
 * One store category as gson reads it: a category id compared against the CATEGORY_ constants, a
 * description and its items. get returns null for an out-of-range position instead of throwing.
 * size counts whatever list is currently set.
 */
package emotion.onekm.model.store;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemGroup {

    @SerializedName("categoryId")
    public int categoryId;

    public static final int CATEGORY_TODAY = 1;
    public static final int CATEGORY_CHANNEL = 2;
    public static final int CATEGORY_STICKER = 3;
    public static final int CATEGORY_VIEW_FREE = 4;
    public static final int CATEGORY_CHAT = 5;
    public static final int CATEGORY_VIP_SUBS = 6;
    public static final int CATEGORY_CHAT_REFILL = 7;
    public static final int CATEGORY_CLUB = 8;

    @SerializedName("desc")
    public String desc;

    /**
     * Starts empty, so size and get work before any items arrive.
     */
    @SerializedName("items")
    List<Item> items = new ArrayList<>();

    public ItemGroup() {
    }

    /**
     * With 3 items, for example, get(3) and get(-1) both return null.
     */
    public Item get(int position) {
        if (position >= 0 && position < size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public List<Item> getList() {
        return items;
    }

    /**
     * Replaces the list by reference, without copying it.
     */
    public void setList(List<Item> items) {
        this.items = items;
    }

    public int size() {
        return items.size();
    }

}
