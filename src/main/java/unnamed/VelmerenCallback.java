package unnamed;

import emotion.onekm.model.chat.ChatRefreshListener;
import emotion.onekm.utils.SendBirdUtils;

/**
 * Answer of the chat account registration (/user/registerVelmerenAccount.do): an answer with a
 * result hands its chat token to the listener, a failed request hands it null, and an answer
 * without a result calls nothing.
 */
public final class VelmerenCallback implements RequestCallback {
    public final ChatRefreshListener listener;
    public final byte kind;

    public VelmerenCallback(ChatRefreshListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        if (text.contains("result")) {
            listener.Result(SendBirdUtils.getRefreshToken(text));
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        listener.Result(null);
    }
}
