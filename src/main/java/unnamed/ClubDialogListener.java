package unnamed;

import android.text.TextUtils;
import android.app.Activity;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The OK of the club admin screen's confirm dialog: kind 1 hands the club to the selected member,
 * kind 0 makes the chosen members helpers. On success the screen closes with RESULT_OK; a server
 * error is shown and the screen stays.
 */
public final class ClubDialogListener implements Function0<Unit>, MalangCallback<String> {
    public final ClubSetSpecialListActivity activity;
    public final byte kind;

    public ClubDialogListener(ClubSetSpecialListActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        String clubId = activity.getIntent().getStringExtra("club_id");
        if (kind == 1) {
            OnekmAPI.clubSetLeader(clubId, String.valueOf(activity.selectedMember.userId), this);
        } else {
            ArrayList<String> ids = new ArrayList<>();
            for (ClubMemberInfo member : activity.adapter.getHelperList()) {
                ids.add(String.valueOf(member.userId));
            }
            OnekmAPI.clubInsertHelper(clubId, TextUtils.join(",", ids), this);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onResponse(String response) {
        ErrorAlertable handler = new ErrorAlertable();
        if (handler.parse(response)) {
            handler.showErrorAlert(activity);
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }

    @Override
    public void onException(int statusCode, Exception e) {
    }
}
