/*
 * Shows an ad page in a full-screen web view with a transparent window. The page address and ad id
 * come from the launching intent's "addr" and "id" extras. Every link the page follows, except
 * those containing "js-frame", goes through moveAction. That method turns onekm: deep links into a
 * MoveTabObject broadcast and closes the screen, hands market and http(s) links to other apps, and
 * opens EventInfoActivity for event: links. The check button logs HIDETODAY and closes only on a
 * clean response. The launch intent in mIntent is shared: moveAction overwrites its action and
 * data, while its extras stay readable.
 */
package emotion.onekm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;
import com.quavotor.utility.MaLog;
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.R;
import emotion.onekm.define.MoveTabObject;
import emotion.onekm.ui.setting.activity.EventInfoActivity;
import emotion.onekm.utils.json.JsonCommonParseHandler;

public class AdWebViewActivity extends Activity {
    /**
     * Taken from the runtime class name and used only as the log tag in moveAction.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set in onCreate before anything else; moveAction needs it to load the login info for
     * itemstore links.
     */
    private Context mContext = null;

    private WebView mWebView;
    /**
     * Kept from onCreate. moveAction reuses it to hold a deep link, so its action and data change,
     * but the "id" extra the close listener reads is left in place.
     */
    private Intent mIntent;
    /**
     * Forwarded to EventInfoActivity as "extra_event_page" when the page follows an event: link.
     */
    private String mAdId = null;

    /**
     * Matched in onActivityResult so that an OK result from EventInfoActivity also closes this
     * screen.
     */
    private static final int EVENT_INFO_REQUEST_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Android requires window features to be requested before setContentView; calling it later
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_webview_dialog);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setAttributes(lp);
        // The transparent background and MATCH_PARENT layout let the dialog-styled layout cover
        // the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mIntent = getIntent();
        // With no launch intent there is no address or id, so the screen closes at once.
        if(mIntent != null) {

            String url = mIntent.getStringExtra("addr");
            mAdId = mIntent.getStringExtra("id");

            // For the literal "test" address, a fixed deep link is routed instead. Its tab=say
            // sets mainTab 1, subtab "new" and the id are broadcast with code 10010, and finish is
            // called. onCreate still continues: "test" has no scheme, so it also passes the load
            // check.
            if ("test".equals(url)) {
                moveAction(null, "onekm://app/warp?tab=say&subtab=new&id=253593599");
            }

            // Must run before loadUrl, because mWebView is only assigned inside initViews.
            initViews();
            // A null address or one without a scheme passes, while javascript:, file: and content:
            // addresses are never loaded.
            if (isLoadableInWebView(url)) {
                mWebView.loadUrl(url);
            }
        } else {
            finish();
        }
    }

    private void initViews() {
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.setBackgroundColor(Color.WHITE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // File and content access are turned off, together with the scheme filter, so the ad
        // cannot read local files or providers through the view.
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowContentAccess(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // With multiple windows enabled, pages opening a new window reach
        // MyCromeClient.onCreateWindow instead of loading in place.
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setWebViewClient(new MyWebClient());
        mWebView.setWebChromeClient(new MyCromeClient());
        // The cache is cleared and then disabled, so each showing fetches the ad from the network.
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        findViewById(R.id.check).setOnClickListener(mOnCloseListener);

        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Hides this ad for today and closes the screen
    private View.OnClickListener mOnCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the same "id" extra as mAdId. moveAction only changes the intent's action and
            // data, so the extra is still there.
            OnekmAPI.adLog(mIntent.getStringExtra("id"), "HIDETODAY", new MalangCallback<String>() {
                @Override
                public void onResponse(String jsonString) {
                    JsonCommonParseHandler handler = new JsonCommonParseHandler(null);
                    // A true result from parse shows an error alert and keeps the screen open; a
                    // false result closes it.
                    if (handler.parse(jsonString)) {
                        handler.showErrorAlert(AdWebViewActivity.this);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onException(int errorCode, Exception exception) {

                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results are ignored, so the ad stays on screen after the user
        // backs out of the event page.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == EVENT_INFO_REQUEST_CODE) {
            finish();
        }
    }


    class MyCromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            // The new WebView is handed back through the WebViewTransport in resultMsg.
            // sendToTarget delivers it, and returning true tells WebView that a window was
            // created.
            WebView newWebView = new WebView(view.getContext());
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();

            return true;
        }
    }


    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.contains("js-frame")) {
                return false;
            }

            moveAction(view, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The webview_con view is hidden while a page loads and shown again in onPageFinished.
            findViewById(R.id.webview_con).setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            findViewById(R.id.webview_con).setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Prefixes are checked in order and are case-sensitive. view is null only for the "test" call
     * in onCreate, whose onekm: address never reaches the view.loadUrl branch.
     */
    private void moveAction(WebView view, String url) {
        MaLog.d(TAG, "url = ", url);
        if(url.startsWith("onekm:")) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(url));

            if (Intent.ACTION_VIEW.equals(mIntent.getAction())) {
                Uri linkUri = mIntent.getData();

                MoveTabObject obj = new MoveTabObject();

                // A missing tab becomes "" and matches no case, so mainTab keeps MoveTabObject's
                // own value while subtab and id are still broadcast with 10010.
                String tab = linkUri.getQueryParameter("tab");
                switch (tab == null ? "" : tab) {
                    case "photo": obj.mainTab = 0; break;
                    case "say": obj.mainTab = 1; break;
                    case "club": obj.mainTab = 2; break;
                    case "chat": obj.mainTab = 3; break;
                    case "my": obj.mainTab = 4; break;
                    // itemstore does not set mainTab and uses code 10011. When the user is not
                    // logged in, nothing is broadcast and the screen stays open.
                    case "itemstore":
                        if (SharedPreferenceManager.loadLoginInfo(mContext).isLogin) {
                            obj.subTab = linkUri.getQueryParameter("subtab");
                            obj.contentsId = linkUri.getQueryParameter("id");
                            MessageHandlerManager.sendBroadcastObject(10011, obj);
                            finish();
                        }
                        return;
                }
                obj.subTab = linkUri.getQueryParameter("subtab");
                obj.contentsId = linkUri.getQueryParameter("id");
                MessageHandlerManager.sendBroadcastObject(10010, obj);
                finish();
            }

        } else if(url.startsWith("market://")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } else if(url.startsWith("event:")) {
            // The ad id, not the link, tells EventInfoActivity which page to show; an OK result
            // closes this screen as well.
            Intent intent = new Intent(AdWebViewActivity.this, EventInfoActivity.class);
            intent.putExtra("extra_event_page", mAdId);
            startActivityForResult(intent, EVENT_INFO_REQUEST_CODE);
            // Must follow startActivityForResult so that the slide animation applies to this
            // transition.
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        } else if(url.startsWith("http:") || url.startsWith("https:")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } else if (isLoadableInWebView(url)) {
            view.loadUrl(url);
        }
    }

    private static boolean isLoadableInWebView(String url) {
        // Schemes are compared ignoring case: "JavaScript:x" gives scheme "JavaScript", which is
        // rejected. "test" has no scheme and a null url has none either, so both return true.
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (scheme == null) {
            return true;
        }
        return !("javascript".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme)
                || "content".equalsIgnoreCase(scheme));
    }
}
