package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ShopBuyItemActivity's state, observed in this order: the loading flag, the store's items by key
 * (StoreItemListener), the store request's error (CallbackDispatcher kind 7), the selected item,
 * and the purchase's results and failures.
 */
public final class ShopBuyItemViewModel extends ViewModel {
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData itemList = new MutableLiveData();
    public final MutableLiveData pointInfo = new MutableLiveData();
    public final MutableLiveData selectedItem = new MutableLiveData();
    public final MutableLiveData purchaseResult = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData dialogInfo = new MutableLiveData();

    /**
     * Loads the store list again for the user; the answer comes to CallbackDispatcher kind 7.
     */
    public final void refresh(String userId) {
        isLoading.setValue(Boolean.TRUE);
        AppUtil.getStoreList(userId, new CallbackDispatcher(this, (byte) 7));
    }
}
