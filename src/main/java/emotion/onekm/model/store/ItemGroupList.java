/*
 * Treats a list of ItemGroups as one flat run of items. size sums the group sizes, and get walks
 * the groups to find the item at a flat position.
 */
package emotion.onekm.model.store;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ItemGroupList {

    @SerializedName("items")
    List<ItemGroup> items = new ArrayList<>();

    public ItemGroupList() {
    }

    public void clear() {
        items.clear();
    }
    /**
     * With groups of sizes 2 and 3, position 3 passes the first group (3 - 2 = 1) and returns item
     * 1 of the second group. Position 5 fails the range check and returns null.
     */
    public Item get(int position) {
        if (position >= 0 && position < size()) {
            for (ItemGroup list : items) {
                int size = list.size();
                if (position < size) {
                    return list.get(position);
                }
                // position relative to the next group
                position -= size;
            }
        }
        return null;
    }

    public List<ItemGroup> getList() {
        return items;
    }

    /**
     * Recounted on every call, so each get walks the groups once for the range check and again to
     * find the item.
     */
    public int size() {
        int size = 0;
        for (ItemGroup list : items) {
            size += list.size();
        }
        return size;
    }
}
