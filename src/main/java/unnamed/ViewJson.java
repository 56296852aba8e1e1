package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON of a view's place on screen, as ad viewability reports carry it: x, y, width and
 * height, in pixels.
 */
public final class ViewJson {
    private ViewJson() {
    }

    public static JSONObject rect(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            // Only a non-finite number is refused, and these are ints.
        }
        return json;
    }
}
