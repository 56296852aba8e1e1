package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import emotion.onekm.R;
import emotion.onekm.model.photo.PhotoInfo;
import emotion.onekm.ui.club.activity.ClubInviteFilterActivity;
import emotion.onekm.ui.club.activity.ClubInviteSelectActivity;
import emotion.onekm.utils.ui.CommonUiControl;

/**
 * Clicks of a club invite list page (InviteListFragment). Kind 0 is a user row, whose tag holds its
 * PhotoInfo: it toggles the user in the page's selection, up to 10 users over all pages. Kind 1 is
 * the distance bar: it opens the invite filter, after a confirm when users are already selected,
 * since a new filter clears them.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final Fragment fragment;
    public final byte kind;

    public ClickListener2(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ClubInviteSelectActivity activity = (ClubInviteSelectActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (kind == 0) {
            InviteListFragment page = (InviteListFragment) fragment;
            PhotoInfo photoInfo = (PhotoInfo) view.getTag();
            HashMap selected = page.getSelectedClubs();
            if (photoInfo == null || selected == null) {
                return;
            }
            if (selected.containsKey(photoInfo.userId)) {
                selected.remove(photoInfo.userId);
            } else {
                if (activity.totalCount() > 9) {
                    CommonUiControl.showCustomDialog(activity, fragment.getString(R.string.app_name),
                            fragment.getString(R.string.club_invite_select_limit, 10),
                            fragment.getString(R.string.common_yes), null, null);
                    return;
                }
                selected.put(photoInfo.userId, photoInfo.userImagePath);
            }
            activity.updateCountView();
            page.adapter.notifyDataSetChanged();
            return;
        }
        if (activity.totalCount() == 0) {
            fragment.startActivity(new Intent(activity, ClubInviteFilterActivity.class));
            activity.overridePendingTransition(R.anim.slide_up_info, R.anim.no_change);
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.title = fragment.getString(R.string.app_name);
        dialog.message = fragment.getString(R.string.club_invite_filter_reset);
        dialog.negativeText = fragment.getString(R.string.common_cancel);
        dialog.positiveText = fragment.getString(R.string.common_ok);
        dialog.onConfirm = new ActivityAction(this, (byte) 16);
        dialog.show();
    }
}
