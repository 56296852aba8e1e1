/*
 * Handles two filter buttons by action byte, each first checking that the user is logged in. Kind
 * 10 opens the chat filter dialog on the fragment's activity. Kind 18 opens UserFilterActivity in
 * club mode. Both show the login dialog when the user is logged out, and any other kind throws
 * IllegalArgumentException.
 */
package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import emotion.onekm.R;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.photo.UserFilterActivity;

/**
 * ClickRouter's kinds for the other version of the main tabs (package unnamed: ChatMainFragment's
 * chat filter, kind 10; ClubListFragment's club filter, kind 18), moved out of ClickRouter.java
 * unchanged. Nothing in the built app constructs them; the app builds and shows the Java tabs of
 * emotion.onekm.ui.*. The file stays out of the build (build/excluded.txt) with that version.
 */
public final class ClickRouterOtherVersion implements View.OnClickListener {

    /**
     * Selects the branch. The target must be a ChatMainFragment for kind 10 and a ClubListFragment
     * for kind 18, or the cast throws.
     */
    public final byte action;
    public final Object target;

    public ClickRouterOtherVersion(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 10:
                ChatMainFragment chatMainFragment = (ChatMainFragment) target;
                // Login state is reloaded from stored preferences on every click, while kind 18
                // reads the fragment's loginInfo field.
                if (AppPrefs.loadLoginInfo(chatMainFragment.requireActivity()).isLogin) {
                    FragmentActivity requireActivity = chatMainFragment.requireActivity();
                    ChatRefreshListener callback6 = new ChatRefreshListener(chatMainFragment);
                    ChatFilterDialog chatFilterDialog = new ChatFilterDialog(requireActivity, R.style.CustomDialogTheme);
                    // The dialog's fields are filled after construction and before show: opaque
                    // black as the selected color, gray as the unselected one, and no loading
                    // dialog yet. Its reload listener is the ChatRefreshListener that a successful
                    // read-all calls.
                    chatFilterDialog.loadingDialog = null;
                    chatFilterDialog.selectedColor = -16777216;
                    chatFilterDialog.unselectedColor = -7829368;
                    chatFilterDialog.activity = requireActivity;
                    chatFilterDialog.reloadListener = callback6;
                    Window window = chatFilterDialog.getWindow();
                    if (window != null) {
                        // Color 0 is fully transparent, so the window draws no default background
                        // behind the dialog's layout.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    chatFilterDialog.show();
                    return;
                }
                CommonUiControl.showLoginDialog(chatMainFragment.requireActivity());
                return;
            case 18:
                ClubListFragment clubListFragment = (ClubListFragment) target;
                LoginInfo loginInfo = clubListFragment.loginInfo;
                // A null loginInfo counts as logged out.
                if (loginInfo == null || !loginInfo.isLogin) {
                    CommonUiControl.showLoginDialog(clubListFragment.getActivity());
                    return;
                }
                FragmentActivity activity2 = clubListFragment.getActivity();
                Intent intent6 = new Intent(activity2, UserFilterActivity.class);
                intent6.putExtra("filter_type", "club");
                // The fragment's current category goes along as sub_tab, with filter_type set to
                // club.
                intent6.putExtra("sub_tab", clubListFragment.category);
                clubListFragment.startActivity(intent6);
                Activity activity3 = clubListFragment.getActivity();
                // The slide-up transition is applied only while the fragment is still attached to
                // an activity.
                if (activity3 != null) {
                    activity3.overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
                    return;
                }
                return;
            default:
                throw new IllegalArgumentException("ClickRouterOtherVersion has no kind " + action);
        }
    }
}
