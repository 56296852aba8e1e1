/*
 * Parses the purchase response for a single chat item. After ErrorAlertable.parse, it requires an
 * object root and an object result. It reads result.purchased as a boolean and passes it to the
 * listener. A failed check returns isError early, and no callback is made.
 */
package emotion.onekm.model.store;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;

public class BuyChatItemOneJsonHandler extends ErrorAlertable {

    BuyChatItemOneJsonListener buyChatItemOneJsonListener;

    public BuyChatItemOneJsonHandler(BuyChatItemOneJsonListener buyChatItemOneJsonListener) {
        super();
        this.buyChatItemOneJsonListener = buyChatItemOneJsonListener;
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

        // result must be a JSON object that holds the purchased key read below.
        ChatMessageData result = root.asObject().get("result");

        if (!checkJsonObject(result)){
            return isError;
        }

        Boolean result1 = result.asObject().get("purchased").asBoolean();


        buyChatItemOneJsonListener.call(result1);
        return isError;
    }
}
