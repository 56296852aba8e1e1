package unnamed;

import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.club.activity.ClubSetSpecialActivity;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;

/**
 * ClubSetSpecialActivity's buttons: kind 0 a staff row's release button takes the member's staff
 * rights away (FindPasswordHolder's kind 11 takes the answer and reloads the list); kind 1 opens
 * the choice of a new leader and kind 2 the choice of new staff (both return with request code 0,
 * which reloads the list on RESULT_OK); kind 3 back closes the screen.
 */
public final class ClubSetSpecialClickListener implements View.OnClickListener {
    public final ClubSetSpecialActivity activity;
    public final byte kind;

    public ClubSetSpecialClickListener(ClubSetSpecialActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String clubId = activity.getIntent().getStringExtra("club_id");
        switch (kind) {
            case 0: {
                ClubMemberInfo member = (ClubMemberInfo) view.getTag();
                HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/member/deleteAdmin.do",
                        RequestParams.of("clubId", clubId, "userId", String.valueOf(member.userId)), new FindPasswordHolder(activity, (byte) 11));
                return;
            }
            case 1:
            case 2: {
                Intent intent = new Intent(activity, ClubSetSpecialListActivity.class);
                intent.putExtra("club_id", clubId);
                intent.putExtra("list_type", kind == 1 ? "L" : "H");
                activity.startActivityForResult(intent, 0);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                return;
            }
            default:
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        }
    }
}
