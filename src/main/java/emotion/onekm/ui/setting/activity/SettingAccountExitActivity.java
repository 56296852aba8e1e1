/*
 * Account screen that offers back, sign-out and drop actions through one ClickDispatcher. It shows
 * the saved login's email with a title naming the login method. The title is set only when the
 * user is logged in and the method is one of the five checked, so otherwise the layout's own text
 * stays. The drop label is a string resource passed through HtmlStringUtils.replaceCode and then
 * rendered as HTML.
 */
package emotion.onekm.ui.setting.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;

import unnamed.AppPrefs;
import unnamed.BaseBillingActivity;
import unnamed.ClickDispatcher;
import unnamed.HtmlStringUtils;

public class SettingAccountExitActivity extends BaseBillingActivity {

    public TextView emailTitleTextView = null;
    public TextView emailTextView = null;
    /**
     * Loaded in onCreate after the click listeners are attached.
     */
    public LoginInfo loginInfo = null;

    public static final int DEFAULT_EXIT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account_exit);

        emailTitleTextView = (TextView)findViewById(R.id.emailTitleTextView);
        emailTextView = (TextView)findViewById(R.id.emailTextView);


        RelativeLayout backRippleView = (RelativeLayout)findViewById(R.id.backRippleView);
        RelativeLayout outRippleView = (RelativeLayout)findViewById(R.id.signOutRippleView);
        RelativeLayout dropRippleView = (RelativeLayout)findViewById(R.id.signDropRippleView);

        // The dispatcher is handed all three views that share it.
        ClickDispatcher rippleListener = new ClickDispatcher(this, backRippleView, outRippleView, dropRippleView, (byte) 1);
        backRippleView.setOnClickListener(rippleListener);
        outRippleView.setOnClickListener(rippleListener);
        dropRippleView.setOnClickListener(rippleListener);

        loginInfo = AppPrefs.loadLoginInfo(this);

        // The email is shown whatever the login state.
        emailTextView.setText(loginInfo.email);

        // When not logged in, or for a method outside these five, the title text is left
        // unchanged.
        if(loginInfo.isLogin)
        {
            if( loginInfo.method == LoginInfo.LOGIN_METHOD.onekm ) {
                emailTitleTextView.setText(getResources().getString(R.string.setting_id_account));
            }
            else if( loginInfo.method == LoginInfo.LOGIN_METHOD.twitter ) {
                emailTitleTextView.setText(getResources().getString(R.string.setting_twitter_account));
            }
            else if( loginInfo.method == LoginInfo.LOGIN_METHOD.kakao ) {
                emailTitleTextView.setText(getResources().getString(R.string.setting_kakao_account));
            }
            else if( loginInfo.method == LoginInfo.LOGIN_METHOD.facebook ) {
                emailTitleTextView.setText(getResources().getString(R.string.setting_facebook_account));
            }
            else if( loginInfo.method == LoginInfo.LOGIN_METHOD.google ) {
                emailTitleTextView.setText(getResources().getString(R.string.setting_google_account));
            }
        }


        TextView dropTextView = (TextView)findViewById(R.id.signDropTextView);
        // The replaced string is rendered with Html.fromHtml, so any markup in it shows as styled
        // text rather than raw tags.
        dropTextView.setText(Html.fromHtml(HtmlStringUtils.replaceCode(getResources().getString(R.string.setting_sign_drop), "89000000")));
    }

}
