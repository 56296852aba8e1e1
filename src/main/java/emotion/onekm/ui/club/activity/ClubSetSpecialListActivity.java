/*
 * Sets up a member list screen for naming a club leader ("L") or helpers ("H"), with the title,
 * guide text and confirm label chosen by list type. A list_type of "A" is rewritten to "H" before
 * any check. Helper mode posts type "MM" with the current location to the member list endpoint.
 * Every other type, including a missing one, posts only the club id to the candidate list
 * endpoint. The OK button starts grey with no click handler in every mode.
 */
package emotion.onekm.ui.club.activity;

import emotion.onekm.define.DefineUrlPath;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;

import unnamed.ActivityHolderWrapper;
import unnamed.BaseBillingActivity;
import unnamed.CallbackHelper;
import unnamed.ClubSettingClickListener;
import unnamed.DialogCallback;
import unnamed.HttpUtils;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter;
import unnamed.RequestParams;

public class ClubSetSpecialListActivity extends BaseBillingActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Codes 0 and 1 are separate behaviours of one listener class; the adapter gets code 1, and
     * the back button gets a third instance with code 2.
     */
    public final ClubSettingClickListener leaderClickListener = new ClubSettingClickListener(this, (byte) 0);
    public final ClubSettingClickListener memberClickListener = new ClubSettingClickListener(this, (byte) 1);
    public ClubCommonRecyclerViewAdapter adapter;
    public Button okButton;
    public ClubMemberInfo selectedMember;
    public RecyclerView recyclerView;
    public String listType;
    public TextView titleView;
    public TextView guideView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.club_set_admin_recycler_view);
        titleView = findViewById(R.id.tv_title);
        guideView = findViewById(R.id.tv_guide);
        okButton = findViewById(R.id.btn_ok);
        // No data at first; the reply to the request sent below supplies the rows.
        adapter = new ClubCommonRecyclerViewAdapter(null, memberClickListener);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        listType = getIntent().getStringExtra("list_type");
        if ("A".equals(listType)) {
            // Callers that pass "A" take the helper branch in both checks that follow.
            listType = "H";
        }
        if ("L".equals(listType)) {
            titleView.setText(R.string.club_setting_set_leader_title);
            guideView.setText(R.string.club_set_leader_list_guide_msg);
            // Only leader mode hides the secondary empty-list text.
            findViewById(R.id.tv_defalut_sub).setVisibility(View.GONE);
            okButton.setText(R.string.common_ok);
        } else if ("H".equals(listType)) {
            titleView.setText(R.string.club_setting_set_helper_title);
            guideView.setText(R.string.club_setting_set_helper_guide);
            okButton.setText(R.string.say_btn_save);
        }
        String clubId = getIntent().getStringExtra("club_id");
        // Only "H" reaches this branch; "L", null and unknown types all request the candidate list
        // instead.
        if ("H".equals(listType)) {
            // [0] is latitude, [1] is longitude
            double[] location = GPSManager.getInstance().getLocation(ClubSetSpecialListActivity.this);
            double longitude = location[1];
            double latitude = location[0];
            // Code 11 selects how this wrapper handles the member list reply.
            ActivityHolderWrapper holderWrapper = new ActivityHolderWrapper(ClubSetSpecialListActivity.this, (byte) 11);
            RequestParams entity = CallbackHelper.paramsOf("clubId", clubId);
            entity.addNumber(longitude, "longitude");
            entity.addNumber(latitude, "latitude");
            entity.addProperty("type", "MM");
            String url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=MM";
            HttpUtils.sendPost(url, entity, holderWrapper);
        } else {
            DialogCallback callback = new DialogCallback(ClubSetSpecialListActivity.this, (byte) 12);
            RequestParams params = CallbackHelper.paramsOf("clubId", clubId);
            HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/candidateList.do", params, callback);
        }
        findViewById(R.id.btn_back).setOnClickListener(new ClubSettingClickListener(ClubSetSpecialListActivity.this, (byte) 2));
        // Applies in every mode: the button looks inactive and does nothing until some other code
        // sets a listener.
        okButton.setTextColor(getResources().getColor(R.color.club_setting_save_gray));
        okButton.setOnClickListener(null);
    }
}
