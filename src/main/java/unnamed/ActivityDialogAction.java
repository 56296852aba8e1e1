package unnamed;

import android.content.Intent;
import android.widget.Toast;

import emotion.onekm.MainTabActivity;
import emotion.onekm.R;
import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.ui.translate.AdditionalEmailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The logout button (kind 0) of AdditionalEmailActivity's exit dialog: signs out, opens the main
 * screen signed out and closes this one, as ActivityAction does for the password and SMS steps.
 */
public final class ActivityDialogAction implements Function0<Unit> {
    public final AdditionalEmailActivity activity;
    public final byte kind;

    public ActivityDialogAction(AdditionalEmailActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        AuthorizeApiManager.signOut(activity.getBaseContext());
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        Toast.makeText(activity, activity.getString(R.string.additional_info_warning), Toast.LENGTH_SHORT).show();
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        return Unit.INSTANCE;
    }
}
