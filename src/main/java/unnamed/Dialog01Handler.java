package unnamed;

import android.view.View;

import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.utils.AnalyticsManager;

/**
 * The chat filter's save button: sends the chosen receive setting, keeps it in the login info,
 * logs it, closes the dialog and then has the chat list reloaded.
 */
public final class Dialog01Handler implements View.OnClickListener {
    public final ChatFilterDialog dialog;

    public Dialog01Handler(ChatFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ChatFilterDialog dialog = this.dialog;
        OnekmAPI.setChatReceiveType(dialog.activity, dialog.loginInfo.talkReject.toString());
        AppPrefs.saveLoginInfo(dialog.activity, dialog.loginInfo);
        switch (dialog.loginInfo.talkReject) {
            case NONE:
                AnalyticsManager.logEvent(dialog.activity, "Screen", "Filter", "Chat", "All_Yes");
                break;
            case NOTRELATION:
                AnalyticsManager.logEvent(dialog.activity, "Screen", "Filter", "Chat", "Only_Favorite");
                break;
            case ALL:
                AnalyticsManager.logEvent(dialog.activity, "Screen", "Filter", "Chat", "All_No");
                break;
        }
        dialog.dismiss();
        if (dialog.reloadListener != null) {
            dialog.reloadListener.onReload();
        }
    }
}
