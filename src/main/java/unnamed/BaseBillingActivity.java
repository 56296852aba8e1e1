/*
 * Base activity for screens that use billing. onCreate pads the content view by the system-bar
 * insets, points currentActivity and rootActivity at the activity itself, and creates the progress
 * dialog. Each onResume outside the splash and login screens clears the held purchase and asks the
 * application-wide billing client for in-app purchases. The results go to a PurchaseReportListener
 * that carries the saved login info. The dialog helpers and logEvent catch any exception and print
 * its stack trace, so callers never see those failures.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import emotion.onekm.OnekmApplication;
import emotion.onekm.SplashActivity;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.ui.login.AuthorizeSmsActivity;
import emotion.onekm.ui.login.InputAccountActivity;
import emotion.onekm.ui.login.InputEmailActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.login.InputSnsEmailActivity;

import java.util.WeakHashMap;

public abstract class BaseBillingActivity extends HostActivity {
    /**
     * getClass resolves to the runtime subclass, so each subclass gets its own simple name here
     * rather than this base class's name.
     */
    public final String tag = getClass().getSimpleName();

    public BaseBillingActivity currentActivity = null;
    public BaseBillingActivity rootActivity = null;

    public AlertDialogBuilder2 presenter;

    public ProgressDialog2 progressDialog = null;

    // GoogleBilling
    public Purchase purchase = null;

    /**
     * The client is read from the application object, so all activities share one instance; it may
     * be null, which onResume checks before querying.
     */
    public final BillingClient getBillingClient() {
        return ((OnekmApplication) getApplication()).billingClient;
    }

    public final void showProgressDialog() {
        try {
            if (progressDialog != null) {
                // Checking isShowing first keeps show from being called on a dialog that is
                // already visible.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissProgressDialog() {
        try {
            // dismiss is called without an isShowing check; any exception it raises, for example
            // after the window is gone, is caught below.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters come in the reverse order of FirebaseAnalytics.logEvent, which takes the
     * event name first and the bundle second.
     */
    public final void logEvent(Bundle params, String event) {
        try {
            FirebaseAnalytics.getInstance(this).logEvent(event, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            View rootView = findViewById(android.R.id.content);
            // The content pads itself by the system bars, so that they cover none of it.
            OnApplyWindowInsetsListener applier = (view, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // Returning the insets unchanged leaves them unconsumed, so child views still
                // receive them.
                return insets;
            };
            WeakHashMap cache = ViewCompatHelper.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(rootView, applier);
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentActivity = this;
        rootActivity = this;

        // The dialog is built only after super.onCreate, and the show and dismiss helpers do
        // nothing while it is still null.
        progressDialog = new ProgressDialog2(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Splash and login screens skip the pending purchase query.
        if (!(this instanceof SplashActivity || this instanceof AuthorizeActivity ||
                this instanceof AccountCenterActivity || this instanceof AuthorizeSmsActivity ||
                this instanceof InputAccountActivity || this instanceof InputEmailActivity ||
                this instanceof InputSmsCodeActivity || this instanceof InputSnsEmailActivity)) {
            // Login info is loaded before the query so the listener can report any purchases found
            // along with it.
            LoginInfo loginInfo = AppPrefs.loadLoginInfo(this);

            // 이전 구매 정보 초기화
            purchase = null;

            // When the application holds no billing client, the query is skipped and purchase
            // simply stays null.
            if (getBillingClient() != null) {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();

                // The call returns at once; results arrive later on the listener, which is given
                // this activity and the login info loaded above.
                getBillingClient().queryPurchasesAsync(
                        params,
                        new PurchaseReportListener(this, loginInfo)
                );
            }
        }
    }
}
