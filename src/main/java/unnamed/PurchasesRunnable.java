package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

import java.util.Collections;
import java.util.List;

/**
 * Runs on the UI thread with the boarding offer's owned subscriptions (SubscriptionBillingListener).
 * An owned offer subscription is sent for verification (TaskRunnable2 kind 16). Otherwise kind 1
 * (the buy button) asks for the offer's details, whose answer starts the purchase flow; kind 0
 * stops there.
 */
public final class PurchasesRunnable implements Runnable {
    public final BoardingSubsActivity activity;
    public final List purchases;
    public final byte kind;

    public PurchasesRunnable(BoardingSubsActivity activity, List purchases, byte kind) {
        this.activity = activity;
        this.purchases = purchases;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                if (purchase.getProducts().contains("kr.co.emotion.onekm.vip.1m.prom")) {
                    new TaskRunnable2(activity, purchase, (byte) 16).run();
                    return;
                }
            }
        }
        if (kind == 0) {
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("kr.co.emotion.onekm.vip.1m.prom")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()))
                .build();
        activity.getBillingClient().queryProductDetailsAsync(params, new SubscriptionBillingListener(activity, kind));
    }
}
