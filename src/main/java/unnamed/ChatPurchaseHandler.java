package unnamed;

import android.widget.Toast;

import emotion.onekm.R;
import emotion.onekm.model.store.BuyChatItemOneJsonHandler;
import emotion.onekm.ui.chat.ChatDetailActivity;

/**
 * Answer of buying one chat use (/store/purchase/chat.do): result.purchased goes to the chat
 * screen's listener, which confirms the charge; an error answer shows its alert. A failed request
 * closes the screen with a toast.
 */
public final class ChatPurchaseHandler implements RequestCallback {
    public final ChatDetailActivity activity;

    public ChatPurchaseHandler(ChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        BuyChatItemOneJsonHandler handler = new BuyChatItemOneJsonHandler(new ChatDetailListener(activity, (byte) 3));
        if (handler.parse((String) response)) {
            handler.showErrorAlert(activity);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        Toast.makeText(activity, activity.getResources().getString(R.string.common_error_connection), Toast.LENGTH_SHORT).show();
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
    }
}
