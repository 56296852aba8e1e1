package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.ItemGroup;
import emotion.onekm.model.store.ItemStoreJsonHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The store list for SubscriptionViewModel (kind 4): its items go to itemMap by item id and the
 * groups to subsItemList, which opens the subscription dialog; an error answer goes to
 * errorMessage. Either way the loading flag is cleared.
 * Kind 6 is ToolbarBackedActionBar's menu builder callback: a menu mode change tells the window
 * callback that the action bar panel closed or, when it may be shown, opened.
 */
public final class VelocityTracker2 implements ApiCallback, MenuBuilder.Callback {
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

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarBackedActionBar actionBar = (ToolbarBackedActionBar) target;
        if (actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(108, menu);
        } else if (actionBar.windowCallback.onPreparePanel(0, null, menu)) {
            actionBar.windowCallback.onMenuOpened(108, menu);
        }
    }
}
