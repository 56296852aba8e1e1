/*
 * Parses a JSON string, keeps its producerProjectNumber after normalizing it through StringUtils,
 * and returns itself so the call can be chained.
 */
package unnamed;

import com.google.gson.JsonIOException;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProducerProjectParser implements JsonParseable {
    public String producerProjectNumber;

    @Override
    public final JsonParseable parseProducerProjectNumber(String jsonData) throws JsonIOException {
        try {
            JSONObject jsonData2 = new JSONObject(jsonData);
            // optString returns an empty string for an absent key, so a missing field is
            // normalized rather than failing.
            this.producerProjectNumber = StringUtils.normalize(jsonData2.optString("producerProjectNumber"));
            return this;
        } catch (NullPointerException | JSONException e) {
            throw CommonUtils.parseFailure(e, "", jsonData);
        }
    }
}
