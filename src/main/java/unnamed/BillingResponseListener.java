/*
 * Receives Play Billing query callbacks for a BlockUserActivity and hands the results to its UI
 * thread. The product details callback looks for the product whose id equals the activity's
 * productId, builds billing flow params for that single product and posts a TaskRunnable2 with
 * type 15. The purchases callback posts a PurchasesUiRunnable carrying the purchase list, with
 * type 0 when this listener's type is 0 and 1 otherwise.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import emotion.onekm.ui.login.BlockUserActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class BillingResponseListener implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final byte type;
    /**
     * The activity supplies productId and the thread on which results are posted.
     */
    public final BlockUserActivity activity;

    public BillingResponseListener(BlockUserActivity blockUserActivity, byte b) {
        this.type = b;
        this.activity = blockUserActivity;
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        BlockUserActivity blockUserActivity = this.activity;
        try {
            // Any exception here, including one from a missing product list, is recorded to
            // Crashlytics instead of being thrown.
            Iterator<ProductDetails> it = queryProductDetailsResult.getProductDetailsList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return;
                }
                ProductDetails next = it.next();
                // The first product with a matching id wins; if none matches, the loop ends and
                // nothing is posted.
                if (next.getProductId().equals(blockUserActivity.productId)) {
                    // The flow params list holds exactly this one product.
                    List<BillingFlowParams.ProductDetailsParams> paramsList = Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(next).build());
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList).build();
                    // runOnUiThread runs the runnable on the activity's main thread, whichever
                    // thread delivered this callback.
                    blockUserActivity.runOnUiThread(new TaskRunnable2(blockUserActivity, flowParams, (byte) 15));
                    return;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // The type only changes the byte passed to PurchasesUiRunnable; both branches forward the
        // same list.
        switch (this.type) {
            case 0:
                BlockUserActivity blockUserActivity = this.activity;
                blockUserActivity.runOnUiThread(new PurchasesUiRunnable(blockUserActivity, list, (byte) 0));
                return;
            default:
                BlockUserActivity blockUserActivity2 = this.activity;
                blockUserActivity2.runOnUiThread(new PurchasesUiRunnable(blockUserActivity2, list, (byte) 1));
                return;
        }
    }
}
