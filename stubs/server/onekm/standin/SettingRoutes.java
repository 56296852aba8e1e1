/*
 * Stand-in for the app server's support inquiry and event list paths (/user/suggest.do,
 * /ad/fullList.do), for runs and tests only, written from the form fields OnekmAPI.helpSuggest
 * and EventInfoActivity send and from what SettingInquireAdminActivity, EventListJsonHandler and
 * the alarm centre's banners (the alarm list's adList) read back. The inquiries and the events
 * are held in memory; a run adds events with addEvent.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class SettingRoutes {

    private static final Map<StandInServer, SettingRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    private final Members members;
    /** The inquiries sent, each as the form it came with (userId, suggestContent). */
    public final List<Map<String, String>> inquiries = new CopyOnWriteArrayList<>();
    /** The events the event pages show, in order: adId, webviewUrl, type. */
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();

    public SettingRoutes(StandInServer server, Members members, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.members = members;
        routes.put("/user/suggest.do", this::suggest);
        routes.put("/ad/fullList.do", this::fullList);
        Function<Map<String, String>, JsonObject> alarms = routes.get("/alarm/listWithAd.do");
        routes.put("/alarm/listWithAd.do", form -> withBanners(alarms.apply(form)));
        ALL.put(server, this);
    }

    public static SettingRoutes of(StandInServer server) {
        return ALL.get(server);
    }

    /** Adds an event the event list shows, after the ones held; the alarm list's banners show it under title with its thumbnail. */
    public void addEvent(int adId, String title, String thumbnailUrl, String webviewUrl, String type) {
        JsonObject event = new JsonObject();
        event.addProperty("adId", adId);
        event.addProperty("title", title);
        event.addProperty("thumbnailUrl", thumbnailUrl);
        event.addProperty("webviewUrl", webviewUrl);
        event.addProperty("type", type);
        events.add(event);
    }

    private JsonObject suggest(Map<String, String> form) {
        Members.Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        if (form.getOrDefault("suggestContent", "").trim().isEmpty()) {
            return Members.error("CONTENT", "The inquiry is empty.");
        }
        inquiries.add(form);
        JsonObject root = new JsonObject();
        root.addProperty("result", true);
        return root;
    }

    /** The alarm list's answer (AlarmRoutes) with the events held as its banners (adList). */
    private JsonObject withBanners(JsonObject answer) {
        if (answer.has("result")) {
            JsonArray ads = new JsonArray();
            events.forEach(event -> ads.add(event.deepCopy()));
            answer.getAsJsonObject("result").add("adList", ads);
        }
        return answer;
    }

    private JsonObject fullList(Map<String, String> form) {
        JsonArray items = new JsonArray();
        events.forEach(event -> items.add(event.deepCopy()));
        JsonObject result = new JsonObject();
        result.add("items", items);
        return Members.result(result);
    }
}
