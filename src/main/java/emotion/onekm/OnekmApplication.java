package emotion.onekm;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.model.iab.PurchasesUpdatedListenerEx;

import java.util.List;

import unnamed.AppUtil;
import unnamed.ClubDataHolder;
import unnamed.HttpUtils;

/**
 * The application: holds the one BillingClient and remote config of the process, and hands
 * purchase updates to the screen that registered last.
 */
public class OnekmApplication extends Application implements PurchasesUpdatedListener {

    public static OnekmApplication instance;

    public BillingClient billingClient;

    public FirebaseRemoteConfig remoteConfig;

    /**
     * Name of the screen in front, passed along when a screen sends the user to login.
     */
    public String currentScreenName;

    private PurchasesUpdatedListenerEx mPurchasesUpdatedListener;

    public static OnekmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtil.application = this;
        HttpUtils.application = this;

        OnekmAPI.init(this);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // ClubDataHolder loads the product details once setup finishes, and logs a disconnect.
        billingClient.startConnection(new ClubDataHolder(this, (byte) 0));
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return remoteConfig;
    }

    public void setPurchasesUpdatedListener(PurchasesUpdatedListenerEx listener) {
        mPurchasesUpdatedListener = listener;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (mPurchasesUpdatedListener != null) {
            mPurchasesUpdatedListener.onPurchasesUpdated(billingResult, list);
        }
    }
}
