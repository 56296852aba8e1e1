package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Answer to registering a chat message as the club notice: an error in the answer is shown as an
 * alert on the chat screen (context must be an Activity then). A network failure shows nothing.
 */
public final class NoticeCallback implements RequestCallback {
    public final Context context;

    public NoticeCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(Object response) {
        ErrorAlertable handler = new ErrorAlertable();
        if (handler.parse((String) response)) {
            handler.showErrorAlert((Activity) context);
        }
    }

    @Override
    public final void onException(int code, Exception exception) {
    }
}
