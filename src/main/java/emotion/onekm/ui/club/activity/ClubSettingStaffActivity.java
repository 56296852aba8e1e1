/*
 * Builds a staff member's settings menu from the club passed in. Each row opens another club
 * screen with the club or its id, and leaving the club asks first. It resembles the leader's menu,
 * but it marks its screens with member type "A" and offers only the join-request list and the
 * staff list, plus reporting.
 */
package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;

import emotion.onekm.R;
import emotion.onekm.databinding.ClubMainSettingHelperBinding;
import emotion.onekm.model.club.ClubInfo;

import unnamed.ActivityAction;
import unnamed.BaseBillingActivity;

/**
 * A club staff member's settings for the "club_info" extra: edit the club, push settings, join
 * requests, the staff list, reporting the club and leaving it.
 */
public class ClubSettingStaffActivity extends BaseBillingActivity {
    public ClubMainSettingHelperBinding binding;
    public ClubInfo clubInfo;
    public String clubId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClubMainSettingHelperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clubInfo = getIntent().getParcelableExtra("club_info");
        clubId = clubInfo == null ? null : String.valueOf(clubInfo.id);

        binding.btnBack.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        });
        binding.llModifyInfo.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClubAddActivity.class);
            intent.putExtra("club_info", clubInfo);
            open(intent);
        });
        binding.llAlarmSetting.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClubPushSettingActivity.class);
            intent.putExtra("club_id", clubId);
            // Member type "A" tells the push screen the caller is staff, where the leader's menu
            // passes "club_owner" instead.
            intent.putExtra("member_type", "A");
            open(intent);
        });
        binding.tvWaitList.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClubCommonListActivity.class);
            intent.putExtra("club_id", clubId);
            intent.putExtra("list_type", "C");
            open(intent);
        });
        binding.tvHelper.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClubSetSpecialActivity.class);
            intent.putExtra("club_id", clubId);
            intent.putExtra("list_type", "A");
            // This uses the same list type "A" as the leader's staff row, with a member type added
            // that the leader's row does not send.
            intent.putExtra("member_type", "A");
            open(intent);
        });
        binding.llReportGroup.setOnClickListener(v -> {
            Intent intent = new Intent(this, ClubPoliceActivity.class);
            intent.putExtra("club_id", clubId);
            open(intent);
        });
        // ActivityAction kind 22 runs for leaving only after the confirm text is accepted.
        binding.llLeaveGroup.setOnClickListener(v -> ClubSettingActions.confirm(this,
                getString(R.string.club_leave_confirm), new ActivityAction(this, (byte) 22)::invoke));
    }

    /**
     * Every forward move slides in from the right, and back reverses it.
     */
    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
