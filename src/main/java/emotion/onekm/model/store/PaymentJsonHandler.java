/*
 * Parses a payment response. After the base parse, the result object is turned into a PaymentInfo
 * by Gson and handed to the listener. The base class's error flag is returned.
 */
package emotion.onekm.model.store;

import unnamed.ErrorAlertable;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonIOException;
import unnamed.ChatMessageData;

public class PaymentJsonHandler extends ErrorAlertable {

    PaymentJsonListener paymentJsonListener;

    public PaymentJsonHandler(PaymentJsonListener listener) {
        paymentJsonListener = listener;
    }

    @Override
    public boolean parse(String json) throws JsonParseException, JsonSyntaxException, JsonIOException {
        super.parse(json);
        // Returns before the listener is called when checkJsonObject rejects the root or the base
        // parse set isError.
        if (!checkJsonObject(root) || isError) return isError;

        ChatMessageData _result = root.asObject().get("result");
        if (!checkJsonObject(_result)) return isError;

        PaymentInfo paymentInfo = gson.fromJson(_result, PaymentInfo.class);
        paymentJsonListener.call(paymentInfo);

        return isError;
    }
}
