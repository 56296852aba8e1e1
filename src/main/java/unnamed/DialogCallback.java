package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import emotion.onekm.model.chat.ChatCdnHandler;
import emotion.onekm.model.common.OkStringListener;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.club.activity.CategoryDialogAct;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;
import emotion.onekm.ui.login.InputSmsCodeActivity;
import emotion.onekm.ui.profile.activity.ProfileEditBirthdayActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback class for several screens; kind says which, and target is what it acts on.
 * Answers to requests: 6 the club categories (CategoryDialogAct), 12 the leader candidates
 * (ClubSetSpecialListActivity), 17 the new phone number (InputSmsCodeActivity), 23 the CDN image
 * URLs (ChatCdnHandler), 26 the new birthday (ProfileEditBirthdayActivity). Dialog buttons:
 * 25 the invalid club's OK (MultiRoleHandler of ItemClubTodayActivity), 27 leaving the video trim
 * (BackPressCallback), 8 the chat options and 21 the attendance dialog. 9 refreshes the invite
 * list (InviteListFragment).
 */
public final class DialogCallback implements ApiCallback, OkStringListener, Function0<Unit>,
        SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final byte kind;

    public DialogCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        switch (kind) {
            case 6: {
                CategoryDialogAct activity = (CategoryDialogAct) target;
                // The handler hands the categories to its listener; an error shows its alert.
                if (activity.categoryHandler.parse(body)) {
                    activity.categoryHandler.showErrorAlert(activity);
                }
                break;
            }
            case 12:
                // The candidates come in the same member list as the MM members, so the same
                // answer handler fills the list.
                new ActivityHolderWrapper((ClubSetSpecialListActivity) target, (byte) 11).onResponse(body);
                break;
            case 17: {
                InputSmsCodeActivity activity = (InputSmsCodeActivity) target;
                activity.progressDialog.dismiss();
                ErrorAlertable handler = new ErrorAlertable();
                if (handler.parse(body)) {
                    handler.showErrorAlert(activity);
                } else {
                    // The saved login takes the new number; the SMS screen closes on the OK result.
                    LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(activity);
                    loginInfo.phoneNumber = activity.phoneNumber;
                    loginInfo.phoneNumberVerified = true;
                    SharedPreferenceManager.saveLoginInfo(activity, loginInfo);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            case 23:
                ((ChatCdnHandler) target).parse(body);
                break;
            case 26: {
                ProfileEditBirthdayActivity activity = (ProfileEditBirthdayActivity) target;
                ErrorAlertable handler = new ErrorAlertable();
                if (handler.parse(body)) {
                    handler.showErrorAlert(activity);
                } else {
                    // The saved birthday goes back to the profile screen as yyyyMMdd.
                    activity.profileInfo.birthday = activity.birthdayView.getText().toString().replace("-", "");
                    Intent data = new Intent();
                    data.putExtra("profile_info", activity.profileInfo);
                    activity.setResult(Activity.RESULT_OK, data);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onException(int status, Exception e) {
        if (kind == 17) {
            ((InputSmsCodeActivity) target).progressDialog.dismiss();
        }
    }

    /**
     * The confirming button of a dialog.
     */
    @Override
    public Unit invoke() {
        switch (kind) {
            case 25:
                // The club's item cannot be bought, so the item screen closes.
                ((Activity) ((MultiRoleHandler) target).target).finish();
                break;
            case 27:
                ((BackPressCallback) target).host.finish();
                break;
            default:
                // The chat options (8) and the attendance notice (21) need nothing more than the
                // dialog closing itself.
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void ok(String message, View view) {
        invoke();
    }

    @Override
    public void no() {
    }

    @Override
    public void onRefresh() {
        if (kind == 9) {
            ((InviteListFragment) target).loadInvites(true);
        }
    }
}
