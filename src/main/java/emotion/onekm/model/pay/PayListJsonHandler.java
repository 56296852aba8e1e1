/*
 * Parses a product list response by deserializing its result object into a PayInfoList and passing
 * it to the listener. The listener is skipped when the root fails checkJsonObject, isError is set,
 * or result is not an object; parse then returns isError.
 */
package emotion.onekm.model.pay;

import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

public class PayListJsonHandler extends ErrorAlertable {

    PayListJsonListener payListJsonListener;

    public PayListJsonHandler(PayListJsonListener payListJsonListener) {
        this.payListJsonListener = payListJsonListener;
    }

    @Override
    public boolean parse(String json) throws JsonSyntaxException, JsonIOException, JsonParseException {
        super.parse(json);
        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData resultObject = null;

        resultObject = root.getAsJsonObject().get("result");
        if(!checkJsonObject(resultObject)) return isError;

        PayInfoList payInfoList = gson.fromJson(resultObject, PayInfoList.class);
        payListJsonListener.call(payInfoList);

        return isError;
    }
}
