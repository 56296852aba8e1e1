package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import emotion.onekm.R;
import emotion.onekm.adapter.club.ClubRecyclerViewAdapter;
import emotion.onekm.databinding.ActivityClubMyListBinding;
import emotion.onekm.define.DefineUrlPath;
import emotion.onekm.model.club.ClubCheckInfo;
import emotion.onekm.model.club.ClubInfo;
import emotion.onekm.model.club.ClubListJsonHandler;
import emotion.onekm.model.club.ClubListJsonListener;
import emotion.onekm.utils.location.GPSManager;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.BackPressCallback;
import unnamed.BaseBillingActivity;
import unnamed.CallbackAdapter3;
import unnamed.HttpUtils;
import unnamed.MultiTypeCallback2;
import unnamed.RequestParams;

/**
 * The clubs the user belongs to, with a button to create a club when the server's check
 * (ClubCheckInfo.ownClubCount) allows one more.
 */
public class ClubMyListActivity extends BaseBillingActivity {
    public ActivityClubMyListBinding binding;
    public ClubListJsonHandler clubListHandler;
    public ClubCheckInfo clubCheckInfo;
    private final ArrayList<ClubInfo> mClubs = new ArrayList<>();
    private ClubRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClubMyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 15));
        binding.backRippleView.setOnRippleCompleteListener(rippleView -> getOnBackPressedDispatcher().onBackPressed());
        binding.newRippleView.setOnRippleCompleteListener(rippleView -> {
            startActivity(new Intent(this, ClubAddActivity.class));
            overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
        });

        mAdapter = new ClubRecyclerViewAdapter(ClubRecyclerViewAdapter.MY_CLUB, "", mClubs);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        clubListHandler = new ClubListJsonHandler(new ClubListJsonListener() {
            @Override
            public void addAll_(ArrayList<ClubInfo> clubInfoList) {
                mAdapter.set(clubInfoList, false, false);
                mAdapter.notifyDataSetChanged();
                binding.emptyLayout.setVisibility(clubInfoList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void clear_() {
            }

            @Override
            public void getHasMore(boolean isHasMore, int nextId) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadClubs();
        HttpUtils.sendPost(DefineUrlPath.BASE_API_URL + "/club/create/check.do", new RequestParams(), new CallbackAdapter3(this, (byte) 10));
    }

    private void loadClubs() {
        double[] location = GPSManager.getInstance().getLocation(this);
        AppUtil.getMyClubs(location[1], location[0], new MultiTypeCallback2(this, (byte) 10));
    }

    /** The create button shows when the server's check says the user may create a club. */
    public void updateCreateButton(boolean canCreate) {
        binding.newClubLayout.setVisibility(canCreate ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            loadClubs();
        }
    }
}
