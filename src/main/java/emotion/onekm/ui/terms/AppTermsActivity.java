/*
 * Keeps one "agree to all" box in step with six consent boxes, in both directions; only the
 * confirm button can finish the screen with a result. Two web views load the terms of use and
 * location pages when the screen opens. termsType is read from the intent, but the checks in
 * confirm are the same for every category.
 */
package emotion.onekm.ui.terms;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.Toast;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityAppTermsBinding;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;

/**
 * The terms agreement screen. The "INTENT_STRING_CATEGORY" extra names the terms category
 * ("anonymous" for a user not signed up). Confirming needs the terms of use, privacy, location
 * and age consents; the choices go back to the caller as boolean extras under AppTermsUtils'
 * KEY_*_SUB_* names, with RESULT_OK.
 */
public class AppTermsActivity extends BaseBillingActivity {
    public ActivityAppTermsBinding binding;
    public String termsType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        termsType = getIntent().getStringExtra("INTENT_STRING_CATEGORY");
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 5));

        binding.serviceWebview.loadUrl(AppTermsUtils.TERMS_OF_USE_URL_KO);
        binding.locationWebview.loadUrl(AppTermsUtils.LOCATION_URL_KO);

        binding.arrowBackButton.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // A click listener rather than a checked-change one, so the setChecked calls made from the
        // boxes' listeners never run this loop again.
        binding.agreeAllCheckBox.setOnClickListener(v -> {
            boolean checked = binding.agreeAllCheckBox.isChecked();
            for (CheckBox box : consentBoxes()) {
                box.setChecked(checked);
            }
        });
        for (CheckBox box : consentBoxes()) {
            // After each change the master box shows allChecked(). While the loop above checks all
            // six one by one, the master reads false until the sixth box is set, then true.
            box.setOnCheckedChangeListener((button, checked) -> binding.agreeAllCheckBox.setChecked(allChecked()));
        }
        binding.confirmTextView.setOnClickListener(v -> confirm());
    }

    /**
     * Returns a new array in a fixed order on each call. Marketing and night push are in it, so
     * "agree to all" needs them too, though confirm does not.
     */
    private CheckBox[] consentBoxes() {
        return new CheckBox[]{binding.serviceCheckBox, binding.privacyCheckBox, binding.locationCheckBox,
                binding.marketingCheckBox, binding.nighPushCheckBox, binding.ageCheckBox};
    }

    private boolean allChecked() {
        for (CheckBox box : consentBoxes()) {
            if (!box.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void confirm() {
        // Marketing and night push are optional; if any of the other four is unchecked, a toast
        // shows and the screen stays open.
        if (!binding.serviceCheckBox.isChecked() || !binding.privacyCheckBox.isChecked()
                || !binding.locationCheckBox.isChecked() || !binding.ageCheckBox.isChecked()) {
            Toast.makeText(this, R.string.permission_agree_for_use, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The four required values are always true here; they are still sent so the caller gets
        // all six keys.
        data.putExtra(AppTermsUtils.KEY_0_SUB_TERMS_OF_USE, binding.serviceCheckBox.isChecked());
        data.putExtra(AppTermsUtils.KEY_1_SUB_PRIVACY_AND_POLICY, binding.privacyCheckBox.isChecked());
        data.putExtra(AppTermsUtils.KEY_2_SUB_LOCATION_SERVICE, binding.locationCheckBox.isChecked());
        data.putExtra(AppTermsUtils.KEY_3_SUB_MARKETING_RECEIVE, binding.marketingCheckBox.isChecked());
        data.putExtra(AppTermsUtils.KEY_4_SUB_NIGHT_PUSH_RECEIVE, binding.nighPushCheckBox.isChecked());
        data.putExtra(AppTermsUtils.KEY_5_SUB_AGE, binding.ageCheckBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }
}
