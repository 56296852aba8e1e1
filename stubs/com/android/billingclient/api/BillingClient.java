// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing; no served version
// fits the code, which takes product details both as a list and as a QueryProductDetailsResult).
// A billing service is not rebuilt: this store answers unpaid. It connects, knows no products and
// no purchases, and a purchase flow buys nothing. Only a test's own call (setTestPurchases,
// setTestProductDetails) may put products or purchases into it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<Purchase> TEST_PURCHASES = new ArrayList<>();
    private static final List<ProductDetails> TEST_PRODUCTS = new ArrayList<>();

    /** For tests only: the purchases the store reports as owned. */
    public static synchronized void setTestPurchases(List<Purchase> purchases) {
        TEST_PURCHASES.clear();
        if (purchases != null) TEST_PURCHASES.addAll(purchases);
    }

    /** For tests only: the products the store knows. */
    public static synchronized void setTestProductDetails(List<ProductDetails> products) {
        TEST_PRODUCTS.clear();
        if (products != null) TEST_PRODUCTS.addAll(products);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : TEST_PURCHASES) {
                if (params.getProductType().equals(purchase.getProductType())) owned.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
                for (ProductDetails details : TEST_PRODUCTS) {
                    if (details.getProductId().equals(wanted.getProductId())) found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(found));
    }

    /** No purchase can be made here: the flow does not start and the item is reported unavailable. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.ITEM_UNAVAILABLE, "Purchases are not available");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean removed;
        synchronized (BillingClient.class) {
            removed = TEST_PURCHASES.removeIf(p -> params.getPurchaseToken().equals(p.getPurchaseToken()));
        }
        listener.onConsumeResponse(result(removed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""),
                params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean owned = false;
        synchronized (BillingClient.class) {
            for (Purchase purchase : TEST_PURCHASES) {
                if (params.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                    purchase.acknowledged = true;
                    owned = true;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(result(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""));
    }
}
