/*
 * Parses the reply to writing a say into a SayInfo and passes it to the write listener. The say is
 * read from a nested "say" object when the result has one, and otherwise from the result object
 * itself.
 */
package emotion.onekm.model.say;

import com.google.gson.JsonIOException;
import unnamed.ErrorAlertable;
import unnamed.ApiResponseException;
import unnamed.ChatMessageData;

public class SayWriteJsonHandler extends ErrorAlertable {

    SayWriteJsonListener sayJsonListener;

    public SayWriteJsonHandler(SayWriteJsonListener sayJsonListener) {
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

        ChatMessageData say = resultObj.getAsJsonObject().get("say");

        // An absent "say" is allowed and falls back to the result object, but a "say" that is
        // present and not an object ends parsing with isError.
        if (say != null && !checkJsonObject(say)) {
            return isError;
        }

        // For example, {"result":{"say":{...}}} maps the inner object, while {"result":{...}} maps
        // the result directly.
        SayInfo sayInfo = say != null ? gson.fromJson(say, SayInfo.class) : gson.fromJson(resultObj, SayInfo.class);

        sayJsonListener.call(sayInfo);

        return isError;
    }
}
