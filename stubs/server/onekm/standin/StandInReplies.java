/*
 * Stand-in for the API server's common answer shapes, shared by the stand-in server's say, club and
 * store routes (runs and tests only): a "result" object or an "error" object with a code and a
 * description, as the app's ErrorAlertable and TextJoiner read them, and the dialog error that
 * sends the user to buy points.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StandInReplies {

    private StandInReplies() {
    }

    static JsonObject result(JsonElement result) {
        JsonObject root = new JsonObject();
        root.add("result", result);
        return root;
    }

    static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root;
    }

    /** Asked without a session: the app's dialog button EXPIREDLOGIN logs it out. */
    static JsonObject noLogin() {
        return error("EXPIREDLOGIN", "Please log in again.");
    }

    /**
     * Too few points: no description, so ErrorAlertable shows the dialog, whose button method
     * POINTCHARGE opens the point shop.
     */
    static JsonObject notEnoughPoints(int needed, int left) {
        JsonObject button = new JsonObject();
        button.addProperty("text", "OK");
        button.addProperty("method", "POINTCHARGE");
        JsonArray buttons = new JsonArray();
        buttons.add(button);
        JsonObject dialog = new JsonObject();
        dialog.addProperty("title", "Points");
        dialog.addProperty("message", "This needs " + needed + " points; you have " + left + ".");
        dialog.add("buttons", buttons);
        JsonObject error = new JsonObject();
        error.addProperty("code", "POINT");
        error.add("dialog", dialog);
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root;
    }

    /** A user id as the app's int and long id fields read it: a number when it is one. */
    static JsonPrimitive id(String userId) {
        if (userId != null && userId.matches("\\d{1,18}")) {
            return new JsonPrimitive(Long.parseLong(userId));
        }
        return new JsonPrimitive(userId == null ? "" : userId);
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** The "||"-joined lists the app sends (photos, user ids, say ids), without empty parts. */
    static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split("\\|\\|")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    static long number(Map<String, String> form, String key) {
        try {
            return Long.parseLong(form.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
