/*
 * Parses the reply to a like or unlike action. The inherited parse fills root and isError. This
 * code then requires an object "result" that holds primitive "count" and "mode" fields, maps the
 * result to a SayInfo, and overwrites its like count and like flag from those two fields before
 * handing it to the listener. Every early exit returns isError, so the listener is called only
 * when all the checks pass.
 */
package emotion.onekm.model.say;

import com.google.gson.JsonIOException;
import unnamed.ErrorAlertable;
import unnamed.ApiResponseException;
import unnamed.ChatMessageData;

public class SayLikeJsonHandler extends ErrorAlertable {

    SayActionJsonListener sayJsonListener;

    public SayLikeJsonHandler(SayActionJsonListener sayJsonListener) {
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
        ChatMessageData mode = resultObj.getAsJsonObject().get("mode");

        if (!checkJsonPrimitive(likeCount)) {
            return isError;
        }

        if (!checkJsonPrimitive(mode)) {
            return isError;
        }

        SayInfo sayInfo = gson.fromJson(resultObj, SayInfo.class);

        // The count is applied after mapping, so it replaces whatever like value the mapping
        // produced.
        sayInfo.like = likeCount.getAsInt();

        // Only the exact string "liked" sets the flag, so any other mode, or a different letter
        // case, leaves isLike false.
        if ("liked".equals(mode.getAsString())) {
            sayInfo.isLike = true;
        } else {
            sayInfo.isLike = false;
        }

        sayJsonListener.call(sayInfo);

        return isError;
    }
}
