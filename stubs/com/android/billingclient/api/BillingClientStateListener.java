// Stand-in for com.android.billingclient.api.BillingClientStateListener (Google Play Billing, see BillingClient).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
