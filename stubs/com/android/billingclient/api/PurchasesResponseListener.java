// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing, see BillingClient).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
