package emotion.onekm.ui.terms;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view that shows a terms document inside the terms screens: links stay in the view
 * instead of opening a browser.
 */
public class AppTermsWebView extends WebView {

    public AppTermsWebView(Context context) {
        super(context);
        init();
    }

    public AppTermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient());
    }
}
