/*
 * Parses the reply to a share action. It requires an object "result" with a primitive "count",
 * maps the result to a SayInfo, sets that object's share count from "count" and passes it to the
 * listener. Any failed check returns isError without calling the listener.
 */
package emotion.onekm.model.say;

import com.google.gson.JsonIOException;
import unnamed.ErrorAlertable;
import unnamed.ApiResponseException;
import unnamed.ChatMessageData;

public class SayShareJsonHandler extends ErrorAlertable {

    SayActionJsonListener sayJsonListener;

    public SayShareJsonHandler(SayActionJsonListener sayJsonListener) {
        this.sayJsonListener = sayJsonListener;
    }

    @Override
    public boolean parse(String json) throws JsonIOException, ApiResponseException {
        super.parse(json);

        if (!checkJsonObject(root) || isError) {
            return isError;
        }

        ChatMessageData resultObj = root.getAsJsonObject().get("result");

        if (!checkJsonObject(resultObj)) {
            return isError;
        }

        ChatMessageData likeCount = resultObj.getAsJsonObject().get("count");

        if (!checkJsonPrimitive(likeCount)) {
            return isError;
        }

        SayInfo sayInfo = gson.fromJson(resultObj, SayInfo.class);

        // Despite the local variable's name, the value from this reply becomes the share count and
        // replaces any value the mapping produced.
        sayInfo.sayShareCount = likeCount.getAsInt();

        sayJsonListener.call(sayInfo);

        return isError;
    }
}
