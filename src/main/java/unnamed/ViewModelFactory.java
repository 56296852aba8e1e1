package unnamed;

import emotion.onekm.model.store.Item;
import emotion.onekm.ui.shop.ShopBuyItemActivity;

/**
 * A screen and the kind of work done for it, handed to the helpers that act for that screen: the
 * splash's connection error dialog (kind 7, DispatchRunnable), the buy item screen (2), the GIF
 * search (5, CallbackAdapter3), and the face talk signaling requests (3), whose answers the
 * screen does not read.
 */
public final class ViewModelFactory implements ApiCallback {
    public final Object activity;
    public final byte kind;

    public ViewModelFactory(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The buy item screen's sheets (kind 2) hand it the item picked in their rows; it becomes the
     * screen's selected item, which the screen observes.
     */
    public void selectItem(Item item) {
        ShopBuyItemActivity screen = (ShopBuyItemActivity) activity;
        ((ShopBuyItemViewModel) screen.viewModelLazy.getValue()).selectedItem.setValue(item);
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
