package unnamed;

import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.ItemGroup;
import emotion.onekm.model.store.ItemStoreJsonListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The store list as ShopBuyItemViewModel takes it: every item of every group by its key, posted to
 * itemList (the header rows, key "0", included).
 */
public final class StoreItemListener implements ItemStoreJsonListener {
    public final ShopBuyItemViewModel viewModel;

    public StoreItemListener(ShopBuyItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(ArrayList<ItemGroup> list, int sendCount) {
        HashMap<String, Item> items = new HashMap<>();
        for (ItemGroup group : list) {
            for (Item item : group.getList()) {
                items.put(item.key, item);
            }
        }
        viewModel.itemList.postValue(items);
    }
}
