/*
 * Parses a payment event response, turns its result object into a PayInfoList and hands it to the
 * listener given at construction. The listener is called only when the root, the result object and
 * its point value all pass the checks; otherwise parse returns the current isError.
 */
package emotion.onekm.model.pay;

import com.google.gson.JsonParseException;
import unnamed.ChatMessageData;
import unnamed.ErrorAlertable;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import unnamed.RequestParams;

public class PayEventJsonHandler extends ErrorAlertable {

    PayEventJsonListener payEventJsonListener;

    public PayEventJsonHandler(PayEventJsonListener payEventJsonListener) {
        this.payEventJsonListener = payEventJsonListener;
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

        RequestParams resultJson = resultObject.getAsJsonObject();

        ChatMessageData pointChatMessageData = resultJson.get("point");
        ChatMessageData diffChatMessageData = resultJson.get("diff");
        ChatMessageData resultChatMessageData = resultJson.get("success");
        ChatMessageData eventCodeChatMessageData = resultJson.get("eventCode");

        if( !checkJsonPrimitive(pointChatMessageData) ) return isError;

        // Item 리스트
        PayInfoList payInfoList = gson.fromJson(resultObject, PayInfoList.class);
        // Either diff or eventCode being present clears isError, so the method then returns false.
        // point and diff are copied onto the list as ints only when diff is present, e.g. point
        // 120 and diff 20.
        boolean hasDiff = checkJsonPrimitive(diffChatMessageData);
        boolean hasEventCode = checkJsonPrimitive(eventCodeChatMessageData);


        if( hasDiff || hasEventCode ) {
            isError = false;
            if( hasDiff && diffChatMessageData != null ) {
                payInfoList.diff = diffChatMessageData.getAsInt();
                payInfoList.point = pointChatMessageData.getAsInt();
            }
        }

        // isSuccess is set from the success value before the listener sees the list.
        payInfoList.isSuccess = resultChatMessageData.getAsBoolean();
        payEventJsonListener.call(payInfoList);

        return isError;
    }
}
