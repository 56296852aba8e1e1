/*
 * Builds the club screen: a pager with one ClubListFragment page for each name in
 * ConstantDefine.sClubCategoryNames, a tab strip bound to it, a banner that can open
 * FaceTalkActivity, and buttons that open club search and the user's club list. onViewCreated sets
 * all of this up. If moveClubSubTab runs before that, it parks its category in mCategory, and
 * onViewCreated uses it when picking the first page. Each page change writes the tab name to
 * GlobalVariable.sSubFragmentIndex[2] and broadcasts it through MessageHandlerManager. The banner
 * click and the permission result both go through startFaceTalk, whose return value reports
 * whether camera and microphone access are granted.
 */
package emotion.onekm.ui.club.fragment;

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
import emotion.onekm.databinding.FragmentClubMainBinding;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.club.activity.ClubMyListActivity;
import emotion.onekm.ui.club.activity.ClubSearchActivity;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import unnamed.FragmentActionListener;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.FontManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.CommonUiControl;
import emotion.onekm.utils.ui.ViewPagerAdapter;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class ClubMainFragment extends BaseFragment {

    private static final String TAG = "ClubMainFragment";

    private FragmentClubMainBinding mViewBinding;
    private ViewPagerAdapter mAdapter;
    /**
     * Category that moveClubSubTab asked for before the adapter existed; onViewCreated applies it
     * on a match and then sets it to "" so it is applied only once.
     */
    private String mCategory;

    /**
     * Both permissions must be granted before the face talk screen opens; startFaceTalk checks
     * them in this order and stops at the first one that is not granted.
     */
    private static final String[] PERMISSION_FACE_TALK = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_FACE_TALK = 7724;

    public ClubMainFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ClubMainFragment.
     */
    public static ClubMainFragment newInstance() {
        return new ClubMainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflate the layout for this fragment
        mViewBinding = FragmentClubMainBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner setup is wrapped so that any exception from the remote config or resource
        // lookup is recorded to Crashlytics and the rest of the view setup still runs.
        try {
            // The banner is shown only when the remote config boolean feature_ft_beta is true.
            mViewBinding.bannerImageview.setVisibility(getFirebaseRemoteConfig().getBoolean("feature_ft_beta") ? View.VISIBLE : View.GONE);
            // The drawable is found by the name stored in a string resource, so each string
            // resource variant can name a different image.
            mViewBinding.bannerImageview.setImageResource(getResources().getIdentifier(getString(R.string.facetalk_banner_res_name), "drawable", getActivity().getPackageName()));
            mViewBinding.bannerImageview.setOnClickListener(arg0 -> {
                // When a permission is missing, startFaceTalk returns false and the system
                // permission dialog is requested; the answer arrives in
                // onRequestPermissionsResult.
                if(!startFaceTalk()) {
                    requestPermissions(PERMISSION_FACE_TALK, REQUEST_PERMISSION_FACE_TALK);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        mViewBinding.myTextView.setTypeface(FontManager.getMedium(getActivity()));

        mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Stays -1 when no page name matches the pending mCategory.
        int selectPage = -1;
        for (int i = 0; i < ConstantDefine.sClubCategoryNames.length; i++) {
            String name = ConstantDefine.sClubCategoryNames[i];
            mAdapter.addFragment(ClubListFragment.newInstance(name), name);

            // Only a non-empty pending category counts. For example, if mCategory equals the name
            // at index 2, that name is stored as the current sub-tab, mCategory is cleared, and
            // selectPage becomes 2.
            if (mCategory != null && mCategory.length() > 0 && mCategory.equals(name)) {
                GlobalVariable.sSubFragmentIndex[2] = mCategory;
                mCategory = "";

                selectPage = i;
            }
        }

        mViewBinding.viewPager.setAdapter(mAdapter);

        // A matched page is shown without animation; otherwise CATEGORY_TODAY is recorded as the
        // current sub-tab and index 3 is shown.
        if (selectPage != -1) {
            mViewBinding.viewPager.setCurrentItem(selectPage, false);
        } else {
            GlobalVariable.sSubFragmentIndex[2] = ConstantDefine.CATEGORY_TODAY;
            mViewBinding.viewPager.setCurrentItem(3, false);
        }

        // Each tab is inflated from layout_category_tab, with its title placed in tabTitleText.
        mViewBinding.subTabLayout.setCustomTabView(R.layout.layout_category_tab, R.id.tabTitleText);
        mViewBinding.subTabLayout.setViewPager(mViewBinding.viewPager);
        mViewBinding.subTabLayout.setDividerColors(getResources().getColor(R.color.color_a36afa));
        // A tap compares the tapped tab's tag with the category of the current page. Code 10023 is
        // broadcast with the name only when they match, that is, when the already selected tab is
        // tapped again.
        mViewBinding.subTabLayout.setTapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View rippleBtn) {
                try {
                    RippleView ripple = (RippleView) rippleBtn;
                    if (ripple == null) {
                        return;
                    }

                    String fromTab = (String) ripple.getTag();
                    // An empty tag ends the tap handling; a tag that is not a String ends up in
                    // the catch below.
                    if (fromTab.length() == 0) {
                        return;
                    }

                    int position = mViewBinding.viewPager.getCurrentItem();
                    String toTab = ConstantDefine.sClubCategoryNames[position];
                    if (fromTab.equals(toTab)) {
                        MessageHandlerManager.sendBroadcastString(10023, toTab);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mViewBinding.subTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator color is set again on every scroll step.
                mViewBinding.subTabLayout.setSelectedIndicatorColors(Color.parseColor("#a36afa"));
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the pager on the page the tab strip reports as selected.
                mViewBinding.viewPager.setCurrentItem(position);
                // Expands the app bar without animation so the header is visible on the newly
                // selected page.
                mViewBinding.tabAppbar.setExpanded(true, false);

                String tabName = ConstantDefine.sClubCategoryNames[position];
                GlobalVariable.sSubFragmentIndex[2] = tabName; // the page 10024 below loads
                MessageHandlerManager.sendBroadcastString(10003, tabName);
                // The analytics event is logged after the name is stored and broadcast, and before
                // 10024 is sent.
                AnalyticsManager.logEvent(getContext(), "Screen", "Main", "Club", tabName);

                MessageHandlerManager.sendBroadcastEmpty(10024);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The initial page needs its own broadcast, because the page change listener was attached
        // only after the setCurrentItem calls above.
        int currentPosition = mViewBinding.viewPager.getCurrentItem();
        String currentTabName = ConstantDefine.sClubCategoryNames[currentPosition];
        MessageHandlerManager.sendBroadcastString(10003, currentTabName);


        // One listener serves both ripple views and tells them apart by identity; each action
        // needs a saved login and shows the login dialog otherwise.
        RippleView.OnRippleCompleteListener rippleListener = (RippleView ripple) -> {
            if (ripple == mViewBinding.searchClubRippleView) {
                LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
                if (loginInfo.isLogin) {
                    startActivity(new Intent(getActivity(), ClubSearchActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else {
                    CommonUiControl.showLoginDialog(getActivity());
                }
            } else if (ripple == mViewBinding.myRippleView) {
                LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
                if (loginInfo.isLogin) {
                    startActivity(new Intent(getActivity(), ClubMyListActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                } else {
                    CommonUiControl.showLoginDialog(getActivity());
                }
            }
        };
        mViewBinding.searchClubRippleView.setOnRippleCompleteListener(rippleListener);
        mViewBinding.myRippleView.setOnRippleCompleteListener(rippleListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Once the user answers the permission dialog, startFaceTalk checks again; if a permission
        // is still denied, a short toast is shown.
        if (requestCode == REQUEST_PERMISSION_FACE_TALK) {
            if(!startFaceTalk()) {
                Toast.makeText(getActivity(), R.string.id_20210315001, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true whenever both permissions are granted, whether it then opens FaceTalkActivity
     * or shows a login prompt; returns false with no other effect when any permission is missing.
     */
    private boolean startFaceTalk() {
        boolean havePermit = true;
        for (String pr : PERMISSION_FACE_TALK) {
            if (ContextCompat.checkSelfPermission(getActivity(), pr) != PackageManager.PERMISSION_GRANTED) {
                havePermit = false;
                break;
            }
        }

        if(havePermit) {
            LoginInfo loginInfo = SharedPreferenceManager.loadLoginInfo(getActivity());
            if(!loginInfo.isLogin) {
                // For a user who is not logged in, a confirm and cancel dialog is built; confirm
                // invokes FragmentActionListener with the byte 17, and cancel does nothing.
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(), getResources().getString(R.string.common_suggest_login_title), getResources().getString(R.string.common_login));
                builder.content(getResources().getString(R.string.common_suggest_login_content));
                builder.negativeText(R.string.common_cancel);

                CustomDialog customDialog = builder.build();
                customDialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick() {
                        new FragmentActionListener(ClubMainFragment.this, (byte) 17).invoke();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                customDialog.show();
            } else {
                startActivity(new Intent(getActivity(), FaceTalkActivity.class));
            }
            // Returns true even when only the login dialog was shown, so callers do not request
            // the permissions again.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves with animation; tabIndex must be a valid page index for the adapter.
     */
    public void moveSubTab(int tabIndex) {
        mViewBinding.viewPager.setCurrentItem(tabIndex, true);
    }

    /**
     * If the adapter does not exist yet, the category is stored for onViewCreated. Otherwise each
     * page's "category" argument is compared ignoring case, so "TODAY" matches "today", and the
     * pager moves to the first match; with no match, the page does not change.
     */
    public void moveClubSubTab(String category) {
        if(mAdapter == null) {
            mCategory = category;
            return;
        }

        int tabCount = mAdapter.getCount();
        for(int i = 0; i < tabCount; ++i) {
            ClubListFragment f = (ClubListFragment) mAdapter.getItem(i);
            if(f == null) {
                continue;
            }

            String ss = f.getArguments().getString("category");
            if(category.equalsIgnoreCase(ss)) {
                mViewBinding.viewPager.setCurrentItem(i, true);
                break;
            }
        }
    }
}
