package emotion.onekm.model.chat;

import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import unnamed.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

/**
 * Pulls CDN image URLs out of a JSON reply and passes them to a ChatCdnListener. It walks from
 * root to result to its cdnImageUrlList array. Whenever the shape doesn't match at any step, it
 * returns isError early without calling the listener.
 */
public class ChatCdnHandler extends ErrorAlertable {
    ChatCdnListener listener;

    public ChatCdnHandler(ChatCdnListener l) {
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

        data = data.getAsJsonObject().get("cdnImageUrlList");
        if (!checkJsonArray(data)) {
            return isError;
        }

        JsonArray jsonArray = data.getAsJsonArray();

        // An empty list returns without notifying the listener. Only the first entry is read, so
        // any further entries are ignored.
        if (jsonArray.elements.size() <= 0) {
            return isError;
        }

        ChatCdnInfo info = gson.fromJson(jsonArray.get(0), ChatCdnInfo.class);

        // The large URL is delivered before the small one, so a listener that needs both sees them
        // in that order.
        listener.callLarge(info.largePath);
        listener.callSmall(info.smallPath);

        return isError;
    }
}
