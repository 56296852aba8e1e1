package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ShopBuySubsActivity's state, shared with its subscription dialogs: the loading flag, the
 * subscription items, the verified purchase and the error, and the store's items by code that
 * the dialogs read.
 */
public final class SubscriptionViewModel extends ViewModel {
    public final MutableLiveData isLoading = new MutableLiveData();
    public final MutableLiveData subsItemList = new MutableLiveData();
    public final MutableLiveData purchaseResult = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData itemMap = new MutableLiveData();
}
