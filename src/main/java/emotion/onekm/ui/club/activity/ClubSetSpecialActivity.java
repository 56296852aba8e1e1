/*
 * Shows a club's members in a vertical list, with a leader or helper section and a title chosen by
 * the list_type extra. onCreate wires the views and the adapter, then calls loadMembers.
 * loadMembers posts the club id, the current location and type "A" to the member list endpoint,
 * with a CallbackDelegate to handle the reply. The list is fetched again when a launched screen
 * returns RESULT_OK for request code 0. The buttons and the list items use
 * ClubSetSpecialClickListener instances that are told apart by a byte code.
 */
package emotion.onekm.ui.club.activity;

import emotion.onekm.define.DefineUrlPath;
import com.bumptech.glide.RequestManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import emotion.onekm.R;

import unnamed.BaseBillingActivity;
import unnamed.CallbackDelegate;
import unnamed.CallbackHelper;
import unnamed.ClubSetSpecialClickListener;
import unnamed.HttpUtils;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter;
import unnamed.RequestParams;

public class ClubSetSpecialActivity extends BaseBillingActivity {
    public Button addButton;
    public ClubCommonRecyclerViewAdapter memberAdapter;

    /**
     * Code 0 handles list item clicks; the three buttons use codes 1 to 3.
     */
    public final ClubSetSpecialClickListener memberListener = new ClubSetSpecialClickListener(this, (byte) 0);
    public LinearLayout leaderLayout;
    public RecyclerView recyclerView;
    public LinearLayout helperLayout;
    /**
     * A Glide manager tied to this activity's lifecycle, set at the start of onCreate and null
     * before then.
     */
    public RequestManager requestManager = null;
    public String listType;
    public TextView titleView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads the list only for request code 0 returning RESULT_OK.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            loadMembers();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        setContentView(R.layout.club_setting_set_admin);
        requestManager = Glide.with(this);
        leaderLayout = ((LinearLayout) findViewById(R.id.ll_leader));
        helperLayout = ((LinearLayout) findViewById(R.id.ll_helper));
        titleView = ((TextView) findViewById(R.id.tv_title));
        addButton = ((Button) findViewById(R.id.btn_add));
        // The adapter starts with no data; the member list reply is expected to fill it.
        memberAdapter = new ClubCommonRecyclerViewAdapter(null, memberListener);
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberAdapter);
        // The same request is sent whatever list_type is, because loadMembers always asks for type
        // "A".
        loadMembers();
        if (getIntent() != null) {
            str = getIntent().getStringExtra("list_type");
        } else {
            str = null;
        }
        // "L" shows the leader block and hides the helper block. "A" hides the leader block. Any
        // other or missing type leaves both blocks as they were inflated.
        if ("L".equals(str)) {
            leaderLayout.setVisibility(View.VISIBLE);
            helperLayout.setVisibility(View.GONE);
            titleView.setText(R.string.club_setting_set_leader);
        } else if ("A".equals(str)) {
            leaderLayout.setVisibility(View.GONE);
            // Without a member_type extra the add button is shown and the title is the set-helper
            // one; with it, the button keeps its layout visibility and a different title is used.
            if (getIntent().getStringExtra("member_type") == null) {
                addButton.setVisibility(View.VISIBLE);
                titleView.setText(R.string.club_setting_set_helper);
            } else {
                titleView.setText(R.string.club_setting_helper_title);
            }
        }
        findViewById(R.id.btn_set_leader).setOnClickListener(new ClubSetSpecialClickListener(this, (byte) 1));
        findViewById(R.id.btn_add).setOnClickListener(new ClubSetSpecialClickListener(this, (byte) 2));
        findViewById(R.id.btn_back).setOnClickListener(new ClubSetSpecialClickListener(this, (byte) 3));
    }

    /**
     * The location is read fresh on each call, so a reload after onActivityResult sends the
     * current position.
     */
    public final void loadMembers() {
        // [0] is latitude, [1] is longitude
        double[] location = GPSManager.getInstance().getLocation(this);
        // Passed on unchanged even if the extra is absent, in which case it is null.
        String clubId = getIntent().getStringExtra("club_id");
        double longitude = location[1];
        double latitude = location[0];
        CallbackDelegate callback = new CallbackDelegate(this, (byte) 11);
        RequestParams params = CallbackHelper.paramsOf("clubId", clubId);
        params.addNumber(longitude, "longitude");
        params.addNumber(latitude, "latitude");
        params.addProperty("type", "A");
        // Type "A" is sent both as a form parameter and in the query string.
        String url = DefineUrlPath.BASE_API_URL + "/club/member/list.do?type=A";
        HttpUtils.sendPost(url, params, callback);
    }
}
