/*
 * Shows a single terms document. The title resource id from the intent sets the title text and
 * also selects which of the AppTermsUtils addresses is loaded into the web view.
 */
package emotion.onekm.ui.terms;

import android.os.Bundle;
import android.webkit.WebViewClient;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivityAppTermsDetailBinding;

import unnamed.BaseBillingActivity;
import unnamed.ClickRouter;

/**
 * One terms document. The "titleResId" extra is the string resource of its title, which also
 * picks the document: terms of use, privacy policy or location terms.
 */
public class AppTermsDetailActivity extends BaseBillingActivity {
    public static final int INITIAL_STATE = 0;

    public ActivityAppTermsDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content before any listener is attached, since
        // the listeners and the title use its views.
        binding = ActivityAppTermsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.arrowBackButton.setOnClickListener(new ClickRouter(this, (byte) 3));

        // A missing extra falls back to the terms-of-service title. Any id that matches neither
        // branch below also loads the terms-of-use address.
        int titleResId = getIntent().getIntExtra("titleResId", R.string.app_terms_of_service);
        binding.titleTextView.setText(titleResId);
        String url = AppTermsUtils.TERMS_OF_USE_URL_KO;
        if (titleResId == R.string.app_privacy_policy) {
            url = AppTermsUtils.PRIVACY_POLICY_URL_KO;
        } else if (titleResId == R.string.app_terms_and_conditios_of_location) {
            url = AppTermsUtils.LOCATION_URL_KO;
        }
        // Installing a plain WebViewClient before loadUrl keeps link navigation inside this view
        // rather than handing it to another app.
        binding.detailWebView.setWebViewClient(new WebViewClient());
        binding.detailWebView.loadUrl(url);
    }
}
