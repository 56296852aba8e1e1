/*
 * Runs the subscription purchase screen and handles billing results. onCreate restores the chosen
 * subscription key, subscribes handlers to the view model's streams and loads the store list for a
 * logged-in user. When the billing client reports purchases, each successful one goes to
 * requestPurchaseVerification, which builds form parameters and sends them to the server. Response
 * code 7, item already owned, starts a fresh query of existing subscriptions instead. The activity
 * registers itself with the BillingReceiptHandler singleton on each resume and closes with
 * RESULT_OK once a receipt is reported verified.
 */
package emotion.onekm.ui.shop;

import emotion.onekm.utils.SharedPreferenceManager;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import emotion.onekm.model.iab.BillingReceiptHandler;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.BaseBillingActivity;
import unnamed.FunctionObserver;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LiveData;
import unnamed.PurchaseVerifier;
import unnamed.ResponseDispatcher;
import unnamed.ShopBuySubsResultHandler;
import unnamed.SmsVerifyCallback;
import unnamed.ItemViewModelProducer;
import unnamed.SubscriptionViewModel;
import unnamed.TaggedListener;
import unnamed.VelocityTracker2;
import androidx.lifecycle.ViewModelLazy;

public final class ShopBuySubsActivity extends BaseBillingActivity implements BillingReceiptHandler.IabVerifyReceiptListener {

    public final ViewModelLazy viewModelLazy;
    public String shopSubsItem;
    public final ResponseDispatcher responseDispatcher;
    public boolean rechargePointInShop;

    public ShopBuySubsActivity() {
        ItemViewModelProducer factoryProducer = new ItemViewModelProducer(this, (byte) 0);
        ItemViewModelProducer storeProducer = new ItemViewModelProducer(this, (byte) 1);
        ItemViewModelProducer extrasProducer = new ItemViewModelProducer(this, (byte) 2);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class),
                storeProducer, factoryProducer, extrasProducer);
        this.responseDispatcher = new ResponseDispatcher(this, (byte) 6);
    }

    /**
     * Builds one server verification request per purchase. A null user id makes the getClass()
     * check throw, and a missing serial id is sent as an empty string.
     */
    public final void requestPurchaseVerification(Purchase purchase) {
        String userId = AppPrefs.loadLoginInfo(this).userId;
        String storedSerialId = SharedPreferenceManager.getSerialId(this);
        String serialId = storedSerialId == null ? "" : storedSerialId;
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) this.viewModelLazy.getValue();
        userId.getClass();
        purchase.getClass();
        // postValue, unlike setValue, may be called off the main thread, so this works from
        // billing callbacks too.
        subscriptionViewModel.isLoading.postValue(Boolean.TRUE);
        // These fields are the same for every subscription request; productId and eventData are
        // added below.
        HashMap params = MapsKt.hashMapOf(new Pair<>("userId", userId), new Pair<>("deviceType", "2"),
                new Pair<>("serialId", serialId), new Pair<>("eventType", "2"),
                new Pair<>("periodicalPayment", "Y"), new Pair<>("periodicalPaymentValid", "Y"));
        // If the products list is empty, first() throws NoSuchElementException. If verify throws,
        // eventData is skipped. Either way the exception is caught and the request is still sent,
        // just without the missing fields.
        try {
            List<String> products = purchase.getProducts();
            params.put("productId", URLEncoder.encode((String) CollectionsKt.first(products), "UTF-8"));
            PurchaseVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());
            // The signed receipt is read back from a static field after verify(). When it is
            // null, eventData is left out of the request.
            String eventData = PurchaseVerifier.eventData;
            if (eventData != null) {
                params.put("eventData", URLEncoder.encode(eventData, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback gets the view model and the purchase, so the result can be reported back
        // for this purchase.
        AppUtil.verifyPurchase(params, new SmsVerifyCallback((byte) 28, subscriptionViewModel, purchase, false));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String savedItem;
        super.onCreate(bundle);
        // Same rule as for the item screen: saved state first, then the intent extra.
        if (bundle == null
                || (savedItem = bundle.getString("shop_subs_item")) == null) {
            savedItem = getIntent().getStringExtra("shop_subs_item");
        }
        this.shopSubsItem = savedItem;
        ViewModelLazy viewModelLazy = this.viewModelLazy;
        SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) viewModelLazy.getValue();
        LiveData observable = subscriptionViewModel.isLoading;
        ShopBuySubsResultHandler loadingHandler = new ShopBuySubsResultHandler(this, (byte) 0);
        observable.observe(this, new FunctionObserver(loadingHandler, (byte) 8));
        observable = subscriptionViewModel.subsItemList;
        ShopBuySubsResultHandler itemListHandler = new ShopBuySubsResultHandler(this, (byte) 1);
        observable.observe(this, new FunctionObserver(itemListHandler, (byte) 8));
        observable = subscriptionViewModel.purchaseResult;
        ShopBuySubsResultHandler purchaseResultHandler = new ShopBuySubsResultHandler(this, (byte) 2);
        observable.observe(this, new FunctionObserver(purchaseResultHandler, (byte) 8));
        observable = subscriptionViewModel.errorMessage;
        ShopBuySubsResultHandler errorMessageHandler = new ShopBuySubsResultHandler(this, (byte) 3);
        observable.observe(this, new FunctionObserver(errorMessageHandler, (byte) 8));
        String userId = AppPrefs.loadLoginInfo(this).userId;
        // isLoading is set on the main thread before the store list request, so the loading
        // handler sees it first.
        if (userId != null) {
            subscriptionViewModel = (SubscriptionViewModel) viewModelLazy.getValue();
            subscriptionViewModel.isLoading.setValue(Boolean.TRUE);
            AppUtil.getStoreList(userId, new VelocityTracker2(subscriptionViewModel, (byte) 4));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        billingResult.getClass();
        // Code 0 with a non-null list verifies every purchase in order. Code 0 with null does
        // nothing. Code 7 re-queries. Every other code is dropped.
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 7) {
            if (responseCode == 0 && purchases != null) {
                Iterator it = purchases.iterator();
                while (it.hasNext()) {
                    requestPurchaseVerification((Purchase) it.next());
                }
                return;
            }
            return;
        }
        // item already owned: re-check existing subscriptions
        QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        getBillingClient().queryPurchasesAsync(build, new TaggedListener(this, (byte) 2));
    }

    @Override
    public final void onPurchasesVerifyReceipt(Purchase purchase, boolean verified) {
        purchase.getClass();
        if (verified) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registers on every resume, so receipt callbacks reach this instance while it is in the
        // foreground.
        BillingReceiptHandler.INSTANCE.registerListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        outState.getClass();
        ((Object) outPersistentState).getClass();
        super.onSaveInstanceState(outState, outPersistentState);
        // Only the subscription key is saved; onCreate restores only this key.
        outState.putString("shop_subs_item", this.shopSubsItem);
    }

    public static final int STABLE;

    static {
        STABLE = 0;
    }
}
