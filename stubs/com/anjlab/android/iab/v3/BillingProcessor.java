// Stand-in for com.anjlab.android.iab.v3.BillingProcessor (android-inapp-billing-v3, not served; a
// billing service is not rebuilt). The code names only its handler interface and calls none of
// its members.
package com.anjlab.android.iab.v3;

public class BillingProcessor {
    public interface IBillingHandler {
    }
}
