package unnamed;

import android.app.Activity;

import emotion.onekm.model.chat.ChatRejectListener;

/**
 * Answer of the talk reject check (/user/checkTalkReject.do). result.send "OK" lets the message go;
 * a response that mentions LIMIT reports the showPointRefill, showChatRefill and showAdView flags;
 * any other send value is a block, and a result without send is an error. A response without a
 * result object shows its error on the screen (activity). A failed request calls the listener's
 * error.
 */
public final class TalkRejectResponseHandler implements RequestCallback {
    public final ChatRejectListener listener;
    public final Activity activity;
    public final byte kind;

    public TalkRejectResponseHandler(ChatRejectListener listener, Activity activity, byte kind) {
        this.listener = listener;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        ErrorAlertable parser = new ErrorAlertable();
        ChatMessageData result = parser.parseObject(body);
        if (result == null) {
            if (parser.parse(body)) {
                parser.showErrorAlert(activity);
            }
            return;
        }
        RequestParams object = result.getAsJsonObject();
        ChatMessageData send = object.get("send");
        if (send == null) {
            listener.error();
        } else if ("OK".equals(send.getAsString())) {
            listener.sendOk();
        } else if (body.contains("LIMIT")) {
            listener.sendLimit(object.get("showPointRefill").getAsBoolean(),
                    object.get("showChatRefill").getAsBoolean(), object.get("showAdView").getAsBoolean());
        } else {
            listener.sendBlock();
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        listener.error();
    }
}
