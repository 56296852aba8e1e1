/*
 * Acts on the parsed pay-event result of a purchase on the shop screen. Both branches consume the
 * purchase asynchronously through the activity's BillingClient, only logging the consume response,
 * and tell BillingReceiptHandler the receipt verified. Kind 0 also shows a short toast that places
 * the result's diff value in front of the localized success message.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import emotion.onekm.R;
import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.model.pay.PayEventJsonListener;
import emotion.onekm.model.pay.PayInfoList;
import emotion.onekm.ui.shop.ShopMainTabActivity;

public final class PurchaseSuccessListener implements PayEventJsonListener {
    /**
     * Picks the branch in call: 0 adds the toast, and every other value only consumes and reports.
     */
    public final byte kind;
    public final ShopMainTabActivity activity;
    public final Purchase purchase;

    public PurchaseSuccessListener(ShopMainTabActivity shopMainTabActivity, Purchase purchase, byte secondaryClass) {
        this.kind = secondaryClass;
        this.activity = shopMainTabActivity;
        this.purchase = purchase;
    }

    @Override
    public final void call(PayInfoList payEventResultList) {
        byte b = this.kind;

        Purchase purchase = this.purchase;
        ShopMainTabActivity shopMainTabActivity = this.activity;
        int index = ShopMainTabActivity.DEFAULT_TAB;

        ConsumeParams consumeParams;
        String purchaseToken;
        BillingClient billingClient;
        ConsumeResponseListener responseListener;

        switch (b) {
            case 0:
                purchaseToken = purchase.getPurchaseToken();
                consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build();
                billingClient = shopMainTabActivity.getBillingClient();
                // Consumption runs asynchronously, so the receipt notification below can run
                // before the consume result comes back.
                responseListener = (billingResult, outToken) -> Log.d("billingClient", "onConsumeResponse : " + outToken);
                billingClient.consumeAsync(consumeParams, responseListener);

                BillingReceiptHandler billingReceiptHandler = BillingReceiptHandler.INSTANCE;
                billingReceiptHandler.notifyPurchasesVerifyReceipt(purchase, true);

                // With a null result list the diff is null, and string concatenation then writes
                // it as the word null.
                Integer diff = payEventResultList != null ? Integer.valueOf(payEventResultList.diff) : null;
                String payMsg = shopMainTabActivity.getString(R.string.pay_success_msg);
                // For a diff of 100 the toast reads 100 followed directly by the success string,
                // with no separator.
                Toast.makeText(shopMainTabActivity, diff + payMsg, Toast.LENGTH_SHORT).show();
                break;
            default:
                purchaseToken = purchase.getPurchaseToken();
                consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build();
                billingClient = shopMainTabActivity.getBillingClient();
                responseListener = (billingResult, outToken) -> Log.d("billingClient", "onConsumeResponse : " + outToken);
                billingClient.consumeAsync(consumeParams, responseListener);

                BillingReceiptHandler billingReceiptHandlerDefault = BillingReceiptHandler.INSTANCE;
                billingReceiptHandlerDefault.notifyPurchasesVerifyReceipt(purchase, true);
                break;
        }
    }
}
