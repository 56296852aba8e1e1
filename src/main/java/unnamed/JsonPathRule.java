/*
 * Parses one rule from a JSONObject: a required name, an optional value, a path type that defaults
 * to "absolute", and a list with one JsonPathElement for each object in the optional path array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPathRule
{
    public final String name;
    public final String value;
    public final String pathType;
    public final ArrayList path;

    public JsonPathRule(JSONObject json) throws JSONException
    {
        // getString throws JSONException when name is missing, so construction fails rather than
        // yielding a rule without a name.
        String temp = json.getString("name");
        temp.getClass();
        name = temp;

        temp = json.optString("value");
        temp.getClass();
        value = temp;

        temp = json.optString("path_type", "absolute");
        temp.getClass();
        pathType = temp;

        ArrayList list = new ArrayList();
        // A missing path, or one that is not an array, leaves the list empty.
        JSONArray jsonArray = json.optJSONArray("path");
        if(jsonArray != null) {
            for (int i = 0, n = jsonArray.length(); i < n; i++) {
                list.add(new JsonPathElement(
                                Objects.requireNonNull(jsonArray.getJSONObject(i)))
                );
            }
        }
        path = list;
    }
}
