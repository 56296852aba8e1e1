/*
 * Receives either an item's bidding info or its payment info from the store's JSON loaders. It
 * writes the value into the matching observable on the shared StoreViewModel, then clears that
 * model's loading flag, so both results end a load the same way.
 */
package unnamed;

import emotion.onekm.model.store.BiddingInfoJsonListener;
import emotion.onekm.model.store.ItemBiddingInfo;
import emotion.onekm.model.store.PaymentInfo;
import emotion.onekm.model.store.PaymentJsonListener;

public final class BiddingPaymentListener implements PaymentJsonListener, BiddingInfoJsonListener {
    /**
     * Shared view model that both callbacks write into, so one instance can serve the bidding
     * request and the payment request.
     */
    public final StoreViewModel target;

    public BiddingPaymentListener(StoreViewModel storeViewModel) {
        this.target = storeViewModel;
    }

    @Override // emotion.onekm.model.store.BiddingInfoJsonListener
    public void call(ItemBiddingInfo itemBiddingInfo) {
        this.target.biddingInfo.update(itemBiddingInfo);
        this.target.loading.update(Boolean.FALSE);
    }

    @Override // emotion.onekm.model.store.PaymentJsonListener
    public void call(PaymentInfo paymentInfo) {
        this.target.paymentInfo.update(paymentInfo);
        this.target.loading.update(Boolean.FALSE);
    }
}
