/*
 * Parses a club's push-alarm settings reply and applies it directly to the ClubPushSettingActivity
 * held as the callback's target. After the common checks, it maps result to ClubAlarmInfo and
 * stores it on the activity. It then sets each switch image on or off from its flag and routes the
 * switches' clicks to the activity. Which extra rows appear depends on whether the user is a
 * manager or the launching intent carries member_type.
 */
package emotion.onekm.model.club;

import android.view.View;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubPushSettingActivity;

import unnamed.CallbackDelegate;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public class ClubAlarmJsonHandler extends ErrorAlertable {

    /**
     * The callback must be a CallbackDelegate whose target is a ClubPushSettingActivity. parse
     * casts to both types and throws ClassCastException otherwise.
     */
    public ClubAlarmJsonHandler(CallbackDelegate cb) {
        super(cb);
    }

    @Override
    public boolean parse(String jsonText)
            throws JsonParseException,
            JsonSyntaxException, JsonIOException {
        super.parse(jsonText);

        // An error reply, or a root that is not an object, returns before the activity is touched.
        // A result that is not an object does the same.
        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData data = root.getAsJsonObject().get("result");
        if (!checkJsonObject(data)) {
            return isError;
        }

        // The info is stored on the activity first because the comment and apply checks below read
        // their flags back through that field. Moving this assignment later would make those reads
        // see the previous value.
        ClubAlarmInfo info = gson.fromJson(data, ClubAlarmInfo.class);
        ((ClubPushSettingActivity)((CallbackDelegate)callback).target).clubAlarmInfo = info;

        // Only the exact string "Y" turns a switch on. Null, "N" or any other value shows it off.
        if ("Y".equals(info.talkAlarm)) {
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_talk).setBackgroundResource(R.drawable.btn_switch_basic_on);
        } else {
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_talk).setBackgroundResource(R.drawable.btn_switch_basic_off);
        }

        if ("Y".equals(((ClubPushSettingActivity)((CallbackDelegate)callback).target).clubAlarmInfo.commentAlarm)) {
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_comment).setBackgroundResource(R.drawable.btn_switch_basic_on);
        } else {
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_comment).setBackgroundResource(R.drawable.btn_switch_basic_off);
        }

        ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_talk).setOnClickListener((ClubPushSettingActivity)((CallbackDelegate)callback).target);
        ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_comment).setOnClickListener((ClubPushSettingActivity)((CallbackDelegate)callback).target);

        // Managers, and screens opened with a member_type extra, get the visible apply-alarm row,
        // its click handler and its switch state. Everyone else instead gets the club_name extra
        // as the title, plus visible leave and report rows wired to the activity. In that case the
        // apply row's visibility is left untouched.
        if (((ClubPushSettingActivity)((CallbackDelegate)callback).target).isManager || ((ClubPushSettingActivity)((CallbackDelegate)callback).target).getIntent().getStringExtra("member_type") != null) {
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.rl_apply_con).setVisibility(View.VISIBLE);
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_apply).setOnClickListener((ClubPushSettingActivity)((CallbackDelegate)callback).target);
            if ("Y".equals(((ClubPushSettingActivity)((CallbackDelegate)callback).target).clubAlarmInfo.applyAlarm)) {
                ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_apply).setBackgroundResource(R.drawable.btn_switch_basic_on);
            } else {
                ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_alarm_apply).setBackgroundResource(R.drawable.btn_switch_basic_off);
            }
        } else {
            ((TextView)((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.tv_title)).setText(((ClubPushSettingActivity)((CallbackDelegate)callback).target).getIntent().getStringExtra("club_name"));
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.ll_sub_title).setVisibility(View.VISIBLE);
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.iv_line).setVisibility(View.VISIBLE);
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.ll_leave_group).setVisibility(View.VISIBLE);
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.ll_report_group).setVisibility(View.VISIBLE);

            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.ll_leave_group).setOnClickListener((ClubPushSettingActivity)((CallbackDelegate)callback).target);
            ((ClubPushSettingActivity)((CallbackDelegate)callback).target).findViewById(R.id.ll_report_group).setOnClickListener((ClubPushSettingActivity)((CallbackDelegate)callback).target);
        }
        // Nothing in this method assigns isError after the checks, so the value set during
        // super.parse is returned unchanged.
        return isError;
    }
}
