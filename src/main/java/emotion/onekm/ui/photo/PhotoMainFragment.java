/*
 * Shows a tab bar over a ViewPager with one PhotoListFragment per name in
 * ConstantDefine.sPhotoCategoryNames. It also shows an optional banner that opens face talk once
 * camera and audio permissions and login are in place. Each page change records its category in
 * GlobalVariable.sSubFragmentIndex[0] and broadcasts it through MessageHandlerManager, and
 * onViewCreated does the same once for the starting page. movePhotoSubTab can be called before the
 * view exists, in which case it parks the category in mCategory for onViewCreated to use as the
 * first page.
 */
package emotion.onekm.ui.photo;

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
import com.quavotor.utility.MessageHandlerManager;

import emotion.onekm.R;
import emotion.onekm.databinding.FragmentPhotoMainBinding;
import emotion.onekm.define.ConstantDefine;
import emotion.onekm.define.GlobalVariable;
import emotion.onekm.ui.base.BaseFragment;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.login.AuthorizeActivity;
import emotion.onekm.utils.AnalyticsManager;
import emotion.onekm.utils.SharedPreferenceManager;
import emotion.onekm.utils.ui.ViewPagerAdapter;

import uk.me.lewisdeane.ldialogs.CustomDialog;

public class PhotoMainFragment extends BaseFragment {

    private String TAG = getClass().getSimpleName();

    private ViewPagerAdapter mAdapter;

    private FragmentPhotoMainBinding mViewBinding;

    /**
     * Category requested by movePhotoSubTab before the adapter existed. onViewCreated selects its
     * page and then sets it to an empty string, so the page is not forced again when the view is
     * rebuilt.
     */
    private String mCategory;

    /**
     * Request code checked in onRequestPermissionsResult. Both permissions in PERMISSION_FACE_TALK
     * are asked for together, and startFaceTalk needs every one of them granted.
     */
    private static final int REQUEST_PERMISSION_FACE_TALK = 7724;
    private static final String[] PERMISSION_FACE_TALK = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};


    public PhotoMainFragment() {

    }

    public static PhotoMainFragment newInstance() {

        PhotoMainFragment fragment = new PhotoMainFragment();

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentPhotoMainBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception from remote config or resource lookup is caught here, so the tabs below
        // still get built.
        try {
            mViewBinding.bannerImageview.setVisibility(getFirebaseRemoteConfig().getBoolean("feature_ft_beta") ? View.VISIBLE : View.GONE);
            // The drawable is looked up by a name held in a string resource, and getIdentifier
            // returns 0 when no drawable has that name.
            mViewBinding.bannerImageview.setImageResource(getResources().getIdentifier(getString(R.string.facetalk_banner_res_name), "drawable", getActivity().getPackageName()));
            mViewBinding.bannerImageview.setOnClickListener(view_ -> {
                // startFaceTalk returns false only when a permission is missing, so the system
                // prompt appears just in that case and its answer arrives in
                // onRequestPermissionsResult.
                if (! startFaceTalk()) {
                    requestPermissions(PERMISSION_FACE_TALK, REQUEST_PERMISSION_FACE_TALK);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Stays -1 unless the pending mCategory equals a category name exactly. For example, a
        // match at index 2 makes the pager open on the third page without animation.
        int selectedPosition = -1;

        for (int i=0; i < ConstantDefine.sPhotoCategoryNames.length; i++) {
            String category = ConstantDefine.sPhotoCategoryNames[i];

            mAdapter.addFragment(PhotoListFragment.newInstance(category), category);

            if (mCategory != null && mCategory.length() > 0 && mCategory.equals(category)) {
                GlobalVariable.sSubFragmentIndex[0] = mCategory;
                mCategory = "";

                selectedPosition = i;
            }
        }
        mViewBinding.viewPager.setAdapter(mAdapter);

        // This selection happens before the page change listener is attached, so it does not fire
        // onPageSelected. The end of this method sends the broadcast for the starting page
        // instead.
        if (selectedPosition != -1) {
            mViewBinding.viewPager.setCurrentItem(selectedPosition, false);
        }

        mViewBinding.subTabLayout.setCustomTabView(R.layout.layout_category_tab, R.id.tabTitleText);
        mViewBinding.subTabLayout.setViewPager(mViewBinding.viewPager);
        mViewBinding.subTabLayout.setDividerColors(getResources().getColor(R.color.color_a36afa));
        // When the tapped tab's tag equals the category of the page already shown, the category is
        // broadcast with code 10020. Taps that change the page are left to onPageSelected, and any
        // exception raised here is caught and printed.
        mViewBinding.subTabLayout.setTapClickListener(v -> {
            try {
                RippleView rippleView = (RippleView)v;
                if (rippleView == null) {
                    return;
                }

                String curCategory = (String) rippleView.getTag();
                if (curCategory.length() == 0) {
                    return;
                }

                String mainCategory = ConstantDefine.sPhotoCategoryNames[mViewBinding.viewPager.getCurrentItem()];
                if (curCategory.equals(mainCategory)) {
                    MessageHandlerManager.sendBroadcastString(10020, mainCategory);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mViewBinding.subTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mViewBinding.subTabLayout.setSelectedIndicatorColors(Color.parseColor("#a36afa"));
            }

            @Override
            public void onPageSelected(int position) {
                mViewBinding.viewPager.setCurrentItem(position);
                mViewBinding.tabAppbar.setExpanded(true, false);

                // position indexes sPhotoCategoryNames directly, because the adapter got one page
                // per name in the same order.
                String mainCategory = ConstantDefine.sPhotoCategoryNames[position];
                GlobalVariable.sSubFragmentIndex[0] = mainCategory; // the page 10019 below loads

                MessageHandlerManager.sendBroadcastString(10003, mainCategory);
                AnalyticsManager.logEvent(getContext(), "Screen", "Main", "Photo", mainCategory);

                MessageHandlerManager.sendBroadcastEmpty(10019);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getCurrentItem is selectedPosition when a pending category matched, else 0. The global
        // is set and the broadcast sent here because onPageSelected did not run for this first
        // page.
        String mainCategory = ConstantDefine.sPhotoCategoryNames[mViewBinding.viewPager.getCurrentItem()];
        GlobalVariable.sSubFragmentIndex[0] = mainCategory; // the page that loads when its list is made
        MessageHandlerManager.sendBroadcastString(10003, mainCategory);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The permissions are checked again rather than reading grantResults, and the toast
        // appears only when at least one is still not granted.
        if (requestCode == REQUEST_PERMISSION_FACE_TALK) {
            if (! startFaceTalk()) {
                Toast.makeText(getActivity(), R.string.id_20210315001, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns false only when the camera or audio permission is missing. With both granted it
     * returns true, either after opening FaceTalkActivity or, when the saved login info says the
     * user is logged out, after showing a dialog whose confirm button starts AuthorizeActivity.
     */
    private boolean startFaceTalk() {

        boolean bHasPermissions = true;

        for (String permission: PERMISSION_FACE_TALK) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                bHasPermissions = false;
                break;
            }
        }

        if (! bHasPermissions) {
            return false;
        }

        if (! SharedPreferenceManager.loadLoginInfo(getActivity()).isLogin) {

            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity(), getResources().getString(R.string.common_suggest_login_title), getResources().getString(R.string.common_login));
            builder.content(getResources().getString(R.string.common_suggest_login_content));
            builder.negativeText(R.string.common_cancel);
            CustomDialog qrDialog = builder.build();
            qrDialog.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    Intent intent = new Intent(getActivity(), AuthorizeActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancelClick() {

                }
            });

            qrDialog.show();

        } else {
            startActivity(new Intent(getActivity(), FaceTalkActivity.class));
        }

        return true;
    }

    /**
     * Moves the pager, with animation, to the first page whose list fragment has a matching
     * category argument, ignoring case. No match leaves the page unchanged. Before onViewCreated
     * has made the adapter, the category is stored instead, and that later match must be exact.
     */
    public void movePhotoSubTab(String category) {
        if (mAdapter == null) {
            mCategory = category;
            return;
        }

        int count = mAdapter.getCount();

        for (int i=0; i < count; i++) {
            PhotoListFragment fragment = (PhotoListFragment) mAdapter.getItem(i);
            if (fragment != null && category.equalsIgnoreCase(fragment.getArguments().getString("category"))) {
                mViewBinding.viewPager.setCurrentItem(i, true);
                break;
            }
        }
    }
}
