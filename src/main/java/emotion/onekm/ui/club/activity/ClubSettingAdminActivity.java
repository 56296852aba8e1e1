/*
 * Builds the leader's settings menu from the club passed in. Each row opens another club screen
 * with the club (or its id as text), or asks before deleting the club. The list rows share one
 * target screen told apart by "list_type", and the staff and leader rows share another. Every
 * forward move goes through open, so all of them use the same slide-in animation.
 */
package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;

import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.ClubMainSettingMasterBinding;
import emotion.onekm.model.club.ClubApiManager;
import emotion.onekm.model.club.ClubInfo;

import unnamed.BaseBillingActivity;
import unnamed.CallbackDispatcher2;

/**
 * The club leader's settings for the "club_info" extra: edit the club, push settings, members,
 * join requests, banned users, staff, a new leader, and deleting the club (after which the
 * leader's club-owner flag is read again from the clubs they still lead).
 */
public class ClubSettingAdminActivity extends BaseBillingActivity {
    public ClubMainSettingMasterBinding binding;
    public ClubInfo clubInfo;
    public String clubId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClubMainSettingMasterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clubInfo = getIntent().getParcelableExtra("club_info");
        // The id goes on as a string in the extras. With no "club_info" extra it stays null, and
        // the rows still open, passing a null id.
        clubId = clubInfo == null ? null : String.valueOf(clubInfo.id);

        binding.btnBack.setOnClickListener(v -> {
            finish();
            // The back row leaves with the mirror of open's slide-in.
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
            // The push screen is told the caller is the owner here, while the staff menu passes a
            // member type instead.
            intent.putExtra("club_owner", true);
            open(intent);
        });
        binding.llMemberList.setOnClickListener(v -> openList("M"));
        binding.tvWaitList.setOnClickListener(v -> openList("C"));
        binding.tvBanList.setOnClickListener(v -> openList("B"));
        binding.tvSetHelper.setOnClickListener(v -> openSpecial("A"));
        binding.tvSetLeader.setOnClickListener(v -> openSpecial("L"));
        // The delete request is sent only once the confirm text is accepted. closingCallback
        // receives its answer together with the reload of the user's clubs, and
        // CallbackDispatcher2 kind 13 takes the result of that reload.
        binding.tvDeleteGroup.setOnClickListener(v -> ClubSettingActions.confirm(this,
                getString(R.string.club_delete_confirm),
                () -> OnekmAPI.clubDelete(clubId, ClubSettingActions.closingCallback(this,
                        () -> ClubApiManager.loadMyClubList(this, new CallbackDispatcher2(this, (byte) 13))))));
    }

    private void openList(String listType) {
        Intent intent = new Intent(this, ClubCommonListActivity.class);
        intent.putExtra("club_id", clubId);
        intent.putExtra("list_type", listType);
        open(intent);
    }

    private void openSpecial(String listType) {
        Intent intent = new Intent(this, ClubSetSpecialActivity.class);
        intent.putExtra("club_id", clubId);
        intent.putExtra("list_type", listType);
        open(intent);
    }

    private void open(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
