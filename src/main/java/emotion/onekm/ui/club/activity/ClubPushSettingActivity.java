package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.ClubPushSettingBinding;
import emotion.onekm.model.club.ClubAlarmInfo;
import emotion.onekm.model.club.ClubAlarmJsonHandler;
import emotion.onekm.utils.json.GsonManager;
import emotion.onekm.utils.ui.CommonUiControl;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;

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
        isManager = getIntent().getBooleanExtra("club_owner", false);
        binding.btnBack.setOnClickListener(new ClickHandler2(this, (byte) 11));
        loadAlarmInfo();
    }

    private void loadAlarmInfo() {
        OnekmAPI.clubPushInfo(clubId, alarmInfoCallback(null));
    }

    /** Shows the settings the server answers with; changedView, when given, is enabled again. */
    private MalangCallback<String> alarmInfoCallback(View changedView) {
        return new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                if (changedView != null) {
                    changedView.setEnabled(true);
                }
                ClubAlarmInfo info = parseResult(response);
                if (info == null) {
                    CommonUiControl.processErrorMessage(ClubPushSettingActivity.this, response);
                    return;
                }
                clubAlarmInfo = info;
                showAlarmInfo();
            }

            @Override
            public void onException(int code, Exception e) {
                if (changedView != null) {
                    changedView.setEnabled(true);
                }
            }
        };
    }

    private static ClubAlarmInfo parseResult(String response) {
        try {
            JsonElement result = ((JsonObject) JsonParser.parseString(response)).get("result");
            if (result == null || !result.isJsonObject()) {
                return null;
            }
            return GsonManager.getInstance().getGson().fromJson(result, ClubAlarmInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showAlarmInfo() {
        showSwitch(binding.ivAlarmTalk, clubAlarmInfo.talkAlarm);
        showSwitch(binding.ivAlarmComment, clubAlarmInfo.commentAlarm);
        binding.ivAlarmTalk.setOnClickListener(this);
        binding.ivAlarmComment.setOnClickListener(this);
        if (isManager || getIntent().getStringExtra("member_type") != null) {
            binding.rlApplyCon.setVisibility(View.VISIBLE);
            showSwitch(binding.ivAlarmApply, clubAlarmInfo.applyAlarm);
            binding.ivAlarmApply.setOnClickListener(this);
        } else {
            binding.tvTitle.setText(getIntent().getStringExtra("club_name"));
            binding.llSubTitle.setVisibility(View.VISIBLE);
            binding.ivLine.setVisibility(View.VISIBLE);
            binding.llLeaveGroup.setVisibility(View.VISIBLE);
            binding.llReportGroup.setVisibility(View.VISIBLE);
            binding.llLeaveGroup.setOnClickListener(this);
            binding.llReportGroup.setOnClickListener(this);
        }
    }

    private static void showSwitch(ImageView view, String yn) {
        view.setBackgroundResource("Y".equals(yn) ? R.drawable.btn_switch_basic_on : R.drawable.btn_switch_basic_off);
    }

    private static String flip(String yn) {
        return "Y".equals(yn) ? "N" : "Y";
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llLeaveGroup) {
            ClubSettingActions.confirm(this, getString(R.string.club_leave_confirm), () -> ClubSettingActions.leaveClub(this, clubId));
            return;
        }
        if (v == binding.llReportGroup) {
            Intent intent = new Intent(this, ClubPoliceActivity.class);
            intent.putExtra("club_id", clubId);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
        }
        if (clubAlarmInfo == null) {
            return;
        }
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
        v.setEnabled(false);
        OnekmAPI.clubPushUpdate(clubId, talk, comment, apply, alarmInfoCallback(v));
    }
}
