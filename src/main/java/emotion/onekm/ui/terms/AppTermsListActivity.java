/*
 * Lists the terms documents. The back arrow and each row get their own AppTermsMenuClickListener,
 * told apart only by the byte code passed with this activity, so each code maps to one action in
 * that listener.
 */
package emotion.onekm.ui.terms;

import android.os.Bundle;

import emotion.onekm.databinding.ActivityAppTermsListBinding;

import unnamed.AppTermsMenuClickListener;
import unnamed.BaseBillingActivity;

/**
 * The list of terms documents: terms of use, privacy policy, location terms and open-source
 * licences, each opened by AppTermsMenuClickListener.
 */
public class AppTermsListActivity extends BaseBillingActivity {
    public static int stability;

    public ActivityAppTermsListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppTermsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Codes 0 to 4 go to back, terms of service, privacy, location and open-source licences.
        // Reordering them here changes which action a row fires.
        binding.arrowBackButton.setOnClickListener(new AppTermsMenuClickListener(this, (byte) 0));
        binding.tosTextView.setOnClickListener(new AppTermsMenuClickListener(this, (byte) 1));
        binding.privacyTextView.setOnClickListener(new AppTermsMenuClickListener(this, (byte) 2));
        binding.locationTextView.setOnClickListener(new AppTermsMenuClickListener(this, (byte) 3));
        binding.oslTextView.setOnClickListener(new AppTermsMenuClickListener(this, (byte) 4));
    }
}
