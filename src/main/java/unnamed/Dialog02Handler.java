package unnamed;

import android.view.View;

import emotion.onekm.model.login.LoginInfo;

/** A chat filter option button: any click chooses the NONE reject type (everyone may start a chat). */
public final class Dialog02Handler implements View.OnClickListener {
    public final ChatFilterDialog dialog;

    public Dialog02Handler(ChatFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.applyRejectType(LoginInfo.CHAT_REJECT_TYPE.NONE);
    }
}
