/*
 * Click handler that tells the chat filter dialog to apply the not-relation chat reject type each
 * time the view is tapped.
 */
package unnamed;

import android.view.View;

import emotion.onekm.model.login.LoginInfo;

public final class RejectRelationClickListener implements View.OnClickListener {

    public final ChatFilterDialog handler;

    public RejectRelationClickListener(ChatFilterDialog handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        handler.applyRejectType(LoginInfo.CHAT_REJECT_TYPE.NOTRELATION);
    }

}
