package unnamed;

import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.ui.login.AccountCenterActivity;
import emotion.onekm.ui.login.HintIdActivity;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;

/**
 * The answer of the account center's "which ids were used on this device" request (kind 2): the
 * progress closes, and the ids found open HintIdActivity; an answer without them shows the
 * server's error.
 */
public final class TaggedCallbackAdapter2 implements RequestCallback<Object> {
    public final AccountCenterActivity activity;
    public final byte kind;

    public TaggedCallbackAdapter2(AccountCenterActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        activity.dismissProgressDialog();
        ArrayList<String> hints = AccountCenterActivity.parseHints((String) response);
        if (hints == null) {
            CommonUiControl.processErrorMessage(activity, (String) response);
            return;
        }
        Intent intent = new Intent(activity, HintIdActivity.class);
        intent.putStringArrayListExtra("hint_info", hints);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }

    @Override
    public void onException(int code, Exception exception) {
        activity.dismissProgressDialog();
    }
}
