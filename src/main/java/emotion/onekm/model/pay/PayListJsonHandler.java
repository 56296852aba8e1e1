package emotion.onekm.model.pay;

import unnamed.d14;
import unnamed.f04;
import unnamed.ErrorAlertable;
import unnamed.p04;
import unnamed.u14;

public class PayListJsonHandler extends ErrorAlertable {

    PayListJsonListener payListJsonListener;

    public PayListJsonHandler(PayListJsonListener payListJsonListener) {
        this.payListJsonListener = payListJsonListener;
    }

    /**
     * Maps "result" to PayInfoList and passes it on. The listener is not called when the root is
     * in error or "result" is not an object.
     */
    @Override
    public boolean parse(String json) throws u14, p04, d14 {
        super.parse(json);
        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        f04 resultObject = null;

        resultObject = root.f().n("result");
        if(!checkJsonObject(resultObject)) return isError;

        PayInfoList payInfoList = gson.fromJson(resultObject, PayInfoList.class);
        payListJsonListener.call(payInfoList);

        return isError;
    }
}
