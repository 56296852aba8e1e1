package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of a bidding item's screen: whether its bidding info is loading, and the last answer
 * (the ItemBiddingInfo, or the handler that holds the server's error).
 */
public final class BiddingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Object> biddingInfo = new MutableLiveData<>();
}
