/*
 * Parses a gift response. After the inherited parse, both root and its result value must pass the
 * object check. Only then is result mapped to GiftInfo and passed to the listener, and every path
 * returns isError.
 */
package emotion.onekm.model.login;

import com.google.gson.JsonParseException;
import unnamed.ErrorAlertable;
import unnamed.ChatMessageData;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class GiftJsonHandler extends ErrorAlertable {

    GiftJsonListener giftJsonListener;

    public GiftJsonHandler(GiftJsonListener giftJsonListener) {
        this.giftJsonListener = giftJsonListener;
    }

    @Override
    public boolean parse(String strJson) throws JsonSyntaxException, JsonIOException, JsonParseException {
        super.parse(strJson);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData item = root.getAsJsonObject().get("result");
        // A result that fails the object check stops here without calling the listener.
        if (!checkJsonObject(item)) {
            return isError;
        }
        GiftInfo giftInfo = gson.fromJson(item, GiftInfo.class);
        giftJsonListener.call(giftInfo);

        return isError;
    }
}
