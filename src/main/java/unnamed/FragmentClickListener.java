package unnamed;

import emotion.onekm.utils.ui.CommonUiControl;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.utils.ChatSettingDialog;

/**
 * Taps on the main tabs' fragments: 0 the FaceTalk banner and 1 a category tab of SayMainFragment,
 * 10 the chat setting of ChatMainFragment.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    public final byte kind;

    public FragmentClickListener(Object fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SayMainFragment say = (SayMainFragment) fragment;
                // Without the camera or microphone permission it is asked for; the answer comes
                // back to onRequestPermissionsResult, which tries again.
                if (!say.openFaceTalk()) {
                    say.requestPermissions(SayMainFragment.Companion.getPERMISSIONS(), SayMainFragment.REQUEST_PERMISSION_FACE_TALK);
                }
                break;
            }
            case 1: {
                SayMainFragment say = (SayMainFragment) fragment;
                try {
                    String tabTitle = (String) view.getTag();
                    if (tabTitle == null || tabTitle.length() == 0) return;
                    // A tap on the tab already shown tells its list (10022) to refresh; taps on
                    // other tabs are left to the page change listener.
                    String currentTitle = Engines.TITLES[say.getBinding().viewPager.getCurrentItem()];
                    if (tabTitle.equals(currentTitle)) {
                        ErrorReporter2.post(10022, currentTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                ChatMainFragment chat = (ChatMainFragment) fragment;
                if (AppPrefs.loadLoginInfo(chat.requireActivity()).isLogin) {
                    // After the settings change the label and the room list are refreshed.
                    ChatSettingDialog dialog = new ChatSettingDialog(chat.requireActivity(), R.style.Theme_CustomDialog, () -> {
                        chat.getMAdapter().notifyDataSetChanged();
                        chat.updateRejectText();
                        chat.loadChatList(true);
                    });
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                } else {
                    CommonUiControl.showLoginDialog(chat.requireActivity());
                }
                break;
            }
        }
    }
}
