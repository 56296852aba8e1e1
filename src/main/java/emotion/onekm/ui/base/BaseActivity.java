/*
 * Shared base for the app's activities. Each lifecycle callback logs the concrete subclass name to
 * Crashlytics and MaLog. onCreate tints the status bar, creates a loading dialog and registers the
 * activity with the application as its purchase listener. onPostResume records the activity as the
 * top one. On each resume outside the splash and login screens, requestPromotionInfo looks for one
 * owned promotion purchase. For a logged-in user it verifies the purchase, reports it to the
 * server through OnekmAPI.payEvent, then consumes it and calls onPurchasesUpdateView. A logged-out
 * user instead gets a dialog that leads to AuthorizeActivity.
 */
package emotion.onekm.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import emotion.onekm.OnekmApplication;
import emotion.onekm.R;
import emotion.onekm.SplashActivity;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.iab.PurchasesUpdatedListenerEx;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.model.pay.PayEventJsonHandler;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.InputAccountActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.login.InputSnsEmailActivity;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.pay.Security;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class BaseActivity extends AppCompatActivity implements PurchasesUpdatedListenerEx
{
    /**
     * Both are set to this in onCreate and stay null before it runs.
     */
    protected Context	mContext = null;
    protected Activity	mActivity = null;

    /**
     * Created in onCreate and shared by showLoadingDialog, closeLoadingDialog and the Tapjoy
     * placement listener.
     */
    public LoadingDialog mProgressDialog = null;

    /**
     * Not owned here: getBillingClient overwrites it with the application's client on every call.
     */
    private BillingClient mBillingClient;

    /**
     * Assigned once when the login prompt is first built and never cleared, so each activity
     * instance shows that prompt at most once.
     */
    private CustomDialog mPromotionDialog;

    /**
     * Returns the activity itself typed as a Context.
     */
    public Context getActivity()
    {
        return this;
    }

    /**
     * Reset to null at the start of each requestPromotionInfo and filled by the purchase query
     * callback. The nested payEvent and consume callbacks read it later, when they run.
     */
    private Purchase mPromotionPurchase = null;

    /***************************************************************
     * System Callback
     *****************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Logs an analytics event named after the concrete subclass with no parameters, so each
        // screen is counted under its own name.
        FirebaseAnalytics.getInstance(this).logEvent(this.getClass().getSimpleName(), null);
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onCreate");
        MaLog.d("[####]", this.getClass().getSimpleName() + " onCreate");

        mContext = this;
        mActivity = this;

        mProgressDialog = new LoadingDialog(this);

        // Android applies setStatusBarColor only when translucent status is cleared and the window
        // draws system bar backgrounds, so both flag changes must come first.
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mActivity.getResources().getColor(R.color.color_24154c));

        ((OnekmApplication)getApplication()).setPurchasesUpdatedListener(this);
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();

        MaLog.d("[####]", this.getClass().getSimpleName() + " onPostResume");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onPostResume");
        // Points at whichever activity most recently finished resuming. Nothing here clears it on
        // pause or destroy.
        GlobalVariable.gTopActivity = this;
    }


    @Override
    protected void onStart() {
        super.onStart();

        MaLog.d("[####]", this.getClass().getSimpleName() + " onStart");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onStart");
        // Paired with Tapjoy.onActivityStop in onStop, so the SDK sees each start and stop of this
        // activity.
        Tapjoy.onActivityStart(this);
    }

    @Override
    protected void onStop() {
        MaLog.d("[####]", this.getClass().getSimpleName() + " onStop");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onStop");
        Tapjoy.onActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        MaLog.d("[####]", this.getClass().getSimpleName() + " onResume");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onResume");
        super.onResume();

        // Runs on every resume, so returning from the login screen re-checks the promotion with
        // the updated login state.
        requestPromotionInfo();
    }

    @Override
    protected void onPause() {
        MaLog.d("[####]", this.getClass().getSimpleName() + " onPause");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onPause");
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        MaLog.d("[####]", this.getClass().getSimpleName() + " onActivityResult");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        MaLog.d("[####]", this.getClass().getSimpleName() + " onDestroy");
        FirebaseCrashlytics.getInstance().log("[####]" + this.getClass().getSimpleName() + " onDestroy");
        // An exception from the framework teardown is recorded to Crashlytics instead of crashing
        // the app.
        try
        {
            super.onDestroy();
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Can return null, which requestPromotionInfo checks before querying.
     */
    public BillingClient getBillingClient()
    {
        mBillingClient = ((OnekmApplication)getApplication()).getBillingClient();
        return mBillingClient;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig(){
        return OnekmApplication.getInstance().getFirebaseRemoteConfig();
    }

    public void showLoadingDialog()
    {
        try {
            // Shows the dialog only when it is not already visible, so repeated calls don't stack
            // it. Any exception is printed and swallowed.
            if (mProgressDialog !=null && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void closeLoadingDialog()
    {
        try{
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Points Tapjoy at this activity, builds a placement for the given name and, if the SDK is
     * connected, shows the loading dialog and requests content. The listener dismisses the dialog
     * on success or failure and shows the content once it is ready.
     */
    public void showTJPlacement(final String name) {

        Tapjoy.setActivity(this);

        TJPlacement placement = Tapjoy.getPlacement(name, new TJPlacementListener() {
            @Override
            public void onRequestSuccess(TJPlacement placement) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onContentReady(TJPlacement placement) {
                if(placement != null) {
                    try {
                        placement.showContent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onContentShow(TJPlacement placement) {
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            }

            @Override
            public void onClick(TJPlacement placement) {
            }
        });

        try {
            if (Tapjoy.isConnected()) {
                if (placement != null) {
                    // The request is issued only while the loading dialog is hidden, so a call
                    // made while the dialog is already up sends nothing.
                    if (mProgressDialog !=null && !mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                        placement.requestContent();
                    }
                }
            } else {
                // When not connected, nothing is shown or requested; only a debug line is written.
                android.util.Log.d("1km", "Tapjoy SDK must finish connecting before requesting content.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empty in this class, so billing updates that reach it are ignored unless a subclass
     * overrides it.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }

    /**
     * No-op here; it is called after a promotion purchase has been granted and its consume has
     * been started.
     */
    @Override
    public void onPurchasesUpdateView() {

    }

    private void requestPromotionInfo() {
        // Splash and the login-flow screens are skipped, so the login prompt never appears on the
        // screens it leads to.
        if (this instanceof SplashActivity)
            return;

        if (this instanceof AuthorizeActivity
                || this instanceof AccountCenterActivity
                || this instanceof AuthorizeSmsActivity
                || this instanceof InputAccountActivity
                || this instanceof InputEmailActivity
                || this instanceof InputSmsCodeActivity
                || this instanceof InputSnsEmailActivity)
            return;

        // Read once before the async query; the callbacks use the login state as it was at this
        // resume.
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);

        BillingClient billingClient = getBillingClient();
        // Cleared so that a purchase found on an earlier resume is not reused when the new query
        // finds none.
        mPromotionPurchase = null;
        if (billingClient != null) {
            // Queries owned "inapp" purchases. The callback switches to the UI thread because it
            // shows Toasts and dialogs.
            getBillingClient().queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                    (billingResult, list) -> {
                        runOnUiThread(() -> {
                            try {
                                if (list != null) {
                                    if (list.size() > 0) {
                                        // Only the first product of each purchase is compared. If
                                        // several purchases match, the last one in the list wins.
                                        for (int i=0; i<list.size(); i++) {
                                            Purchase purchase = list.get(i);

                                            String productID = purchase.getProducts().get(0);
                                            if (productID.equals("kr.co.emotion.onekm.product.point.1000.rew")) {
                                                mPromotionPurchase = purchase;
                                            }
                                        }
                                    }
                                }

                                if (loginInfo.isLogin == true) {
                                    if (mPromotionPurchase != null) {
                                        // Checks the purchase JSON against its signature. The
                                        // outcome is read back through Security.getSignedValue():
                                        // only a non-null value lets the grant proceed, and that
                                        // same value is sent as eventData.
                                        Security.verifyPurchase("YOUR_GOOGLE_PLAY_LICENSE_KEY",
                                                mPromotionPurchase.getOriginalJson(), mPromotionPurchase.getSignature());

                                        if (Security.getSignedValue() != null) {
                                            Toast.makeText(this, R.string.google_point_item_issuing, Toast.LENGTH_LONG).show();
                                            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                                            productList.add(QueryProductDetailsParams.Product.newBuilder()
                                                    .setProductId(mPromotionPurchase.getProducts().get(0))
                                                    .setProductType(BillingClient.ProductType.INAPP)
                                                    .build());

                                            QueryProductDetailsParams queryProductDetailsParams =
                                                    QueryProductDetailsParams.newBuilder()
                                                            .setProductList(productList)
                                                            .build();

                                            // Product details are fetched only to obtain the
                                            // formatted price for the server request.
                                            getBillingClient().queryProductDetailsAsync(queryProductDetailsParams, (inAppBillingResult, productDetailsList) -> {
                                                try {
                                                    // serialId falls back to an empty string when none
                                                    // is stored. productId, price and eventData are
                                                    // URL-encoded as UTF-8.
                                                    HashMap<String, String> hashMap = new HashMap();
                                                    hashMap.put("userId", loginInfo.userId);
                                                    hashMap.put("deviceType", "2");
                                                    hashMap.put("serialId", SharedPreferenceManager.getSerialId(this) == null ? "" : SharedPreferenceManager.getSerialId(this));
                                                    hashMap.put("eventType", "2");
                                                    hashMap.put("productId", URLEncoder.encode(mPromotionPurchase.getProducts().get(0), "UTF-8"));
                                                    // If no product details come back, get(0) throws.
                                                    // The catch below prints it and no payEvent request
                                                    // is sent.
                                                    hashMap.put("price", URLEncoder.encode(productDetailsList.getProductDetailsList().get(0).getOneTimePurchaseOfferDetails().getFormattedPrice(), "UTF-8"));
                                                    hashMap.put("eventData", URLEncoder.encode(Security.getSignedValue(), "UTF-8"));
                                                    OnekmAPI.payEvent(hashMap, new MalangCallback<String>() {
                                                        @Override
                                                        public void onResponse(String jsonString) {
                                                            // The consume-and-notify block is handed to
                                                            // PayEventJsonHandler and runs only if parse invokes
                                                            // it with the pay info list.
                                                            PayEventJsonHandler jsonHandler = new PayEventJsonHandler(payInfoList -> {
                                                                // 서버 지급 완료 후 구매를 소비한다
                                                                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(mPromotionPurchase.getPurchaseToken()).build();

                                                                // The consume result is only logged, and the success
                                                                // Toast below does not depend on it.
                                                                getBillingClient().consumeAsync(consumeParams, (billingResult, outToken) -> {
                                                                    Log.d("billingClient", "onConsumeResponse : " + outToken);
                                                                });

                                                                onPurchasesUpdateView();

                                                                Toast.makeText(BaseActivity.this, R.string.google_point_item_issued, Toast.LENGTH_LONG).show();
                                                            });
                                                            jsonHandler.parse(jsonString);
                                                        }

                                                        // Server failures are ignored here. The purchase
                                                        // stays unconsumed, so the next resume finds it
                                                        // again.
                                                        @Override
                                                        public void onException(int code, Exception e) {
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // For a logged-out user, the prompt is built only when a
                                    // promotion purchase was found and no prompt exists yet.
                                    if (mPromotionPurchase != null && mPromotionDialog == null) {
                                        CustomDialog.Builder builder = new CustomDialog.Builder(this, getResources().getString(R.string.common_suggest_login_title), getResources().getString(R.string.common_login));
                                        builder.content(getResources().getString(R.string.google_point_item_loggoing_in));
                                        builder.negativeText(R.string.common_cancel);
                                        mPromotionDialog = builder.build();
                                        mPromotionDialog.setClickListener(new CustomDialog.ClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                // AuthorizeActivity is excluded from the check
                                                // above. When the user returns here, onResume runs
                                                // the check again.
                                                startActivity(new Intent(BaseActivity.this, AuthorizeActivity.class));
                                            }

                                            @Override
                                            public void onCancelClick() {}
                                        });
                                        mPromotionDialog.show();
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception inside the UI block is recorded to Crashlytics
                                // rather than crashing the activity.
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        });
                    });
        }
    }
}
