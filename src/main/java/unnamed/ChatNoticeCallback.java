package unnamed;

import android.app.Activity;
import android.content.Context;

import emotion.onekm.model.chat.ChatNoticeHandler;
import emotion.onekm.model.chat.ChatNoticeListener;

/**
 * Answer of a club's chat notice (/club/notice/info.do): the handler parses it and hands the notice
 * to the listener. An error answer gives the listener null and shows the error on the screen
 * (context, an Activity); a failed request calls neither.
 */
public final class ChatNoticeCallback implements RequestCallback {
    public final ChatNoticeHandler handler;
    public final ChatNoticeListener listener;
    public final Context context;
    public final boolean flag;
    public final byte kind;

    public ChatNoticeCallback(ChatNoticeHandler handler, ChatNoticeListener listener, Context context, boolean flag, byte kind) {
        this.handler = handler;
        this.listener = listener;
        this.context = context;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        boolean error = handler.parse((String) response);
        if (error) {
            listener.call(null);
            handler.showErrorAlert((Activity) context);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
