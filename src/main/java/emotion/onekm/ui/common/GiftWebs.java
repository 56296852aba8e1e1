/*
 * Hosts a WebView that loads the URL from the "web_address" extra, with JavaScript, DOM storage,
 * zoom and cookies on and caching off. MyWebClient decides every navigation. Ordinary links load
 * in place, and market and tel links go through goMarket. Listed payment or security app schemes
 * either launch the app or open its store page when PackageState reports it not installed.
 * marketFlag is set on each touch-down and back press and cleared by goMarket, so each user action
 * lets one goMarket launch through. The page callbacks drive the progress view, the header title
 * and the back-box visibility.
 */
package emotion.onekm.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import emotion.onekm.R;

import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.dratelix.util.PackageState;

public class GiftWebs extends Activity {
    private WebView wv;
    private String addName;
    /**
     * Gate for goMarket. True lets the next market or tel launch through, and goMarket clears it.
     * Redirects that arrive with no touch or back press in between open at most one external
     * screen.
     */
    private boolean marketFlag;
    private Intent intent;
    private String TAG = getClass().getSimpleName();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.gift_webview);

        // init must run before setUrl, because setUrl uses the WebView that init looks up.
        init();

        intent = getIntent();
        addName = intent.getStringExtra("web_address");
        setUrl();
    }

    private void setUrl(){
        wv.loadUrl(addName);
    }


    private void init() {
        wv = (WebView) findViewById(R.id.webView);
        wv.getSettings().setDomStorageEnabled(true);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setBuiltInZoomControls(true);

        wv.setVerticalScrollbarOverlay(true);

        wv.setWebViewClient(new MyWebClient());
        wv.setWebChromeClient(new MyCromeClient());

        // Clears cached pages and disables the cache, so every load comes from the network.
        wv.clearCache(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // setMixedContentMode and setAcceptThirdPartyCookies only exist from API 21, so older
        // devices skip this block.
        if (Build.VERSION.SDK_INT >= 21) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(wv, true);
        }


        wv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the WebView; the listener only re-arms
                // marketFlag on each touch-down.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    marketFlag = true;
                }
                return false;
            }
        });
        // Armed at start, so the first market redirect is allowed even before any touch.
        marketFlag = true;

        ((View) findViewById(R.id.top_right_btn).getParent()).setOnClickListener(btnListener);
        // Each button and its parent container share btnListener, which is why the switch matches
        // both the button ids and the box ids.
        findViewById(R.id.top_right_btn).setOnClickListener(btnListener);
        ((View) findViewById(R.id.top_left_btn).getParent()).setOnClickListener(btnListener);
        findViewById(R.id.top_left_btn).setOnClickListener(btnListener);
    }


    /**
     * The left button steps back through WebView history via onBackPressed; the right one closes
     * the activity whatever the history.
     */
    View.OnClickListener btnListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.top_left_btn_box:
                case R.id.top_left_btn:
                    onBackPressed();
                    break;
                case R.id.top_right_btn_box:
                case R.id.top_right_btn:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    public void goMarket(String url) {

        if (marketFlag) {
            marketFlag = false;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

    }


    /**
     * Overrides onJsAlert only to fall through to the default alert handling.
     */
    class MyCromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

    }


    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // This branch takes only URLs that match none of the app schemes handled below.
            if (!url.startsWith("vguardstart://") && !url.startsWith("vguardcheck://") && !url.startsWith("vguardend://")
                    && !url.startsWith("mpocket") && !url.startsWith("mpocketansimclick://")
                    && !url.startsWith("shinhan-sr-ansimclick://") && !url.startsWith("droidxantivirusweb:")
                    && !url.startsWith("hdcardappcardansimclick://") && !url.contains("ahnlabv3mobileplus")
                    && !url.contains("hanaskcard") && !url.startsWith("hanaansim:") && !url.startsWith("lottesmartpay://")
                    && !url.contains("ispmobile") && !url.startsWith("intent:")) {
                // Market links and any URL containing "tel:" leave the WebView through goMarket.
                // If the gate is closed they are dropped, because true is still returned.
                if (url.startsWith("market://") || url.contains("tel:")) {
                    goMarket(url);
                    return true;
                }

                // about:blank is not reloaded; any other URL loads in this same WebView.
                if (url != null && !url.equals("about:blank")) {
                    view.loadUrl(url);
                }
                return true;
            }

            // Payment and security app schemes: open the app, or its market page when it is not installed
            String packageName;
            if (url.startsWith("vguardstart://") || url.startsWith("vguardcheck://") || url.startsWith("vguardend://")) {
                packageName = "kr.co.shiftworks.vguardweb";
            } else if (url.startsWith("mpocket") || url.startsWith("mpocketansimclick://")) {
                packageName = "kr.co.samsungcard.mpocket";
            } else if (url.startsWith("shinhan-sr-ansimclick://")) {
                packageName = "com.shcard.smartpay";
            } else if (url.startsWith("lottesmartpay://")) {
                packageName = "com.lotte.lottesmartpay";
            } else if (url.startsWith("ahnlabv3mobileplus:")) {
                packageName = "com.ahnlab.v3mobileplus";
            } else if (url.contains("hanaskcard")) {
                packageName = "com.hanaskcard.paycla";
            } else if (url.startsWith("hanaansim:")) {
                packageName = "com.ilk.visa3d";
            } else if (url.startsWith("droidxantivirusweb:")) {
                packageName = "net.nshc.droidxantivirus";
            } else if (url.startsWith("hdcardappcardansimclick://")) {
                packageName = "com.hyundaicard.appcard";
            } else if (url.contains("ispmobile")) {
                packageName = "kvp.jjy.MispAndroid320";
            } else if (url.startsWith("intent:") && url.contains("package=")) {
                Pattern p = Pattern.compile("^(.*?);package=(.*?);.*");
                Matcher m = p.matcher(url);
                if (m.matches()) {
                    packageName = m.group(2);
                } else {
                    packageName = "";
                }
            } else {
                packageName = "";
            }

            // An empty package name means no app is known for the URL, which is then swallowed by
            // the final return true.
            if (packageName != null && !packageName.equals("")) {
                // When the app is not installed, its store details page opens instead, still
                // subject to the marketFlag gate.
                if (!packageName.equals("") && !new PackageState(GiftWebs.this).getPackageDownloadInstallState(packageName)) {
                    String market = "market://details?id=" + packageName;
                    goMarket(market);
                    return true;
                } else {
                    try {
                        // Installed, so the URL itself is parsed as an intent and launched. A
                        // custom-scheme URL that is not an intent: URI becomes a VIEW intent with
                        // that URL as data. Clearing component and selector and adding BROWSABLE
                        // limits the launch to activities that accept browsable links.
                        Intent appIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        appIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        appIntent.setComponent(null);
                        appIntent.setSelector(null);
                        startActivity(appIntent);
                    } catch (URISyntaxException e) {
                        // A malformed intent URI is only logged; true is still returned, so the
                        // WebView stays on its page.
                        e.printStackTrace();
                    }
                }
                return true;
            }

            return true;
        }

        @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the small progress view while a page loads; onPageFinished hides it again.
            findViewById(R.id.progress_small).setVisibility(View.VISIBLE);

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            // Copies the page title into the header. The title icon appears only for one fixed
            // title. The back box is shown only when the WebView has history.
            findViewById(R.id.progress_small).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.title)).setText(wv.getTitle());
                ((TextView)findViewById(R.id.title)).setTypeface(null, Typeface.BOLD);
                if (wv.getTitle() != null && wv.getTitle().equals("선물하기")) {
                    findViewById(R.id.title_icon).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.title_icon).setVisibility(View.GONE);
                }
                if (wv.canGoBack()) {
                    findViewById(R.id.top_left_btn_box).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.top_left_btn_box).setVisibility(View.INVISIBLE);
                }
                // Runs after the canGoBack check so that a title containing this fixed word hides
                // the back box even when history exists.
                if (wv.getTitle() != null && wv.getTitle().contains("결제")) {
                    findViewById(R.id.top_left_btn_box).setVisibility(View.INVISIBLE);
                }
                super.onPageFinished(view, url);
            }

    }

    @Override
    public void onBackPressed() {

        // Steps back in WebView history when possible, otherwise leaves the activity. Either way
        // marketFlag is re-armed, so a market redirect after going back can open.
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
        marketFlag = true;
    }
}
