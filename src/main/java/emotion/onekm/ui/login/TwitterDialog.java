/*
 * Shows a web page in a panel-styled screen with a close button and a progress bar. The page is
 * loaded by a PopupLoadTask started in onCreate and cancelled in onPause.
 */
package emotion.onekm.ui.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import emotion.onekm.R;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.HtmlViewerBridge;
import unnamed.PopupLoadTask;

public class TwitterDialog extends BaseBillingActivity implements View.OnClickListener {
    public ProgressBar progressBar;
    public WebView webView;
    public PopupLoadTask loadTask;

    @Override
    public final void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // Passing true makes the Theme_Panel attributes override those already set by the activity
        // theme.
        theme.applyStyle(android.R.style.Theme_Panel, true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlyweb);
        findViewById(R.id.popup_close).setOnClickListener(new ClickHandler2(this, (byte) 23));
        progressBar = (ProgressBar) findViewById(R.id.progress);
        WebView webView = (WebView) findViewById(R.id.webPopup);
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript must be on for page scripts to reach the HtmlViewerBridge exposed under the
        // name HTMLViewer.
        webView.addJavascriptInterface(new HtmlViewerBridge(), "HTMLViewer");

        PopupLoadTask loadTask = new PopupLoadTask(this);
        this.loadTask = loadTask;
        loadTask.execute(new Void[0]);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onPause() {
        // Every pause asks the running load to cancel with cancel(true), before the superclass
        // pause runs.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        super.onPause();
    }
}
