package emotion.onekm.ui.login;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import emotion.onekm.databinding.ActivityAccountCenterBinding;

import java.util.ArrayList;

import unnamed.BaseBillingActivity;
import unnamed.ClickRouter;

/**
 * Help with signing in: the ids used on this device (shown by HintIdActivity), finding the id,
 * resetting the password, and copying the support contact text.
 */
public class AccountCenterActivity extends BaseBillingActivity {
    public static final int ACCOUNT_FLAG = 0;

    public ActivityAccountCenterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ClickRouter kind 1 takes each tap: back, the ids used here, finding the id, resetting
        // the password and support.
        ClickRouter listener = new ClickRouter(this, (byte) 1);
        binding.backRippleView.setOnClickListener(listener);
        binding.hintIdRippleView.setOnClickListener(listener);
        binding.findIdRippleView.setOnClickListener(listener);
        binding.findPasswordRippleView.setOnClickListener(listener);
        binding.contactUsRippleView.setOnClickListener(listener);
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
}
