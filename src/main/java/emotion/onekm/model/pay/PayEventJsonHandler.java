package emotion.onekm.model.pay;

import unnamed.d14;
import unnamed.f04;
import unnamed.ErrorAlertable;
import unnamed.p04;
import unnamed.u14;
import unnamed.y04;

public class PayEventJsonHandler extends ErrorAlertable {

    PayEventJsonListener payEventJsonListener;

    public PayEventJsonHandler(PayEventJsonListener payEventJsonListener) {
        this.payEventJsonListener = payEventJsonListener;
    }

    @Override
    public boolean parse(String json) throws u14, p04, d14 {
        super.parse(json);
        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        f04 resultObject = null;

        resultObject = root.f().n("result");
        if(!checkJsonObject(resultObject)) return isError;

        y04 resultJson = resultObject.f();

        f04 pointChatMessageData = resultJson.n("point");
        f04 diffChatMessageData = resultJson.n("diff");
        f04 resultChatMessageData = resultJson.n("success");
        f04 eventCodeChatMessageData = resultJson.n("eventCode");

        // If "point" is missing or not a primitive, parsing ends here and the listener is not
        // called.
        if( !checkJsonPrimitive(pointChatMessageData) ) return isError;

        // Item 리스트
        PayInfoList payInfoList = gson.fromJson(resultObject, PayInfoList.class);
        boolean hasDiff = checkJsonPrimitive(diffChatMessageData);
        boolean hasEventCode = checkJsonPrimitive(eventCodeChatMessageData);


        // Either diff or eventCode clears the error flag. Diff and point are copied only when diff
        // is present; otherwise both stay 0.
        if( hasDiff || hasEventCode ) {
            isError = false;
            if( hasDiff && diffChatMessageData != null ) {
                payInfoList.diff = diffChatMessageData.d();
                payInfoList.point = pointChatMessageData.d();
            }
        }

        payInfoList.isSuccess = resultChatMessageData.c();
        payEventJsonListener.call(payInfoList);

        return isError;
    }
}
