package unnamed;

import android.util.Log;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.model.pay.PayEventJsonListener;
import emotion.onekm.model.pay.PayInfoList;

/**
 * The server's answer to a reported purchase, once PayEventJsonHandler has read it. Kind 5 (of
 * PayVerifyCallback): the server has issued the points, so the screen's purchase is consumed and
 * its receipt is told verified, as BaseActivity does for the promotion purchase.
 */
public final class PayEventCallback implements PayEventJsonListener {
    public final Object owner;
    public final byte kind;

    public PayEventCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void call(PayInfoList payInfoList) {
        BaseBillingActivity activity = ((PayVerifyCallback) owner).owner;
        Purchase purchase = activity.purchase;
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        activity.getBillingClient().consumeAsync(consumeParams, (billingResult, outToken) ->
                Log.d("billingClient", "onConsumeResponse : " + outToken));
        BillingReceiptHandler.INSTANCE.notifyPurchasesVerifyReceipt(purchase, true);
    }
}
