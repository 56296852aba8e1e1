/*
 * Lets the user pick users to invite into the club named by the "club_id" extra. onCreate adds one
 * InviteListFragment per category, for the first three names of
 * ConstantDefine.sClubInviteCategoryNames, and passes each its category and the club id. The
 * fragments are shown in a ViewPager driven by a SlidingTabLayout. Chosen users are kept in three
 * maps, and countTextView shows their combined size or is hidden at zero. A MessageRouter is
 * registered with ErrorReporter2 in onCreate and unregistered in onDestroy.
 */
package emotion.onekm.ui.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import emotion.onekm.R;
import emotion.onekm.utils.ui.SlidingTabLayout;

import java.util.HashMap;

import unnamed.BaseBillingActivity;
import unnamed.ClickHandler2;
import unnamed.ErrorReporter2;
import emotion.onekm.define.ConstantDefine;
import unnamed.InviteListFragment;
import unnamed.MessageRouter;
import unnamed.NavigationClickListener;
import unnamed.PageChangeListener;
import emotion.onekm.utils.ui.ViewPagerAdapter;

public class ClubInviteSelectActivity extends BaseBillingActivity {

	//초대할 사용자 선택 목록
	public final HashMap selectedUsers;
	/**
	 * totalCount adds the sizes of this map, selectedUsers and recentUsers.
	 */
	public final HashMap invitedUsers;
	public final HashMap recentUsers;
   public final MessageRouter lifecycleListener;
	public TextView countTextView;
	public SlidingTabLayout tabLayout;
	public ViewPager viewPager;
	public ViewPagerAdapter pagerAdapter;
	public String clubId;
	public String currentCategory;				//현재 보여주고 있는 카테고리의 이름

	public static final int UNSET = 0;

	public ClubInviteSelectActivity() {
		this.lifecycleListener = new MessageRouter(this);
		this.selectedUsers = new HashMap();
		this.invitedUsers = new HashMap();
		this.recentUsers = new HashMap();
		this.countTextView = null;
		this.tabLayout = null;
		this.viewPager = null;
		this.pagerAdapter = null;
		this.clubId = null;
		this.currentCategory = null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		this.setContentView(R.layout.activity_club_invite_select);	
		
		Intent intent = getIntent();
		if(intent != null){
			this.clubId = intent.getStringExtra("club_id");
			// A missing or empty club id calls finish().
			if(this.clubId == null || this.clubId.length() == 0){
				finish();
			}
		}

		this.countTextView = (TextView)this.findViewById(R.id.countTextView);
		this.viewPager = (ViewPager)this.findViewById(R.id.viewPager);
		this.pagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager());

		// One page per category; ConstantDefine.sClubInviteCategoryNames must hold at least three entries.
		for (int i = 0; i < 3; i++) {
			String category = ConstantDefine.sClubInviteCategoryNames[i];

			ViewPagerAdapter pagerAdapter = this.pagerAdapter;
			String clubId = this.clubId;

		InviteListFragment listFragment = new InviteListFragment();
		Bundle arguments = new Bundle();
		arguments.putString("category", category);
		arguments.putString("clubId", clubId);
		listFragment.setArguments(arguments);

			pagerAdapter.addFragment(listFragment, category);		
			// Set on every pass, so currentCategory is always "Near" after the loop, whatever the
			// category names are.
			this.currentCategory = "Near";
		}

		this.viewPager.setAdapter(this.pagerAdapter);
		this.tabLayout = (SlidingTabLayout)this.findViewById(R.id.subTabLayout);
		this.tabLayout.tabViewLayoutId = R.layout.layout_category_tab;
		this.tabLayout.tabViewTextViewId = R.id.tabTitleText;
		this.tabLayout.setViewPager(this.viewPager);		
		this.tabLayout.setDividerColors(this.getResources().getColor(R.color.color_a36afa));
		this.tabLayout.setTapClickListener(new ClickHandler2(this, (byte) 10));
		this.tabLayout.setOnPageChangeListener(new PageChangeListener(this, (byte) 1));
		
		//뒤로가기, 다음 버튼 클릭처리기 묶기
		View backButton = (RelativeLayout)this.findViewById(R.id.backRippleView);
		View nextButton = (RelativeLayout)this.findViewById(R.id.nextRippleView);
		// One NavigationClickListener (tag 1) is given both views and serves back and next.
		View.OnClickListener listener = new NavigationClickListener((byte) 1, nextButton, this, backButton);
		backButton.setOnClickListener(listener);			
		nextButton.setOnClickListener(listener);		
		
		// All three maps are still empty here, so the count view starts hidden.
		this.updateCountView();		
		// 리스너 등록
		ErrorReporter2.register(this.lifecycleListener);
	}
	@Override
	public final void onDestroy() {
		super.onDestroy();
		
		// 리스너 해제
		ErrorReporter2.unregister(this.lifecycleListener);		
	}
	
	public final int totalCount() {
		int selectedCount = this.selectedUsers.size();
		int invitedCount = this.invitedUsers.size();
		// For example, 2 selected, 1 invited and 0 recent users give 3.
		return selectedCount + invitedCount + this.recentUsers.size();
	}
	
	/** Drops the chosen users of all three categories, as a new filter changes every list. */
	public final void clearSelectedUser() {
		this.selectedUsers.clear();
		this.invitedUsers.clear();
		this.recentUsers.clear();
	}

	public final void updateCountView() {
		
		View view = this.countTextView;
		int count = this.totalCount();
		
		// A zero total hides the view; otherwise it shows the number, so 3 shows "3".
		if(count == 0){
			view.setVisibility(View.GONE);
		}else{
			view.setVisibility(View.VISIBLE);
			this.countTextView.setText(String.format("%d", count));
		}
	}
}
