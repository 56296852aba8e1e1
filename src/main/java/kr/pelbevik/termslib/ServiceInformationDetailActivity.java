/*
 * Shows one of three terms documents in a WebView, chosen by the TYPE extra. The agree button
 * appears only while no agreement time is stored for that document. Tapping agree saves the
 * current time in milliseconds through ServiceInformationUtil under the matching key. Any click,
 * agree or back, then closes the screen.
 */
package kr.pelbevik.termslib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

public class ServiceInformationDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView mWebView;
    private TextView mAgreeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.terms_lib_activity_service_information_detail);

        findViewById(R.id.terms_lib_btn_arrow_back).setOnClickListener(this);
        // The caller may tint the title bar with a title_color extra; without it, the library's
        // default title color is used.
        findViewById(R.id.terms_lib_title_layout).setBackgroundColor(getIntent().getIntExtra("title_color",
                ContextCompat.getColor(this, R.color.terms_lib_color_ff45A0D9)));

        mWebView = findViewById(R.id.terms_lib_content_webview);
        mWebView.setWebViewClient(new MyWebClient());
        mAgreeTextView = findViewById(R.id.terms_lib_agree_textview);

        String type = getIntent().getStringExtra("TYPE");
        String url = getIntent().getStringExtra("URL");

        try {

            // A missing TYPE makes the switch throw on null, and the catch below closes the
            // screen, just as the default branch does for an unknown TYPE.
            switch (type) {
                case "button_terms_of_use":

                    ((TextView) findViewById(R.id.terms_lib_app_bar_title)).setText(R.string.terms_lib_terms_of_use);

                    // An empty or absent stored date means the user has not agreed yet, so the
                    // agree button is shown and wired to onClick.
                    if(TextUtils.isEmpty(ServiceInformationUtil.getProperty(this, ServiceInformationUtil.KEY_TERMS_OF_USE_AGREE_DATE, null))) {
                        mAgreeTextView.setVisibility(View.VISIBLE);
                        mAgreeTextView.setOnClickListener(this);
                    }
                    else {
                        mAgreeTextView.setVisibility(View.GONE);
                    }

                    break;

                case "button_privacy_policy":

                    ((TextView) findViewById(R.id.terms_lib_app_bar_title)).setText(R.string.terms_lib_privacy_policy);

                    if(TextUtils.isEmpty(ServiceInformationUtil.getProperty(this, ServiceInformationUtil.KEY_PRIVACY_POLICY_AGREE_DATE, null))) {
                        mAgreeTextView.setVisibility(View.VISIBLE);
                        mAgreeTextView.setOnClickListener(this);
                    }
                    else {
                        mAgreeTextView.setVisibility(View.GONE);
                    }

                    break;

                case "button_terms_of_use_of_location":

                    ((TextView) findViewById(R.id.terms_lib_app_bar_title)).setText(R.string.terms_lib_terms_of_use_of_location_based_service);

                    if(TextUtils.isEmpty(ServiceInformationUtil.getProperty(this, ServiceInformationUtil.KEY_TERMS_OF_USE_OF_LOCATION_AGREE_DATE, null))) {
                        mAgreeTextView.setVisibility(View.VISIBLE);
                        mAgreeTextView.setOnClickListener(this);
                    }
                    else {
                        mAgreeTextView.setVisibility(View.GONE);
                    }

                    break;

                default:
                    finish();
                    break;
            }

            // The URL extra is loaded for every recognised type, so the page shown comes entirely
            // from the caller.
            mWebView.loadUrl(url);

        }
        catch(Exception e) {
            finish();
        }


    }

    @Override
    public void onClick(View v) {

        // Only the agree button records a date; the back arrow falls through to finish without
        // saving anything.
        if(mAgreeTextView.equals(v)) {

            String type = getIntent().getStringExtra("TYPE");

            switch (type) {

                case "button_terms_of_use":
                    // The stored value is the epoch time in milliseconds as a string, which
                    // isTermsAgreeAll counts as agreed simply because it is non-empty.
                    ServiceInformationUtil.setProperty(this, ServiceInformationUtil.KEY_TERMS_OF_USE_AGREE_DATE, String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    break;

                case "button_privacy_policy":
                    ServiceInformationUtil.setProperty(this, ServiceInformationUtil.KEY_PRIVACY_POLICY_AGREE_DATE, String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    break;

                case "button_terms_of_use_of_location":
                    ServiceInformationUtil.setProperty(this, ServiceInformationUtil.KEY_TERMS_OF_USE_OF_LOCATION_AGREE_DATE, String.valueOf(Calendar.getInstance().getTimeInMillis()));
                    break;

            }

        }

        finish();

    }


    class MyWebClient extends WebViewClient {

        /**
         * Loading the URL in the same view and returning true keeps every followed link inside
         * this screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

}
