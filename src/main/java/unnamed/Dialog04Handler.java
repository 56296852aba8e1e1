package unnamed;

import android.view.View;

import emotion.onekm.model.login.LoginInfo;

/** A chat filter option button: any click chooses the ALL reject type (no one may start a chat). */
public final class Dialog04Handler implements View.OnClickListener {
    public final ChatFilterDialog dialog;

    public Dialog04Handler(ChatFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.applyRejectType(LoginInfo.CHAT_REJECT_TYPE.ALL);
    }
}
