package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import emotion.onekm.ui.login.BlockUserActivity;

import java.util.Collections;
import java.util.List;

/**
 * Runs on the UI thread with the block screen's owned in-app purchases. An owned purchase of the
 * screen's unblock product is sent for reactivation. Otherwise kind 1 (the buy button's check)
 * asks for the product's details, whose answer starts the purchase flow; kind 0 stops there.
 */
public final class PurchasesUiRunnable implements Runnable {
    public final BlockUserActivity activity;
    public final List purchases;
    public final byte kind;

    public PurchasesUiRunnable(BlockUserActivity activity, List purchases, byte kind) {
        this.activity = activity;
        this.purchases = purchases;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (purchases != null) {
            for (Object item : purchases) {
                Purchase purchase = (Purchase) item;
                if (purchase.getProducts().contains(activity.productId)) {
                    activity.reactivatePurchase(purchase);
                    return;
                }
            }
        }
        if (kind == 0) {
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(activity.productId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        activity.getBillingClient().queryProductDetailsAsync(params, new BillingResponseListener(activity, (byte) 1));
    }
}
