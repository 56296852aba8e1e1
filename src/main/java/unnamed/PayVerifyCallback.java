/*
 * Receipt-verification callback for a billing screen: a failed request reports the owner's
 * purchase as not verified, and a response is parsed as pay-event JSON.
 */
package unnamed;

import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.model.pay.PayEventJsonHandler;

public final class PayVerifyCallback implements RequestCallback {
    public final BaseBillingActivity owner;

    public PayVerifyCallback(BaseBillingActivity baseBillingActivity) {
        this.owner = baseBillingActivity;
    }

    @Override
    public final void onException(int i, Exception exc) {
        BillingReceiptHandler.INSTANCE.notifyPurchasesVerifyReceipt(this.owner.purchase, false);
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be a String; PayEventCallback receives this callback with tag 5 to act
        // on the parsed result.
        new PayEventJsonHandler(new PayEventCallback(this, (byte) 5)).parse((String) obj);
    }
}
