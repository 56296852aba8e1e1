/*
 * Click handler for a screen that picks one leader or several helpers; the byte mode chooses the
 * behaviour. Mode 0 asks for confirmation in a dialog, mode 1 handles a tap on a member row, and
 * any other mode closes the screen. The two list modes read and change state owned by the
 * activity: its listType (L or H), selectedMember, adapter and ok button. A row tap in mode 1 sets
 * selectedMember and points the ok button at the activity's leaderClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubMemberInfo;
import emotion.onekm.ui.club.activity.ClubSetSpecialListActivity;

public final class ClubSettingClickListener implements View.OnClickListener {

    public final ClubSetSpecialListActivity activity;
    public final byte mode;

    public ClubSettingClickListener(ClubSetSpecialListActivity clubSetSpecialListActivity, final byte mode) {
        this.mode = mode;
        this.activity = clubSetSpecialListActivity;
    }

    @Override
    public final void onClick(final View view) {
        // mode is fixed at construction, so one instance always takes the same branch.
        switch (mode) {
            case 0: {
                // Leader list: the alert names selectedMember, which mode 1 sets from the tapped
                // row, and confirming goes to a ClubDialogListener in mode 1.
                if ("L".equals(activity.listType)) {
                    String message = activity.getResources().getString(R.string.club_setting_set_leader_alert, activity.selectedMember.name) + "\n" + activity.getString(R.string.club_set_leader_popup_contents);
                    String title = activity.getResources().getString(R.string.club_setting_set_leader);
                    String okText = activity.getResources().getString(R.string.common_ok);
                    String cancelText = activity.getResources().getString(R.string.common_cancel);
                    final ClubDialogListener listener = new ClubDialogListener(activity, (byte) 1);
                    AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity);
                    dialog.title = title;
                    dialog.message = message;
                    dialog.negativeText = cancelText;
                    dialog.positiveText = okText;
                    dialog.negativeListener = null;
                    dialog.positiveListener = listener;
                    dialog.show();
                } else if ("H".equals(activity.listType)) {
                    String message;
                    // One helper gets the single-name text; otherwise the text has the first
                    // helper's name and the total, e.g. three helpers give that name and 3. Both
                    // read element 0, so the list must not be empty.
                    if (activity.adapter.getHelperList().size() == 1) {
                        message = activity.getResources().getString(R.string.club_setting_set_helper_single_alert, ((ClubMemberInfo) activity.adapter.getHelperList().get(0)).name);
                    } else {
                        message = activity.getResources().getString(R.string.club_setting_set_helper_alert, ((ClubMemberInfo) activity.adapter.getHelperList().get(0)).name, activity.adapter.getHelperList().size());
                    }
                    String title = activity.getResources().getString(R.string.club_setting_set_helper);
                    String okText = activity.getResources().getString(R.string.common_ok);
                    String cancelText = activity.getResources().getString(R.string.common_cancel);
                    ClubDialogListener listener = new ClubDialogListener(activity, (byte) 0);
                    AlertDialogBuilder2 dialog = new AlertDialogBuilder2(activity);
                    dialog.title = title;
                    dialog.message = message;
                    dialog.negativeText = cancelText;
                    dialog.positiveText = okText;
                    dialog.negativeListener = null;
                    dialog.positiveListener = listener;
                    dialog.show();
                }
                break;
            }
            case 1: {
                // The same activity-owned listener becomes the ok button's handler in both list
                // types.
                ClubSettingClickListener clubSettingSaveListener = activity.leaderClickListener;

                // The row's tag must hold its ClubMemberInfo, or the cast throws.
                activity.selectedMember = (ClubMemberInfo) view.getTag();
                if ("L".equals(activity.listType)) {
                    // Leader mode keeps one choice: the adapter takes the new id, narrowed to int,
                    // the list is redrawn and the ok button turns purple and active.
                    activity.adapter.setLeader((int) activity.selectedMember.userId);
                    activity.adapter.notifyDataSetChanged();
                    activity.okButton.setTextColor(activity.getResources().getColor(R.color.club_setting_save_purple));
                    activity.okButton.setOnClickListener(clubSettingSaveListener);
                } else if ("H".equals(activity.listType)) {
                    boolean isNewMember = true;
                    // Helpers toggle by userId, not object identity: a match is removed and its
                    // check icon turned off, otherwise the member is added with the icon on;
                    // tapping one member twice adds and then removes them.
                    for (int i = 0; i < activity.adapter.getHelperList().size(); i++) {
                        if (activity.selectedMember.userId == ((ClubMemberInfo) activity.adapter.getHelperList().get(i)).userId) {
                            activity.adapter.getHelperList().remove(i);
                            view.findViewById(R.id.iv_helper_check).setBackgroundResource(R.drawable.btn_check_off);
                            isNewMember = false;
                            break;
                        }
                    }
                    if (isNewMember) {
                        activity.adapter.getHelperList().add(activity.selectedMember);
                        view.findViewById(R.id.iv_helper_check).setBackgroundResource(R.drawable.btn_check_on);
                    }
                    // The ok button is active only while at least one helper is picked; with none
                    // it turns gray and its listener is removed.
                    if (activity.adapter.getHelperList().size() > 0) {
                        activity.okButton.setTextColor(activity.getResources().getColor(R.color.club_setting_save_purple));
                        activity.okButton.setOnClickListener(clubSettingSaveListener);
                    } else {
                        activity.okButton.setTextColor(activity.getResources().getColor(R.color.club_setting_save_gray));
                        activity.okButton.setOnClickListener(null);
                    }
                    // The count label shows the helper total, e.g. 2, and is hidden at zero.
                    if (activity.adapter.getHelperList().size() == 0) {
                        activity.findViewById(R.id.tv_count).setVisibility(View.GONE);
                    } else {
                        activity.findViewById(R.id.tv_count).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.tv_count)).setText("" + activity.adapter.getHelperList().size());
                    }
                }
                break;
            }
            default: {
                // Any mode other than 0 or 1 finishes the activity with a slide-out-to-the-right
                // transition.
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
            }
        }
    }
}
