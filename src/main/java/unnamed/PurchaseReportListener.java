/*
 * Reports a completed purchase for verification: the product-details callback gathers user,
 * device, product, price and event data into a parameter map and sends it through
 * AppUtil.verifyPurchase, with a PayVerifyCallback on the activity handling the reply. The
 * purchases callback hands the returned list to a DispatchRunnable2 on the UI thread.
 */
package unnamed;

import emotion.onekm.utils.SharedPreferenceManager;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import emotion.onekm.model.login.LoginInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public final class PurchaseReportListener implements PurchasesResponseListener, ProductDetailsResponseListener {

    public final BaseBillingActivity activity;
    public final LoginInfo loginInfo;

    public PurchaseReportListener(BaseBillingActivity activity, LoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        BaseBillingActivity activity = this.activity;
        LoginInfo loginInfo = this.loginInfo;
        // Any exception, such as an empty product or details list or a product with no one-time
        // offer, is printed, and then no verification request is sent.
        try {
            HashMap params = new HashMap();
            params.put("userId", loginInfo.userId);
            params.put("deviceType", "2");
            // A missing serial id is sent as an empty string; getSerialId is called a second time
            // when it is present.
            params.put("serialId", SharedPreferenceManager.getSerialId(activity) == null ? "" : SharedPreferenceManager.getSerialId(activity));
            params.put("eventType", "2");
            // Product id, price and event data are URL-encoded as UTF-8, while the user id and the
            // fixed values are sent as they are.
            params.put("productId", URLEncoder.encode((String) activity.purchase.getProducts().get(0), "UTF-8"));
            params.put("price", URLEncoder.encode(((ProductDetails) queryProductDetailsResult.getProductDetailsList().get(0)).getOneTimePurchaseOfferDetails().getFormattedPrice(), "UTF-8"));
            params.put("eventData", URLEncoder.encode(PurchaseVerifier.eventData, "UTF-8"));
            AppUtil.verifyPurchase(params, new PayVerifyCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Activity activity = this.activity;
        LoginInfo loginInfo = this.loginInfo;
        // The billing result is not read; the list and login info are passed on with kind 2.
        activity.runOnUiThread(new DispatchRunnable2(activity, list, loginInfo, (byte) 2));
    }
}
