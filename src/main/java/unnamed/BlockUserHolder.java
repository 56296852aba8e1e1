package unnamed;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;

import emotion.onekm.R;
import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.ui.login.BlockUserActivity;

/**
 * The server's answer to BlockUserActivity's reactivation purchase. An error is shown; otherwise
 * the purchase is consumed and a dialog says payment is complete, whose OK (ActivityAction kind 8)
 * restarts the app from the splash screen.
 */
public final class BlockUserHolder implements ApiCallback {
    public final BlockUserActivity activity;
    public final Purchase purchase;

    public BlockUserHolder(BlockUserActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Object response) {
        ErrorAlertable handler = new ErrorAlertable();
        if (handler.parse((String) response)) {
            handler.showErrorAlert(activity);
            return;
        }
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The consume's own answer is not needed here.
        activity.getBillingClient().consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
        });
        BillingReceiptHandler.INSTANCE.notifyPurchasesVerifyReceipt(purchase, true);

        AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity);
        dialog.title = activity.getString(R.string.app_name);
        dialog.message = activity.getString(R.string.pay_success_msg);
        dialog.positiveText = activity.getString(R.string.common_ok);
        dialog.positiveListener = new ActivityAction(this, (byte) 8);
        dialog.show();
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
