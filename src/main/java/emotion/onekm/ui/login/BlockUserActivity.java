/*
 * Shown to a banned user. It displays the ban reason and optional ban count message, and offers a
 * reactivation product only when the user is logged in, a product id was passed and the ban count
 * is under 3. It also switches which help rows are visible depending on login state. On resume it
 * registers with BillingReceiptHandler. onPurchasesUpdated sends a matching purchase to
 * reactivatePurchase, which posts the purchase details to the server. An already-owned result
 * instead starts a query of owned in-app purchases.
 */
package emotion.onekm.ui.login;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import emotion.onekm.utils.SharedPreferenceManager;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import emotion.onekm.R;
import emotion.onekm.model.iab.BillingReceiptHandler;
import emotion.onekm.model.login.LoginInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import unnamed.BlockUserClickListener;
import unnamed.AppPrefs;
import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BillingResponseListener;
import unnamed.BlockUserHolder;
import unnamed.BaseBillingActivity;
import unnamed.ClickRouter;
import unnamed.HtmlStringUtils;
import unnamed.HttpUtils;
import unnamed.PurchaseVerifier;
import unnamed.RequestParams;
import unnamed.ResourceUtils;

public class BlockUserActivity extends BaseBillingActivity
        implements BillingReceiptHandler.IabVerifyReceiptListener {
    public TextView reasonTextView = null;

    public String userId = null;
    public String productId = null;
    public String productPrice = null;

    public String banCountMessage = null;
    /**
     * Defaults to 100 when the extra is missing or empty. A missing count therefore behaves like
     * many bans: the product is hidden and the guide2 text is shown.
     */
    public int banCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_block_user);

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 9));

        reasonTextView = (TextView) findViewById(R.id.reasonTextView);

        Intent intent = getIntent();
        if (intent != null) {
            String reason = intent.getStringExtra("reason");

            userId = intent.getStringExtra("Id");
            intent.getStringExtra("BanId");

            productId = intent.getStringExtra("reactivate_product_id");
            intent.getStringExtra("reactivate_title");
            productPrice = intent.getStringExtra("reactivate_price");

            intent.getStringExtra("reactivate_public_key");

            String tempBanCount = null;
            banCountMessage = intent.getStringExtra("reactivate_ban_count_message");
            tempBanCount = intent.getStringExtra("reactivate_ban_count");
            if (tempBanCount == null || tempBanCount.length() == 0) {
                banCount = 100;
            } else {
                banCount = Integer.parseInt(tempBanCount);
            }

            String reasonMsg = reason;

            // With reason "Spam" and a count message present, the displayed text is the joinWith
            // builder for the reason and "\n", followed by the message. Without a message, the
            // plain reason is shown.
            if (banCountMessage != null && banCountMessage.length() > 0) {
                StringBuilder sb = ResourceUtils.joinWith(reason, "\n");
                sb.append(banCountMessage);
                reasonMsg = sb.toString();
            }

            reasonTextView.setText(reasonMsg);
        }

        TextView guideTextView = findViewById(R.id.guideTextView);

        // A count of 3 or more picks guide1, and a lower count picks the default guide. The else
        // branch below may replace either one with guide2.
        if (banCount > 2) {
            guideTextView.setText(getResources().getString(R.string.block_service_guide1));
        } else {
            guideTextView.setText(getResources().getString(R.string.block_service_guide));
        }

        TextView agreeTextView = findViewById(R.id.agreeTextView);
        String agreeText = getResources().getString(R.string.block_service_policy);
        agreeText = HtmlStringUtils.replacePlaceholder(agreeText, "8b6ede");
        agreeTextView.setText(Html.fromHtml(agreeText));

        LoginInfo loginInfo = AppPrefs.loadLoginInfo(this);
        // All three conditions are required. For example, a logged-in user with banCount 2 and a
        // product id sees the offer, while banCount 3 or the default 100 hides it.
        if (loginInfo.isLogin &&
                productId != null &&
                productId.length() > 0 && banCount < 3) {
            RelativeLayout productRippleView = findViewById(R.id.productRippleView);
            ClickRouter listener = new ClickRouter(this, (byte) 5);
            productRippleView.setOnClickListener(listener);

            TextView productTitleTextView = (TextView) findViewById(R.id.productTitleTextView);

            // The title shows the passed price in parentheses after the item label.
            productTitleTextView.setText(getString(R.string.block_item_title) + " (" + productPrice + ")");
        } else {
            RelativeLayout productRippleView = findViewById(R.id.productRippleView);
            productRippleView.setVisibility(View.GONE);

            guideTextView.setText(getResources().getString(R.string.block_service_guide2));
        }

        RelativeLayout backRippleView = findViewById(R.id.backRippleView);
        RelativeLayout agreeRippleView = findViewById(R.id.agreeRippleView);
        RelativeLayout questionRippleView = findViewById(R.id.questionRippleView);
        RelativeLayout question1RippleView = findViewById(R.id.question1RippleView);
        RelativeLayout signDropRippleView = findViewById(R.id.signDropRippleView);

        BlockUserClickListener listener = new BlockUserClickListener(this, backRippleView, agreeRippleView, questionRippleView, question1RippleView, signDropRippleView);
        backRippleView.setOnClickListener(listener);
        agreeRippleView.setOnClickListener(listener);
        questionRippleView.setOnClickListener(listener);
        question1RippleView.setOnClickListener(listener);
        signDropRippleView.setOnClickListener(listener);

        LoginInfo info = AppPrefs.loadLoginInfo(BlockUserActivity.this);

        RelativeLayout findId1RippleView = findViewById(R.id.question1RippleView);
        TextView findId1TextView = findViewById(R.id.question1TextView);
        RelativeLayout findIdRippleView = findViewById(R.id.questionRippleView);
        TextView findIdTextView = findViewById(R.id.questionTextView);
        RelativeLayout signDropRipple = findViewById(R.id.signDropRippleView);
        TextView signDropTextView = findViewById(R.id.signDropTextView);

        // Logged-in users see the questionRippleView row and the sign-drop row; logged-out users
        // see only the question1RippleView row.
        if (info.isLogin) {
            findId1RippleView.setVisibility(View.GONE);
            findId1TextView.setVisibility(View.GONE);
            findIdRippleView.setVisibility(View.VISIBLE);
            findIdTextView.setVisibility(View.VISIBLE);
            signDropRipple.setVisibility(View.VISIBLE);
            signDropTextView.setVisibility(View.VISIBLE);
        } else {
            findId1RippleView.setVisibility(View.VISIBLE);
            findId1TextView.setVisibility(View.VISIBLE);
            findIdRippleView.setVisibility(View.GONE);
            findIdTextView.setVisibility(View.GONE);
            signDropRipple.setVisibility(View.GONE);
            signDropTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Registered on every resume so purchase results reach this activity while it is in front.
        BillingReceiptHandler.INSTANCE.registerListener(this);
    }

    @Override
    public final void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();

        // Only the first purchase whose first product id equals productId is handled, and the loop
        // then stops. So at most one reactivation post is made per callback.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (Purchase item : purchases) {
                List<String> products = item.getProducts();

                if (products.get(0).equals(productId)) {

                    reactivatePurchase(item);
                    break;
                }
            }
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build();

            BillingResponseListener listener = new BillingResponseListener(this, (byte) 0);
            getBillingClient().queryPurchasesAsync(queryPurchasesParams, listener);
        }
    }

    @Override
    public final void onPurchasesVerifyReceipt(Purchase purchase, boolean restoreItem) {
    }

    /**
     * Builds form arguments from the saved login, the device serial (empty when none) and the
     * URL-encoded productId. The id ending in .1000 sends price 9800 and point 1000, and any other
     * id sends 29800 and 3000. It then adds the verification data and posts to the reactivation
     * endpoint, with BlockUserHolder receiving the reply and the purchase. Any exception, such as
     * a null productId reaching URLEncoder, is recorded to Crashlytics and nothing is posted.
     */
    public final void reactivatePurchase(@NonNull Purchase purchase) {
        try {
            HashMap args = new HashMap();

            LoginInfo loginInfo = AppPrefs.loadLoginInfo(currentActivity);

            args.put("userId", loginInfo.userId);
            args.put("deviceType", "2");
            String serialId = SharedPreferenceManager.getSerialId(this);
            if (serialId == null) {
                serialId = "";
            }

            args.put("serialId", serialId);
            args.put("productId", URLEncoder.encode(productId, "UTF-8"));

            if (productId.equals("kr.co.emotion.onekm.product.unblock.1000")) {
                args.put("price", URLEncoder.encode("9800", "UTF-8"));
                args.put("point", String.valueOf(1000));
            } else {
                args.put("price", URLEncoder.encode("29800", "UTF-8"));
                args.put("point", String.valueOf(3000));
            }

            // eventData is a static field read right after verify runs, and it is added only when
            // non-null.
            PurchaseVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());

            String eventData = PurchaseVerifier.eventData;
            if (eventData != null) {
                args.put("eventData", URLEncoder.encode(eventData, "UTF-8"));
            }

            // Sent as the string "2".
            int itemType = 2;
            args.put("eventType", Integer.toString(itemType));

            BlockUserHolder callback = new BlockUserHolder(this, purchase);
            RequestParams params = AppUtil.toParams(args);

            // The URL is built at call time, so it uses the current DefineUrlPath.BASE_API_URL.
            final String BLOCK_USER_REACTIVE_PURCHASE_URL = DefineUrlPath.BASE_API_URL + "/store/bannedUser/reactivationPurchase.do";
            HttpUtils.sendPost(BLOCK_USER_REACTIVE_PURCHASE_URL, params, callback);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
