/*
 * One-argument callback for the shop screen, whose kind byte picks one of six reactions. They are:
 * show or hide the progress dialog, display the point balance, show a point-lookup error alert,
 * handle a receipt-verification response, handle a failed verification, and parse a pay-event
 * response. Each branch casts its input to the type it expects and returns Unit. Both response
 * branches hand parsed results to a PurchaseSuccessListener built with the activity, the purchase
 * and a mode byte: 0 for verification, 1 for the pay event.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.model.pay.PayEventJsonHandler;
import emotion.onekm.model.store.GetPointJsonHandler;
import emotion.onekm.ui.shop.ShopMainTabActivity;

import java.text.NumberFormat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PurchaseResultHandler implements Function1 {
    public final byte kind;
    public final ShopMainTabActivity activity;

    public PurchaseResultHandler(ShopMainTabActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        ShopMainTabActivity activity = this.activity;
        switch (kind) {
            case 0: // loading / progress toggle
                Boolean visible = (Boolean) input;
                int i = ShopMainTabActivity.DEFAULT_TAB;
                // Unboxing a null input throws NullPointerException here.
                if (visible) {
                    activity.showProgressDialog();
                } else {
                    activity.dismissProgressDialog();
                }
                return Unit.INSTANCE;
            case 1: // point balance update
                Integer balance = (Integer) input;
                int i2 = ShopMainTabActivity.DEFAULT_TAB;
                // NumberFormat.getInstance uses the default locale, so a balance of 12345 shows as
                // "12,345" in a US English locale.
                activity.getBinding().tabB.setText(NumberFormat.getInstance().format(balance));
                return Unit.INSTANCE;
            case 2: // show point lookup error alert
                // The input must be a GetPointJsonHandler, which the branch then uses through the
                // ErrorAlertable type.
                ErrorAlertable errorResult = (GetPointJsonHandler) input;
                int i3 = ShopMainTabActivity.DEFAULT_TAB;
                errorResult.showErrorAlert(activity);
                return Unit.INSTANCE;
            case 3: // receipt verification response
                Pair verification = (Pair) input;
                int i4 = ShopMainTabActivity.DEFAULT_TAB;
                Purchase billingReceipt = (Purchase) verification.getFirst();
                String verificationResponse = (String) verification.getSecond();
                PayEventJsonHandler verifyHandler = new PayEventJsonHandler(new PurchaseSuccessListener(activity, billingReceipt, (byte) 0));
                // The retry toast appears only when parse returns true and showErrorAlert returns
                // false; if parse returns false, nothing is shown here.
                if (verifyHandler.parse(verificationResponse) && !verifyHandler.showErrorAlert(activity)) {
                    Toast.makeText(activity, emotion.onekm.R.string.item_reg_try_again, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 4: // verify receipt failure
                Pair errorInfo = (Pair) input;
                int i5 = ShopMainTabActivity.DEFAULT_TAB;
                Purchase failedBillReceipt = (Purchase) errorInfo.getFirst();
                // The error code may be any Number and is converted to an int.
                int errorCode = ((Number) errorInfo.getSecond()).intValue();
                // The purchase is first reported to BillingReceiptHandler with false, and only
                // then is the user told to try again.
                BillingReceiptHandler.INSTANCE.notifyPurchasesVerifyReceipt(failedBillReceipt, false);
                Toast.makeText(activity, emotion.onekm.R.string.item_reg_try_again, Toast.LENGTH_SHORT).show();
                // Crashlytics records a non-fatal exception whose message joins a fixed label with
                // the error code.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException(CallbackHelper.concat(errorCode, "ShopActivity.verifyAndProcessPurchase : ")));
                return Unit.INSTANCE;
            default: // pay event response
                Pair sendResult = (Pair) input;
                int i6 = ShopMainTabActivity.DEFAULT_TAB;
                Purchase purchase = (Purchase) sendResult.getFirst();
                String sendResponse = (String) sendResult.getSecond();
                PayEventJsonHandler sendHandler = new PayEventJsonHandler(new PurchaseSuccessListener(activity, purchase, (byte) 1));
                // Unlike the verification branch, no toast follows here whatever parse returns.
                sendHandler.parse(sendResponse);
                return Unit.INSTANCE;
        }
    }
}
