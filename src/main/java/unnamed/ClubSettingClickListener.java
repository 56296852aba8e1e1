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
        switch (mode) {
            case 0: {
                if ("L".equals(activity.listType)) {
                    String format = activity.getResources().getString(R.string.club_setting_set_leader_alert, activity.selectedMember.name) + "\n" + activity.getString(R.string.club_set_leader_popup_contents);
                    String string = activity.getResources().getString(R.string.club_setting_set_leader);
                    String string2 = activity.getResources().getString(R.string.common_ok);
                    String string3 = activity.getResources().getString(R.string.common_cancel);
                    final ClubDialogListener ry0 = new ClubDialogListener(activity, (byte) 1);
                    AlertDialogBuilder2 x21 = new AlertDialogBuilder2(activity);
                    x21.title = string;
                    x21.message = format;
                    x21.negativeText = string3;
                    x21.positiveText = string2;
                    x21.negativeListener = null;
                    x21.positiveListener = ry0;
                    x21.show();
                } else if ("H".equals(activity.listType)) {
                    String format2;
                    if (activity.adapter.getHelperList().size() == 1) {
                        format2 = activity.getResources().getString(R.string.club_setting_set_helper_single_alert, ((ClubMemberInfo) activity.adapter.getHelperList().get(0)).name);
                    } else {
                        format2 = activity.getResources().getString(R.string.club_setting_set_helper_alert, ((ClubMemberInfo) activity.adapter.getHelperList().get(0)).name, activity.adapter.getHelperList().size());
                    }
                    String string4 = activity.getResources().getString(R.string.club_setting_set_helper);
                    String string5 = activity.getResources().getString(R.string.common_ok);
                    String string6 = activity.getResources().getString(R.string.common_cancel);
                    ClubDialogListener ry02 = new ClubDialogListener(activity, (byte) 0);
                    AlertDialogBuilder2 x212 = new AlertDialogBuilder2(activity);
                    x212.title = string4;
                    x212.message = format2;
                    x212.negativeText = string6;
                    x212.positiveText = string5;
                    x212.negativeListener = null;
                    x212.positiveListener = ry02;
                    x212.show();
                }
                break;
            }
            case 1: {
                ClubSettingClickListener clubSettingSaveListener = activity.leaderClickListener;

                activity.selectedMember = (ClubMemberInfo) view.getTag();
                if ("L".equals(activity.listType)) {
                    activity.adapter.setLeader((int) activity.selectedMember.userId);
                    activity.adapter.notifyDataSetChanged();
                    activity.okButton.setTextColor(activity.getResources().getColor(R.color.club_setting_save_purple));
                    activity.okButton.setOnClickListener(clubSettingSaveListener);
                } else if ("H".equals(activity.listType)) {
                    boolean isNewMember = true;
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
                    if (activity.adapter.getHelperList().size() > 0) {
                        activity.okButton.setTextColor(activity.getResources().getColor(R.color.club_setting_save_purple));
                        activity.okButton.setOnClickListener(clubSettingSaveListener);
                    } else {
                        activity.okButton.setTextColor(activity.getResources().getColor(R.color.club_setting_save_gray));
                        activity.okButton.setOnClickListener(null);
                    }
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
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
                break;
            }
        }
    }
}
