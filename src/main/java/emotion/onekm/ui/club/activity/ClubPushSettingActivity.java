/*
 * Loads a club's push alarm settings from the server when the screen opens. Each tap on an alarm
 * switch posts all three alarm values back, with only the tapped one flipped. The loaded settings
 * live in clubAlarmInfo, and switch taps do nothing until that field is set. The leave and report
 * rows are handled before that check, so they work before the settings arrive.
 */
package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.databinding.ClubPushSettingBinding;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.club.ClubAlarmInfo;
import emotion.onekm.model.club.ClubAlarmJsonHandler;

import unnamed.ActivityAction;
import unnamed.BaseBillingActivity;
import unnamed.CallbackDelegate;
import unnamed.ClickHandler2;
import unnamed.FindPasswordHolder;
import unnamed.HttpUtils;
import unnamed.RequestParams;

/**
 * A club's push settings for the "club_id" extra: club talk and comment alarms, and for the club's
 * managers ("club_owner" extra, or any "member_type") the join request alarm. Other members also
 * get the club's name and rows to leave or report the club.
 */
public class ClubPushSettingActivity extends BaseBillingActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;

    public ClubPushSettingBinding binding;
    public String clubId;
    public boolean isManager;
    public ClubAlarmInfo clubAlarmInfo;
    public ClubAlarmJsonHandler clubAlarmJsonHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClubPushSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clubId = getIntent().getStringExtra("club_id");
        // An intent without the "club_owner" extra leaves isManager false.
        isManager = getIntent().getBooleanExtra("club_owner", false);
        binding.btnBack.setOnClickListener(new ClickHandler2(this, (byte) 11));
        clubAlarmJsonHandler = new ClubAlarmJsonHandler(new CallbackDelegate(this, (byte) 9));
        // The settings request goes out once per creation, with the club id from the intent, which
        // may be null if the extra is missing.
        loadAlarmInfo();
    }

    private void loadAlarmInfo() {
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/push/info.do", RequestParams.of("clubId", clubId), new FindPasswordHolder(this, (byte) 9));
    }

    /**
     * Only "Y" becomes "N"; "N", null or any other value becomes "Y". For example, null gives "Y"
     * and "Y" gives "N".
     */
    private static String flip(String yn) {
        return "Y".equals(yn) ? "N" : "Y";
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llLeaveGroup) {
            ClubSettingActions.confirm(this, getString(R.string.club_leave_confirm), new ActivityAction(this, (byte) 19)::invoke);
            return;
        }
        if (v == binding.llReportGroup) {
            Intent intent = new Intent(this, ClubPoliceActivity.class);
            intent.putExtra("club_id", clubId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
        }
        // Before the settings arrive there is nothing to flip, and the reads below would throw a
        // NullPointerException on a null clubAlarmInfo.
        if (clubAlarmInfo == null) {
            return;
        }
        // The current values are copied so the two untouched alarms are sent back unchanged
        // alongside the flipped one.
        String talk = clubAlarmInfo.talkAlarm;
        String comment = clubAlarmInfo.commentAlarm;
        String apply = clubAlarmInfo.applyAlarm;
        if (v == binding.ivAlarmTalk) {
            talk = flip(talk);
        } else if (v == binding.ivAlarmComment) {
            comment = flip(comment);
        } else if (v == binding.ivAlarmApply) {
            apply = flip(apply);
        }
        // A click from any view other than the three switches also reaches here and posts the
        // current values unchanged.
        RequestParams params = RequestParams.of("clubId", clubId, "talkAlarm", talk);
        params.put("commentAlarm", comment);
        params.put("applyAlarm", apply);
        // clubAlarmInfo is not changed here, so the flipped value is not stored until the response
        // handler acts on the answer.
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/push/update.do", params, new FindPasswordHolder(this, (byte) 9));
    }
}
