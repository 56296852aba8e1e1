/*
 * Shows a web page in a WebView under a title bar, choosing the address and title from the
 * class_name extra. onCreate inflates the layout, then initViews reads the extras and calls
 * setUrl, then initEventListener wires the back button and the inquiry link. For point_history the
 * page is fetched with a form POST carrying the saved login's user id and session; every other
 * class_name builds an address that is loaded with GET. MyWebClient keeps link navigation inside
 * the WebView and shows a small progress view while a page loads.
 */
package emotion.onekm.ui.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.andexert.library.RippleView;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.ui.setting.activity.SettingInquireAdminActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class CommonWebViewActivity extends BaseActivity {

	private WebView wv;
	TextView title;
	Intent intent;
	/**
	 * Address built by setUrl for GET loads; the POST branch leaves it unset.
	 */
	String webAdd;
	private String titleName;
	private String className;
	/**
	 * The web_address extra, used as a path suffix, the POST target or a full address, depending
	 * on class_name.
	 */
	private String addName;
	@SuppressLint("SetJavaScriptEnabled")
	protected void initViews() {
		wv = findViewById(R.id.webView);
		// JavaScript and, further down, DOM storage are enabled for the pages that are loaded.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.setVerticalScrollbarOverlay(true);
		wv.setWebViewClient(new MyWebClient());

		title = findViewById(R.id.tv_title);
		intent = getIntent();
		className = intent.getStringExtra( "class_name");
		titleName = intent.getStringExtra( "title_name");
		addName = intent.getStringExtra( "web_address");

		wv.getSettings().setDomStorageEnabled(true);
		// Must run after the title view and extras are read, because setUrl uses title, className,
		// titleName and addName.
		setUrl();

		TextView requestView = findViewById(R.id.requestTextView);

		// The inquiry link is shown only for class_name "feq", the branch that loads the FAQ page.
		if(className.equals("feq"))
			requestView.setVisibility(View.VISIBLE);
		else
			requestView.setVisibility(View.GONE);
	}

	protected void initEventListener() {
		RippleView rippleView = findViewById(R.id.backLayout);
		rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
			@Override
			public void onComplete(RippleView r) {
				if (r == rippleView) {
					finish();
					overridePendingTransition( R.anim.slide_xdelta_stop, R.anim.slide_exit_right );
				}
			}
		});

		TextView requestTextView = findViewById(R.id.requestTextView);
		requestTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent adminIntent = new Intent( CommonWebViewActivity.this, SettingInquireAdminActivity.class );
				startActivity(adminIntent);
				overridePendingTransition( R.anim.slide_enter_right, R.anim.slide_xdelta_stop );
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, so this comes
		// ahead of the layout.
		getWindow().requestFeature( Window.FEATURE_PROGRESS );


		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		initViews();
		initEventListener();
	}

	private void setUrl() {
		// The title_name extra is set first; several branches below replace it with a string
		// resource.
		title.setText(titleName);
		if (className.equals("point_history")) {
			LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
			try {
				// Both values are URL-encoded as UTF-8 to form a form body; for example, a user id
				// "a b" becomes userId=a+b.
				String sParam = "userId=" + URLEncoder.encode(loginInfo.userId, "UTF-8") + "&_session=" +  URLEncoder.encode(loginInfo.session, "UTF-8");
				wv.postUrl(addName, sParam.getBytes());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}



		}else{
			// These three branches append addName to a fixed site root.
			if (className.equals("user_twitter")) {
				webAdd = "http://m.twitter.com/" + addName;
			} else if (className.equals("user_facebook")) {
				webAdd = "http://m.facebook.com/" + addName;
			} else if (className.equals("user_cyworld")) {
				webAdd = "http://www.cyworld.com/" + addName;
			} else if (className.equals("rules_clause")) {
				title.setText(R.string.sign_in_clause_01);
				// Clause, notice, FAQ and promise pages are paths under BASE_API_URL.
				webAdd = DefineUrlPath.BASE_API_URL + "/clause.do?type=clause";
			} else if (className.equals("notice")) {
				title.setText(R.string.help_menu_notice);
				webAdd = DefineUrlPath.BASE_API_URL + "/notice.do";
			} else if (className.equals("feq")) {
				title.setText(R.string.help_menu_faq_title);
				webAdd = DefineUrlPath.BASE_API_URL + "/faq.do";
			} else if (className.equals("promise")) {
				title.setText(R.string.help_menu_promise_title);
				webAdd = DefineUrlPath.BASE_API_URL + "/promise.do";
			} else if(className.equals("rules")) {
				title.setText(R.string.help_menu_info_rules_clause);

				// The device language chooses between two published documents: "ko" gets the
				// first, and any other language gets the second.
				String areaStr = java.util.Locale.getDefault().getLanguage();
				if (areaStr.equals("ko"))
					webAdd = "https://docs.google.com/document/d/e/2PACX-1vSnM5NB1FCoVTV772T7PBK4xQXrnVyC2yIWL7cBIsKQMsWyd19Wi_20uMauBLb-8VTNk8ZwBInTEV_2/pub";
				else
					webAdd = "https://docs.google.com/document/d/e/2PACX-1vR2bUhgdYL_VnspHQ3GOn5d_ZuoSj0xEGC6fyy5zX43cUCFYnPE5rVcJDVrCp8nt7BWkMB0fLmBreTD/pub";
			} else if(className.equals("personinfo")) {
				title.setText(R.string.help_menu_info_rules_personinfo);

				String areaStr = java.util.Locale.getDefault().getLanguage();
				if (areaStr.equals("ko"))
					webAdd = "https://docs.google.com/document/d/e/2PACX-1vR9gb7UiOAvNJNCZL6jVinJlQMqNA5NKJPZliSA9JJ6_uP0K79sTFBWYUgUdB8Jf7kbD_2Z6hh-xwsd/pub";
				else
					webAdd = "https://docs.google.com/document/d/e/2PACX-1vRqmilgCVjm5W6efz3eJGvcdk3Gwe8Zso925BV1tvXnw8eXmutYvmONtBH4OleYbH7GyIqZ5VUKQjKf/pub";
			} else if(className.equals("geo")) {
				title.setText(R.string.help_menu_info_rules_geo);

				String areaStr = java.util.Locale.getDefault().getLanguage();
				if (areaStr.equals("ko"))
					webAdd = "https://docs.google.com/document/d/e/2PACX-1vR9eYSilHttlIl065OdMUMFF25LJmxgr9pDjwlY8N6yIUcKbTvsizr9_EyrIajb1GF90wpgJlaKd0nq/pub";
				else
					webAdd = "https://docs.google.com/document/d/e/2PACX-1vS6kLAw1AuB0MqHij2aqg3P0qh5Awo4tK508bVO3ab7bDlDat04lsyxcini1GfBodzEt60wpLxd6e1M/pub";
			} else if (className.equals("blog")) {
				title.setText(R.string.help_menu_blog);
				webAdd = "http://blog.example";
			} else {
				// An address with its own web scheme keeps it; a bare one (translate.google.com/...) gets http.
				webAdd = addName.startsWith("https://") || addName.startsWith("http://") ? addName : "http://" +addName;
			}

			wv.loadUrl(webAdd);
		}
	}

	class MyWebClient extends WebViewClient{

		/**
		 * The link is loaded in this same WebView, and returning true tells the WebView that the
		 * load is already handled.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// 로딩 시작 or 로딩 중
			findViewById(R.id.progress_small).setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// 로딩 끝남
			findViewById(R.id.progress_small).setVisibility(View.GONE);
			super.onPageFinished(view, url);
		}

	}

	/**
	 * Back uses the same slide-out animation as the back button in the title bar.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition( R.anim.slide_xdelta_stop, R.anim.slide_exit_right );
	}
}
