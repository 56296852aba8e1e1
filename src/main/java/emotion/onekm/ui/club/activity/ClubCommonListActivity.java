/*
 * Shows one club's people and lets each row's button act on them. onCreate reads the extras,
 * routes both back paths through the dispatcher, sets up the adapter and loading dialog, then
 * calls loadMembers. loadMembers posts the member list request with the device's position; the
 * answer goes to MultiRoleHandler's kind 9, while memberListHandler's listener fills the adapter.
 * onClick sends the action that matches listType and calls loadMembers again when the answer
 * reports success.
 */
package emotion.onekm.ui.club.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.adapter.club.ClubCommonRecyclerViewAdapter;
import emotion.onekm.databinding.ClubRecyclerViewActBinding;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.model.club.ClubMemberListJsonHandler;
import emotion.onekm.model.club.ClubMemberListJsonListener;
import emotion.onekm.utils.LoadingDialog;
import emotion.onekm.utils.location.GPSManager;
import emotion.onekm.utils.ui.CommonUiControl;

import java.util.ArrayList;

import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.HttpUtils;
import unnamed.MultiRoleHandler;
import unnamed.RequestParams;

/**
 * A list of a club's people for the "club_id" extra. The "list_type" extra picks it, as
 * ClubCommonRecyclerViewAdapter shows it: "C" join requests (a row's button approves), "B" banned
 * users (a row's button lifts the ban), "M" members (a row's button removes the member, after
 * asking) and "MM" members with their distance (the default).
 */
public class ClubCommonListActivity extends BaseBillingActivity implements View.OnClickListener {
    public ClubRecyclerViewActBinding binding;
    public String clubId;
    public String listType;
    public Dialog loadingDialog;
    public ClubMemberListJsonHandler memberListHandler;
    public ClubCommonRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClubRecyclerViewActBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clubId = getIntent().getStringExtra("club_id");
        listType = getIntent().getStringExtra("list_type");
        // With no extra, rows act on nothing when clicked, because onClick handles only "C", "B"
        // and "M".
        if (listType == null) {
            listType = "MM";
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 13));
        // The ripple hands off to the dispatcher, so the on-screen button takes the same path as
        // the system back press.
        binding.backRippleView.setOnRippleCompleteListener(rippleView -> getOnBackPressedDispatcher().onBackPressed());

        adapter = new ClubCommonRecyclerViewAdapter(getIntent().getStringExtra("category"), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        loadMembers();
    }

    public void loadMembers() {
        // Each load starts a fresh list. The listener appends each delivered batch and passes the
        // whole list to the adapter, so a reload replaces the rows instead of adding to them.
        final ArrayList<ClubMemberInfo> members = new ArrayList<>();
        memberListHandler = new ClubMemberListJsonHandler(new ClubMemberListJsonListener() {
            @Override
            public void addAll_(ArrayList<ClubMemberInfo> list) {
                members.addAll(list);
                adapter.setData(members, listType);
                // The empty-state text shows whenever a delivery leaves the list empty and hides
                // once it holds anyone.
                binding.tvDefalut.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void clear_() {
            }

            @Override
            public void getHasMore(boolean hasMore) {
            }
        });
        // The array is read as index 0 latitude and index 1 longitude.
        double[] location = GPSManager.getInstance().getLocation(this);
        loadingDialog.show();
        // "MM" asks for the same type "M" as the members list; only the adapter, given listType,
        // shows them differently.
        RequestParams params = RequestParams.of("clubId", clubId, "type", "MM".equals(listType) ? "M" : listType);
        params.putValue(location[1], "longitude");
        params.putValue(location[0], "latitude");
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/member/list.do", params, new MultiRoleHandler(this, (byte) 9));
    }

    /** A row's button: approve a request, lift a ban or remove a member; the list is then reloaded. */
    @Override
    public void onClick(View v) {
        // Clicks on views with no ClubMemberInfo tag, such as an untagged view, do nothing.
        if (!(v.getTag() instanceof ClubMemberInfo)) {
            return;
        }
        // The id is sent as text; a numeric 42 becomes "42".
        final String userId = String.valueOf(((ClubMemberInfo) v.getTag()).userId);
        MalangCallback<String> reload = new MalangCallback<String>() {
            @Override
            public void onResponse(String response) {
                // On success the whole list is fetched again from the server, not patched locally.
                if (ClubSettingActions.isSuccess(response)) {
                    loadMembers();
                } else {
                    CommonUiControl.processErrorMessage(ClubCommonListActivity.this, response);
                }
            }

            @Override
            public void onException(int code, Exception e) {
            }
        };
        if ("C".equals(listType)) {
            double[] location = GPSManager.getInstance().getLocation(this);
            // clubMemberInsert takes longitude before latitude, the same order loadMembers puts
            // them in.
            OnekmAPI.clubMemberInsert(clubId, userId, location[1], location[0], reload);
        } else if ("B".equals(listType)) {
            OnekmAPI.clubMemberReleaseBan(clubId, userId, reload);
        } else if ("M".equals(listType)) {
            // The delete request runs only inside the action passed to ClubSettingActions.confirm.
            ClubSettingActions.confirm(this, getString(R.string.club_member_delete_confirm),
                    () -> OnekmAPI.clubMemberDelete(clubId, userId, reload));
        }
    }
}
