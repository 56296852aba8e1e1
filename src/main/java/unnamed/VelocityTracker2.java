package unnamed;

import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.ItemGroup;
import emotion.onekm.model.store.ItemStoreJsonHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The store list for SubscriptionViewModel (kind 4): its items go to itemMap by item id and the
 * groups to subsItemList, which opens the subscription dialog; an error answer goes to
 * errorMessage. Either way the loading flag is cleared.
 */
public final class VelocityTracker2 implements ApiCallback {
    public final Object target;
    public final byte kind;

    public VelocityTracker2(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        SubscriptionViewModel viewModel = (SubscriptionViewModel) target;
        ItemStoreJsonHandler handler = new ItemStoreJsonHandler((list, sendCount) -> {
            HashMap<Integer, Item> items = new HashMap<>();
            for (ItemGroup group : list) {
                for (Item item : group.getList()) {
                    // A key that is not a number is left out.
                    try {
                        items.put(Integer.parseInt(item.key), item);
                    } catch (NumberFormatException e) {
                        // no item id
                    }
                }
            }
            viewModel.itemMap.postValue(items);
            viewModel.subsItemList.postValue(new ArrayList<>(list));
        });
        if (handler.parse((String) response)) {
            ErrorInfo errorInfo = handler.getErrorInfo();
            viewModel.errorMessage.postValue(errorInfo != null ? errorInfo.description : null);
        }
        viewModel.isLoading.postValue(Boolean.FALSE);
    }

    @Override
    public void onException(int code, Exception exception) {
        ((SubscriptionViewModel) target).isLoading.postValue(Boolean.FALSE);
    }
}
