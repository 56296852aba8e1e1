package emotion.onekm.model.store;

import unnamed.ErrorAlertable;
import unnamed.JsonParseException;
import unnamed.JsonReadException;
import unnamed.JsonStateException;
import unnamed.JsonValue;

public class PaymentJsonHandler extends ErrorAlertable {

    PaymentJsonListener paymentJsonListener;

    public PaymentJsonHandler(PaymentJsonListener listener) {
        paymentJsonListener = listener;
    }

    @Override
    public boolean parse(String json) throws JsonParseException, JsonReadException, JsonStateException {
        // When the root or "result" is not a JSON object, or the base parse flagged an error, the
        // listener is not called and the error flag is returned.
        super.parse(json);
        if (!checkJsonObject(root) || isError) return isError;

        JsonValue _result = root.asObject().getMember("result");
        if (!checkJsonObject(_result)) return isError;

        PaymentInfo paymentInfo = gson.fromJson(_result, PaymentInfo.class);
        paymentJsonListener.call(paymentInfo);

        return isError;
    }
}
