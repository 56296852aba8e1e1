/*
 * Hosts the Say screen: a banner that opens FaceTalk once camera and microphone access are granted
 * and the user is logged in, and a pager of SayListFragment pages, one per entry of
 * ConstantDefine.sPhotoCategoryNames, driven by a tab strip. onViewCreated builds the pager and
 * wires the tabs, and it applies any category that moveSaySubTab stored earlier in mCategory. Page
 * changes and re-taps write the current title into GlobalVariable.sSubFragmentIndex[1] and
 * announce it through MessageHandlerManager broadcasts. The banner click, the permission result
 * callback and startFaceTalk form a retry loop around the runtime permission request.
 */
package emotion.onekm.ui.say.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.andexert.library.RippleView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.R;
import emotion.onekm.databinding.FragmentSayMainBinding;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.ViewPagerAdapter;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class SayMainFragment extends BaseFragment {
	
	private static final String TAG = SayMainFragment.class.getSimpleName ();

	/**
	 * Request code that lets onRequestPermissionsResult recognise the answer to the FaceTalk
	 * permission prompt.
	 */
	private static final int REQUEST_PERMISSION_FACE_TALK = 7724;
	/**
	 * Both permissions must be granted before startFaceTalk goes on.
	 */
	private static final String[] PERMISSION_FACE_TALK = new String[]{
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO};

	private FragmentSayMainBinding mViewBinding;
	private ViewPagerAdapter mAdapter;
	
	/** Category requested before the adapter exists */
	private String mCategory;
	
	public static SayMainFragment newInstance() {
		return new SayMainFragment ();
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mViewBinding = FragmentSayMainBinding.inflate (inflater, container, false);
		return mViewBinding.getRoot ();
	}
	
	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);
		
		/**
		 * FaceTalk UI
		 */
		try {
			// The banner is shown only when the remote config flag is true; any failure in this
			// block is reported to Crashlytics and does not stop the pager setup below.
			mViewBinding.bannerImageview.setVisibility (this.getFirebaseRemoteConfig ().getBoolean ("feature_ft_beta") ? View.VISIBLE : View.GONE);
			
			// Resolves the drawable by the name held in a string resource, so the image is chosen
			// through resources rather than a fixed R.drawable id.
			int bannerRoundIconCenterResId = getResources ().getIdentifier (getString (R.string.facetalk_banner_res_name), "drawable", this.getActivity ().getPackageName ());
			mViewBinding.bannerImageview.setImageResource (bannerRoundIconCenterResId);
			mViewBinding.bannerImageview.setOnClickListener (v -> {
				// startFaceTalk returns false only when a permission is missing, so the prompt
				// appears only then; the answer comes back through onRequestPermissionsResult.
				if (startFaceTalk () == false) {
					requestPermissions (PERMISSION_FACE_TALK, REQUEST_PERMISSION_FACE_TALK);
				}
			});
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance ().recordException (e);
		}
		
		mAdapter = new ViewPagerAdapter (getChildFragmentManager ());

		int currentSubTabIndex = -1;
		// Pages are added in the same order as sPhotoCategoryNames, so a pager index can be used
		// directly as an index into that array, as the listeners below do.
		for (int i = 0; i < ConstantDefine.sPhotoCategoryNames.length; i++) {
			String category = ConstantDefine.sPhotoCategoryNames[i];
			
			mAdapter.addFragment(SayListFragment.newInstance(category), category);
			
			// A pending category from moveSaySubTab selects its page and is cleared, so a later
			// rebuild of the view does not apply it again.
			if (mCategory != null && mCategory.length () > 0 && mCategory.equals (category) == true) {
				GlobalVariable.sSubFragmentIndex[1] = mCategory;
				mCategory = "";
				currentSubTabIndex = i;
			}
		}

		mViewBinding.viewPager.setAdapter (mAdapter);
		if (currentSubTabIndex != -1) {
			mViewBinding.viewPager.setCurrentItem (currentSubTabIndex, false);
		} else {
			GlobalVariable.sSubFragmentIndex[1] = ConstantDefine.CATEGORY_TODAY;
			// With no pending match, fixed page index 3 is selected while the global records
			// CATEGORY_TODAY.
			mViewBinding.viewPager.setCurrentItem(3, false);
		}

		mViewBinding.subTabLayout.setCustomTabView (R.layout.layout_category_tab, R.id.tabTitleText);
		mViewBinding.subTabLayout.setViewPager (mViewBinding.viewPager);
		mViewBinding.subTabLayout.setDividerColors (getResources ().getColor (R.color.color_a36afa));
		mViewBinding.subTabLayout.setTapClickListener (v -> {
			try {
				RippleView rippleView = (RippleView) v;
				if (rippleView == null) {
					return;
				}

				String tabTitle = (String) rippleView.getTag ();

				// An empty tag means the tab has no title, so it is ignored.
				if (tabTitle.length () == 0) {
					return;
				}

				String currentTitle = ConstantDefine.sPhotoCategoryNames[mViewBinding.viewPager.getCurrentItem()];
				// A tap on the tab that is already selected broadcasts code 10022 with its title;
				// taps on other tabs are left to the page change listener.
				if (tabTitle.equals (currentTitle) == true) {
					MessageHandlerManager.sendBroadcastString (10022, currentTitle);
				}

			} catch (Exception e) {
				e.printStackTrace ();
			}
		});
		mViewBinding.subTabLayout.setOnPageChangeListener (new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled (int arg0, float arg1, int arg2) {
				mViewBinding.subTabLayout.setSelectedIndicatorColors (Color.parseColor ("#a36afa"));
			}

			@Override
			public void onPageSelected (int position) {
				// Records the title in sSubFragmentIndex[1], broadcasts it with code 10003, logs
				// the screen view and then broadcasts code 10021.
				mViewBinding.viewPager.setCurrentItem (position);
				// The app bar is expanded without animation so the new page starts with the full
				// header visible.
				mViewBinding.tabAppbar.setExpanded (true, false);

				String currentTitle = ConstantDefine.sPhotoCategoryNames[position];
				GlobalVariable.sSubFragmentIndex[1] = currentTitle;

				MessageHandlerManager.sendBroadcastString (10003, currentTitle);

				/**
				 * Logging screen view event
				 */
				AnalyticsManager.logEvent (getContext (), "Screen", "Main", "Say", currentTitle);

				MessageHandlerManager.sendBroadcastEmpty (10021);
			}

			@Override
			public void onPageScrollStateChanged (int arg0) {}
		});

		// Announces the starting page once the listeners are wired, because the initial
		// setCurrentItem call happened before the listener was attached.
		MessageHandlerManager.sendBroadcastString (10003, ConstantDefine.sPhotoCategoryNames[mViewBinding.viewPager.getCurrentItem()]);
	}
	
	@Override
	public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult (requestCode, permissions, grantResults);
		
		switch (requestCode) {
			case REQUEST_PERMISSION_FACE_TALK: {
				// Retries after the prompt; if a permission is still denied, a toast is shown and
				// FaceTalk is not opened.
				if (startFaceTalk () == false) {
					Toast.makeText (getActivity (), R.string.id_20210315001, Toast.LENGTH_SHORT).show ();
				}
			}
			break;
		}
	}

	/**
	 * Start to FaceTalk activity
	 */
	private boolean startFaceTalk () {
		// Stops at the first permission that is not granted.
		boolean isAllGranted = true;
		for (String permission : PERMISSION_FACE_TALK) {
			if (ContextCompat.checkSelfPermission (getActivity (), permission) != PackageManager.PERMISSION_GRANTED) {
				isAllGranted = false;
				break;
			}
		}
		
		if (isAllGranted == false) {
			return false;
		}
		
		/**
		 * if user is not logged in, should be log in first
		 */
		if (SharedPreferenceManager.loadLoginInfo (getActivity ()).isLogin == false) {
			// creates options for your dialog
			CustomDialog.Builder builder = new CustomDialog.Builder (getActivity (),
					getResources ().getString (R.string.common_suggest_login_title),
					getResources ().getString (R.string.common_login));
			builder.content (getResources ().getString (R.string.common_suggest_login_content));
			builder.negativeText (R.string.common_cancel);

			CustomDialog dialog = builder.build (); // creates a custom dialog with the given options
			dialog.setClickListener (new CustomDialog.ClickListener() {
				@Override public void onConfirmClick() {
					// called when the dialog's confirm button is clicked
					startActivity (new Intent (getActivity (), AuthorizeActivity.class));
				}

				@Override public void onCancelClick() {
					// called when the dialog's cancel button is clicked
				}
			});
			dialog.show (); // shows the dialog

			// Returns true even though FaceTalk is not opened, because permissions are fine and
			// the login dialog has taken over.
			return true;
		}
		
		startActivity (new Intent (getActivity (), FaceTalkActivity.class));
		
		return true;
	}
	
	/**
	 * Moves the pager to the page whose "category" argument matches case-insensitively, with
	 * animation; the first match wins and an unknown category leaves the page unchanged. Before
	 * the view is built, it only stores the category for onViewCreated to use.
	 */
	public void moveSaySubTab (String category) {
		if (mAdapter == null) {
			mCategory = category;
			return;
		}
		
		int count = mAdapter.getCount ();
		
		for (int i = 0; i < count; i++) {
			SayListFragment fragment = (SayListFragment) mAdapter.getItem (i);
			if (fragment == null) {
				continue;
			}
			
			String name = fragment.getArguments ().getString ("category");
			if (category.equalsIgnoreCase (name) == true) {
				mViewBinding.viewPager.setCurrentItem (i, true);
				break;
			}
		}
	}
}
