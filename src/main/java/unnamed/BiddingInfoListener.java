package unnamed;

import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.ItemBiddingInfo;

/** Hands parsed bidding info to the view model and ends its loading state. */
public final class BiddingInfoListener implements BiddingInfoJsonListener {
    public final BiddingViewModel viewModel;

    public BiddingInfoListener(BiddingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(ItemBiddingInfo info) {
        viewModel.biddingInfo.postValue(info);
        viewModel.loading.postValue(Boolean.FALSE);
    }
}
