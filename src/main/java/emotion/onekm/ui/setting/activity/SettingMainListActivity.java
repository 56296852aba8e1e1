/*
 * Wires each menu row to a screen through two helpers. open starts the activity with the slide-in
 * animation. openForUser first checks the stored login info and, when no user is logged in, shows
 * a login prompt instead. The version row shows the installed version. The developer row is
 * visible only when the application info carries the debuggable flag.
 */
package emotion.onekm.ui.setting.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.databinding.ActivitySettingMainBinding;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.terms.AppTermsListActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import unnamed.ActionInvoker;
import unnamed.BaseBillingActivity;
import unnamed.ChatRoomHelper;
import unnamed.ClickHandler2;
import unnamed.ClickListener;
import unnamed.MessageDialog;

/**
 * The settings menu: account, alarms, blocked users, user search, version, terms, payment
 * inquiry, invitation and, in a debuggable build, the developer's page. Account pages need a
 * logged-in user.
 */
public class SettingMainListActivity extends BaseBillingActivity {
    public ActivitySettingMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backRippleView.setOnClickListener(new ClickListener(this, binding.backRippleView, (byte) 22));
        binding.invitationLinearlayout.setOnClickListener(new ClickHandler2(this, (byte) 19));
        binding.tvVersion.setText(ChatRoomHelper.getAppVersion(this));

        binding.rlAccountCon.setOnClickListener(v -> openForUser(SettingAccountActivity.class));
        binding.alarmSettingLayout.setOnClickListener(v -> openForUser(SettingAlarmActivity.class));
        binding.tvBanList.setOnClickListener(v -> openForUser(SettingBanListActivity.class));
        binding.rlSearchCon.setOnClickListener(v -> openForUser(SettingSearchActivity.class));
        binding.tvInquirePay.setOnClickListener(v -> openForUser(SettingInquirePayActivity.class));
        binding.rlVersionCon.setOnClickListener(v -> open(SettingVersionMenuActivity.class));
        binding.tvClause.setOnClickListener(v -> open(AppTermsListActivity.class));
        // This listener is set in every build; only the visibility set below keeps the row out of
        // reach in a non-debuggable build.
        binding.tvDeveloper.setOnClickListener(v -> open(SettingDeveloperActivity.class));
        // FLAG_DEBUGGABLE is one bit of the flags mask, so it is tested with a bitwise and rather
        // than with equality.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        binding.tvDeveloper.setVisibility(debuggable ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the login info on each tap rather than once in onCreate, so a login made in the
     * meantime counts on the next tap.
     */
    private void openForUser(Class<?> screen) {
        LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(this);
        if (!loginInfo.isLogin) {
            MessageDialog loginDialog = new MessageDialog(this);
            loginDialog.title = getString(R.string.common_suggest_login_title);
            loginDialog.message = getString(R.string.common_suggest_login_content);
            loginDialog.positiveText = getString(R.string.common_login);
            loginDialog.negativeText = getString(R.string.common_cancel);
            loginDialog.onConfirm = new ActionInvoker(this, (byte) 5);
            loginDialog.show();
            return;
        }
        open(screen);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // Called right after startActivity because overridePendingTransition applies to the
        // transition just started.
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
