/*
 * Parses a point balance response. After ErrorAlertable.parse, it requires an object root and an
 * object result. It reads result.point as an int and passes it to the listener. A failed check
 * returns isError early, and no callback is made.
 */
package emotion.onekm.model.store;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class GetPointJsonHandler extends ErrorAlertable {

    GetPointJsonListener getPointJsonListener;

    public GetPointJsonHandler(GetPointJsonListener getPointJsonListener) {
        super();
        this.getPointJsonListener = getPointJsonListener;
    }

    @Override
    public boolean parse(String response) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(response);

        if (!checkJsonObject(root)) {
            return isError;
        }

        if (isError) {
            return isError;
        }

        ChatMessageData result = root.asObject().get("result");

        if (!checkJsonObject(result)){
            return isError;
        }
        // Only the point key of result is read; other keys in result are ignored.
        ChatMessageData data = result.asObject().get("point");

        getPointJsonListener.call(data.asInt());

        return isError;
    }
}
