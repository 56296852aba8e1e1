package emotion.onekm.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityAccountCenterBinding;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;

/**
 * Help with signing in: the ids used on this device (shown by HintIdActivity), finding the id,
 * resetting the password, and writing to support.
 */
public class AccountCenterActivity extends BaseBillingActivity {
    public static final int ACCOUNT_FLAG = 0;

    public ActivityAccountCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backRippleView.setOnRippleCompleteListener(rippleView -> {
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.hintIdRippleView.setOnRippleCompleteListener(rippleView -> requestHints());
        binding.findIdRippleView.setOnRippleCompleteListener(rippleView -> open(new Intent(this, FindIdActivity.class)));
        binding.findPasswordRippleView.setOnRippleCompleteListener(rippleView -> open(new Intent(this, FindPasswordActivity.class)));
        binding.contactUsRippleView.setOnRippleCompleteListener(rippleView -> CommonUiControl.sendEmail(this,
                getString(R.string.common_contact_us), getString(R.string.common_contact_message, "Android", Build.VERSION.RELEASE)));
    }

    /** Asks the server which ids were used on this device and shows them. */
    private void requestHints() {
        showProgressDialog();
        OnekmAPI.hintAccount(new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                ArrayList<String> hints = parseHints(response);
                if (hints == null) {
                    CommonUiControl.processErrorMessage(AccountCenterActivity.this, response);
                    return;
                }
                Intent intent = new Intent(AccountCenterActivity.this, HintIdActivity.class);
                intent.putStringArrayListExtra("hint_info", hints);
                open(intent);
            }

            @Override
            public void onException(int code, Exception e) {
                dismissProgressDialog();
            }
        });
    }

    /** The ids of the answer's "result" list (strings, or objects with a "userId"); null when there is none. */
    public static ArrayList<String> parseHints(String response) {
        try {
            JsonElement result = ((JsonObject) JsonParser.parseString(response)).get("result");
            if (result == null || !result.isJsonArray()) {
                return null;
            }
            ArrayList<String> hints = new ArrayList<>();
            for (JsonElement element : (JsonArray) result) {
                if (element.isJsonPrimitive()) {
                    hints.add(element.getAsString());
                } else if (element.isJsonObject() && ((JsonObject) element).has("userId")) {
                    hints.add(((JsonObject) element).get("userId").getAsString());
                }
            }
            return hints;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
