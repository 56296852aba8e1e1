/*
 * Maps the result object of a JSON reply to a ChatNoticeInfo and hands it to a ChatNoticeListener.
 * The listener is not called when the reply is an error, or when the root or result is not an
 * object.
 */
package emotion.onekm.model.chat;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public class ChatNoticeHandler extends ErrorAlertable {
    ChatNoticeListener listener;

    public ChatNoticeHandler(ChatNoticeListener l) {
        listener = l;
    }

    @Override
    public boolean parse(String jsonText)
            throws JsonParseException,
            JsonSyntaxException, JsonIOException {
        super.parse(jsonText);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData data = root.getAsJsonObject().get("result");
        if (!checkJsonObject(data)) {
            return isError;
        }

        // ChatNoticeInfo has no SerializedName keys, so Gson matches JSON keys to its Java field
        // names, nested writer included.
        ChatNoticeInfo info = gson.fromJson(data, ChatNoticeInfo.class);
        listener.call(info);

        return isError;
    }
}
