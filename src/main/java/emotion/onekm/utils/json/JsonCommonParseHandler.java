/*
 * Adds a success test to the base error check: a response that passes the base parse is still
 * treated as an error unless its top-level "result" is a primitive equal to the string "OK" or
 * reads as boolean true.
 */
package emotion.onekm.utils.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

/**
 * 파싱 핸들러 서브 : 결과값 처리
 */
public class JsonCommonParseHandler extends JsonParseHandler {

    public JsonCommonParseHandler(JsonParserListener callback) {
        super(callback);
    }

    @Override
    public boolean parse(String _jsonString) throws JsonSyntaxException, JsonIOException, JsonParseException {
        super.parse(_jsonString);

        if (isError == false && checkJsonObject(root)) {
            JsonObject jsonRoot = root.getAsJsonObject();
            JsonElement elementResult = jsonRoot.get("result");
            // A missing or non-primitive "result" makes checkJsonPrimitive set isError to true, so
            // this returns true.
            if (checkJsonPrimitive(elementResult) == false) return isError;
            String result = elementResult.getAsString();
            // Gson parses a string primitive's text as a boolean, so "OK" reads false here and
            // "true" reads true.
            Boolean resultBoolean = elementResult.getAsBoolean();

            if ("OK".equals(result) || resultBoolean == true) {
                isError = false;
            } else {
                isError = true;
            }
        }

        return isError;
    }

}
