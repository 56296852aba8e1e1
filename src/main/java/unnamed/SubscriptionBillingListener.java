/*
 * Billing callbacks for a BoardingSubsActivity. On product details it looks for one fixed product
 * ID, builds billing flow parameters from that product's first subscription offer, and posts them
 * to the activity's UI thread. Any exception along the way is recorded with FirebaseCrashlytics
 * rather than thrown. On purchases it posts the list to the UI thread in a PurchasesRunnable whose
 * kind depends on mode.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import emotion.onekm.ui.promotion.boardingsubscription.BoardingSubsActivity;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class SubscriptionBillingListener implements PurchasesResponseListener, ProductDetailsResponseListener {
    public final byte mode;
    public final BoardingSubsActivity activity;

    public SubscriptionBillingListener(BoardingSubsActivity boardingSubsActivity, byte b) {
        this.mode = b;
        this.activity = boardingSubsActivity;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        BoardingSubsActivity owner = this.activity;
        int value = BoardingSubsActivity.DEFAULT_VALUE;
        try {
            // A null product list throws inside the try and is reported to FirebaseCrashlytics instead
            // of propagating.
            List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();

            for (ProductDetails productDetails : productDetailsList) {
                // Every product with this ID posts its own task, so a duplicate in the list posts
                // twice.
                if (productDetails.getProductId().equals("kr.co.emotion.onekm.vip.1m.prom")) {
                    List<ProductDetails.SubscriptionOfferDetails> subOfferList = productDetails.getSubscriptionOfferDetails();
                    // Only the first offer is used. A null or empty offer list throws here and
                    // lands in the catch, which also ends the loop, so that product and any after
                    // it post nothing.
                    String str = subOfferList.get(0).getOfferToken();

                    // 구독일 경우 오퍼토큰 필요
                    BillingFlowParams.ProductDetailsParams productDetailsParams =
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(str)
                                    .build();
                    ImmutableList productDetailsParamsList = ImmutableList.of(productDetailsParams);

                    BillingFlowParams billingFlowParams =
                            BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build();
                    owner.runOnUiThread(new TaskRunnable2(owner, billingFlowParams, (byte) 17));
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Mode 0 posts PurchasesRunnable kind 0 and any other mode posts kind 1. The purchases list is
     * passed on as received, without consulting billingResult.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        switch (mode) {
            case 0: {
                BoardingSubsActivity owner = this.activity;
                int value = BoardingSubsActivity.DEFAULT_VALUE;
                owner.runOnUiThread(new PurchasesRunnable(owner, purchases, (byte) 0));
                break;
            }
            default: {
                BoardingSubsActivity owner = this.activity;
                int value = BoardingSubsActivity.DEFAULT_VALUE;
                owner.runOnUiThread(new PurchasesRunnable(owner, purchases, (byte) 1));
                break;
            }
        }
    }
}
