/*
 * Parses the item store response. After the base parse, result.groups is turned into item groups
 * by Gson and scanned for a talk limit. The first group gets a header row, the category 5 group is
 * dropped, and the list and limit go to the listener. The base class's error flag is returned.
 */
package emotion.onekm.model.store;

import java.util.ArrayList;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonIOException;
import unnamed.ChatMessageData;

public class ItemStoreJsonHandler extends ErrorAlertable {

    ItemStoreJsonListener itemStoreJsonListener;

    public ItemStoreJsonHandler(ItemStoreJsonListener listener) {
        itemStoreJsonListener = listener;
    }

    @Override
    public boolean parse(String json) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(json);
        if (!checkJsonObject(root) || isError) return isError;

        ChatMessageData _result = root.asObject().get("result");
        if (!checkJsonObject(_result)) return isError;

        ChatMessageData _groups = _result.asObject().get("groups");
        if (!checkJsonObject(_groups)) return isError;

        ArrayList<ItemGroup> list = new ArrayList<>();
        ItemGroupList itemGroupList = gson.fromJson(_groups, ItemGroupList.class);
        list.addAll(itemGroupList.getList());


        boolean skip = true;
        // Stays -1 when no item name contains "Talk", including an empty group list; when several
        // items match, the last one scanned wins.
        int talkLimitCount = -1;
        for (ItemGroup itemGroup : list) {
            for (Item item : itemGroup.items) {

                if (item.name.contains("Talk")) {
                    talkLimitCount = item.talkLimitCount;
                }
            }
            /**
             * 헤더
             */
            if (skip) {
                // Only the first group gets the header, with type 2 and key "0", at index 0. It is
                // added after that group's items were scanned, so it is never tested for "Talk".
                skip = false;
                Item header = new Item();
                header.type = 2;
                header.key = "0";
                itemGroup.items.add(0, header);
            }
        }

        for (ItemGroup itemGroup : list) {
            if (itemGroup.categoryId == 5) {
                list.remove(itemGroup);
                // Stops at the first match. Removing from the list and then iterating on would
                // throw ConcurrentModificationException.
                break;
            }
        }
        itemStoreJsonListener.call(list, talkLimitCount);

        return isError;
    }
}
