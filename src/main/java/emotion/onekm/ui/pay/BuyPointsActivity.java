/*
 * Shows the point balance and sends the user either to buy points or to the web history of points.
 * The balance is asked for on opening and again whenever the store screen returns, and
 * CallbackDispatcher2 kind 16 takes the answer.
 */
package emotion.onekm.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityBuyPointsBinding;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.profile.ProfileApiManager;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.shop.ShopBuyInAppActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher2;

/**
 * Points: the user's balance, buying points in the store, and the history of points. The
 * "prefix_name" extra names where the screen was opened from. Rewarded-video charging is an
 * outside ad service that this build does not include, so its row is not shown.
 */
public class BuyPointsActivity extends BaseBillingActivity {
    private static final int REQUEST_BUY = 1;

    public ActivityBuyPointsBinding binding;
    public String prefixName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prefixName = getIntent().getStringExtra("prefix_name");

        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            // Back always answers RESULT_OK, whatever happened on this screen.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.cmItemLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, ShopBuyInAppActivity.class);
            // "type_item_point" opens the store on point items, and REQUEST_BUY marks its return.
            intent.putExtra("shop_buy_inapp", "type_item_point");
            startActivityForResult(intent, REQUEST_BUY);
        });
        binding.historyRippleView.setOnRippleCompleteListener(rippleView -> {
            Intent intent = new Intent(this, CommonWebViewActivity.class);
            intent.putExtra("class_name", "point_history");
            intent.putExtra("title_name", getString(R.string.pay_point_view));
            // The history is a web page at the API base with the history path appended.
            intent.putExtra("web_address", DefineUrlPath.BASE_API_URL + "/store/point/history.do");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });
        binding.adChargingRippleView.setVisibility(View.GONE);
        loadPoint();
    }

    private void loadPoint() {
        // The balance is asked for the user id held in the saved login info.
        String userId = SharedPreferenceManager.loadLoginInfo(this).userId;
        ProfileApiManager.loadPointInfo(this, userId, new CallbackDispatcher2(this, (byte) 16));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the store reloads the balance, whether something was bought or not,
        // since the result code is not checked.
        if (requestCode == REQUEST_BUY) {
            loadPoint();
        }
    }
}
