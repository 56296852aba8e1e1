/*
 * Stand-in for the chat service (DefineUrlPath.BASE_CHAT_URL, reached through com.velmeren's
 * VelmeRenAPI), for runs and tests only: the chat log-in with the chat token that the API server's
 * /user/registerVelmerenAccount.do hands out, private rooms, their messages, read marks, hiding and
 * leaving, the unread count and the ping, the chat list's user names (/talk/velmeren/list.do) and
 * the chat screen's owned sticker sets (/sticker/my/stickerList.do) and an owned set's files as a zip
 * (/sticker/download.do: meta.json, the tab's two icons and four plain one-colour stickers, made
 * here, served under /sticker/zip/, each sticker also alone at the path a message carries), the CDN paths of a photo uploaded
 * to this server (/image/cdnUrlInfo.do). Requests carry JSON bodies and Basic credentials
 * ("userId|deviceId" : chat token), as OkHttpUtil sends them; failures answer with an HTTP status,
 * which VelmeRen passes on as its error code. Every message sent is published over MQTT to the
 * topic "user/<chat session>" of each session of the room's attendees, as {"type":"message",
 * "chatRoom", "message"} (the shape VelmeRen.subscribeMQTT reads), through the broker named by the
 * system property "velmeren.mqtt.broker" (default tcp://127.0.0.1:1883). All is kept in memory.
 */
package onekm.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class ChatRoutes {

    /** Rooms in one page of /users/{id}/rooms. */
    static final int PAGE = 20;

    /** A chat room: its attendees (those who left are gone from it), messages and read marks. */
    public static final class Room {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public final String ownerId;
        public final long created = System.currentTimeMillis();
        public final List<String> attendees = new CopyOnWriteArrayList<>();
        public final List<JsonObject> chats = new CopyOnWriteArrayList<>();
        final Map<String, Long> lastRead = new ConcurrentHashMap<>();
        /** Attendees who hid the room; a new message shows it again. */
        public final Set<String> hidden = ConcurrentHashMap.newKeySet();

        Room(String ownerId) {
            this.ownerId = ownerId;
        }

        long lastActive() {
            return chats.isEmpty() ? created : chats.get(chats.size() - 1).get("created").getAsLong();
        }
    }

    private static final Map<StandInServer, ChatRoutes> ALL = java.util.Collections.synchronizedMap(new WeakHashMap<>());

    private final StandInServer server;
    private final Gson gson = new Gson();
    /** User id to the chat token registerVelmerenAccount.do issued. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** User id to its chat sessions (MQTT topics), from /users/login/token. */
    private final Map<String, Set<String>> sessions = new ConcurrentHashMap<>();
    private final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    public final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** User id to the sticker sets it owns ({"stickerId", ...} as StickerListInfo reads them); none at first. */
    public final Map<String, List<JsonObject>> stickers = new ConcurrentHashMap<>();
    /** Owned sticker sets whose download answer carries zipUrl null, as for a set the server has no zip of. */
    public final Set<String> zipless = ConcurrentHashMap.newKeySet();
    /** New conversations a member starts free each day, and the points each further one costs (the app's own defaults). */
    public int freeDailyChats = 5;
    public int chatPrice = 3;
    /** User id to the single chats bought in the store (/store/purchase/chat.do), each good for one new conversation. */
    public final Map<String, Integer> chatItems = new ConcurrentHashMap<>();
    /** "userId day" to the partners the user started a conversation with that day. */
    private final Map<String, Set<String>> started = new ConcurrentHashMap<>();
    private final AtomicLong clock = new AtomicLong();
    private MqttClient publisher;

    public ChatRoutes(StandInServer server, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        routes.put("/user/registerVelmerenAccount.do", this::register);
        routes.put("/talk/velmeren/list.do", this::userList);
        routes.put("/sticker/my/stickerList.do", this::myStickers);
        routes.put("/image/cdnUrlInfo.do", this::cdnUrls);
        routes.put("/sticker/download.do", this::stickerDownload);
        server.context("/sticker/zip/", this::stickerZip);
        server.context("/users/", this::handle);
        server.context("/rooms/", this::handle);
        server.context("/chats/", this::handle);
        ALL.put(server, this);
    }

    public static ChatRoutes of(StandInServer server) {
        return ALL.get(server);
    }

    /** The chat token of the session's user, made once per user. */
    private JsonObject register(Map<String, String> form) {
        String id = server.sessionUser(form);
        if (id == null || !id.equals(form.get("userId"))) {
            return StandInReplies.noLogin();
        }
        JsonObject result = new JsonObject();
        String token = tokens.computeIfAbsent(id, k -> UUID.randomUUID().toString());
        result.addProperty("jiverToken", token); // the name SendBirdUtils.getRefreshToken reads
        result.addProperty("velmerenToken", token); // the name AppUtil.registerVelmerenAccount's answer (ResultDispatcher 26) reads
        return StandInReplies.result(result);
    }

    /** The chat list's names and photos of the "||"-joined userIdList, as ChatUserList reads them. */
    private JsonObject userList(Map<String, String> form) {
        Members members = Members.of(server);
        if (server.sessionUser(form) == null || members == null) {
            return StandInReplies.noLogin();
        }
        JsonObject users = new JsonObject();
        for (String id : StandInReplies.split(form.get("userIdList"))) {
            Members.Member member = members.get(id);
            if (member != null) {
                JsonObject user = new JsonObject();
                user.addProperty("userName", member.name);
                user.addProperty("smallImagePath", member.photo());
                user.addProperty("birthday", member.birthday);
                user.addProperty("age", String.valueOf(member.age()));
                user.addProperty("gender", String.valueOf(member.gender));
                user.addProperty("distance", "");
                users.add(id, user);
            }
        }
        JsonObject result = new JsonObject();
        result.add("users", users);
        result.add("clubs", new JsonObject());
        return StandInReplies.result(result);
    }

    /** The chat screen's sticker tabs: the sets the session's user owns, as result.list. */
    private JsonObject myStickers(Map<String, String> form) {
        String id = server.sessionUser(form);
        if (id == null) {
            return StandInReplies.noLogin();
        }
        JsonObject result = new JsonObject();
        result.add("list", gson.toJsonTree(stickers.getOrDefault(id, List.of())));
        return StandInReplies.result(result);
    }

    /** Where the session's user fetches an owned sticker set's zip (result.zipUrl, null for a zipless set), named by its id. */
    private JsonObject stickerDownload(Map<String, String> form) {
        String id = server.sessionUser(form);
        if (id == null) {
            return StandInReplies.noLogin();
        }
        String stickerId = form.get("stickerId");
        boolean owned = stickers.getOrDefault(id, List.of()).stream()
                .anyMatch(set -> set.has("stickerId") && set.get("stickerId").getAsString().equals(stickerId));
        if (!owned) {
            return StandInReplies.error("error.sticker.not.owned", "This sticker set is not yours.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("zipUrl", zipless.contains(stickerId) ? null : server.baseUrl() + "/sticker/zip/" + stickerId + ".zip");
        return StandInReplies.result(result);
    }

    private static final String[] STICKER_FILES = {"button.png", "button_active.png", "1.png", "2.png", "3.png", "4.png"};
    private static final int[] STICKER_COLOURS = {0x8b6ede, 0xc9b8f0, 0xf2b705, 0x2e9e5b, 0xd93025, 0x1a73e8};

    /**
     * A sticker set's zip (/sticker/zip/ID.zip): meta.json (its iconCount, and in iconList each
     * sticker's iconName and the path a message carries), button.png, button_active.png and 1.png to 4.png;
     * each image is also served alone at /sticker/zip/ID/NAME, the path of a sent sticker.
     */
    private void stickerZip(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/sticker/zip/".length());
        byte[] answer;
        String type = "application/zip";
        if (name.endsWith(".zip")) {
            String stickerId = name.substring(0, name.length() - 4);
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
                JsonObject sticker = new JsonObject();
                sticker.addProperty("id", stickerId);
                sticker.addProperty("name", stickerId);
                sticker.addProperty("iconCount", "4");
                JsonArray list = new JsonArray();
                for (int i = 2; i < STICKER_FILES.length; i++) {
                    JsonObject one = new JsonObject();
                    one.addProperty("iconName", STICKER_FILES[i]);
                    one.addProperty("path", server.baseUrl() + "/sticker/zip/" + stickerId + "/" + STICKER_FILES[i]);
                    list.add(one);
                }
                JsonObject meta = new JsonObject();
                meta.add("sticker", sticker);
                meta.add("iconList", list);
                zip.putNextEntry(new java.util.zip.ZipEntry("meta.json"));
                zip.write(meta.toString().getBytes(StandardCharsets.UTF_8));
                for (int i = 0; i < STICKER_FILES.length; i++) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(STICKER_FILES[i]));
                    zip.write(solidPng(STICKER_COLOURS[i]));
                }
            }
            answer = bytes.toByteArray();
        } else {
            int i = java.util.Arrays.asList(STICKER_FILES).indexOf(name.substring(name.lastIndexOf('/') + 1));
            answer = i < 0 ? new byte[0] : solidPng(STICKER_COLOURS[i]);
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(answer.length == 0 ? 404 : 200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** A 64 x 64 PNG of one colour. */
    private static byte[] solidPng(int rgb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * The CDN paths (result.cdnImageUrlList of {smallPath, largePath}, as ChatCdnInfo reads them) of
     * the comma-separated imageUrls; each must be a file uploaded to this server, which serves it
     * in both sizes at its own URL.
     */
    private JsonObject cdnUrls(Map<String, String> form) {
        if (server.sessionUser(form) == null) {
            return StandInReplies.noLogin();
        }
        String prefix = server.baseUrl() + "/s3/";
        JsonArray list = new JsonArray();
        for (String url : form.getOrDefault("imageUrls", "").split(",")) {
            if (!url.startsWith(prefix) || !Members.of(server).files.containsKey(url.substring(prefix.length()))) {
                return StandInReplies.error("NOTFOUNDIMAGE", "No such uploaded image.");
            }
            JsonObject paths = new JsonObject();
            paths.addProperty("smallPath", url);
            paths.addProperty("largePath", url);
            list.add(paths);
        }
        JsonObject result = new JsonObject();
        result.add("cdnImageUrlList", list);
        return StandInReplies.result(result);
    }

    /**
     * /user/checkTalkReject.do's charge for a member allowed to write: null while the two already
     * talk or the day's free conversations last, or a bought single chat pays for it (it is used),
     * or when autoChatPointUse is Y and the points pay for it (they are taken); else the LIMIT answer, asking for points (auto use on) or chat items.
     */
    public synchronized JsonObject charge(Members.Member caller, String targetId, String autoPointUse) {
        for (Room room : rooms.values()) {
            if (room.attendees.contains(caller.id) && room.attendees.contains(targetId) && !room.chats.isEmpty()) {
                return null;
            }
        }
        Set<String> today = started.computeIfAbsent(caller.id + " " + Members.now().substring(0, 10), k -> ConcurrentHashMap.newKeySet());
        boolean points = "Y".equals(autoPointUse);
        boolean item = chatItems.getOrDefault(caller.id, 0) > 0;
        if (today.contains(targetId) || today.size() < freeDailyChats || item || (points && caller.point >= chatPrice)) {
            if (!today.contains(targetId) && today.size() >= freeDailyChats) {
                if (item) {
                    chatItems.merge(caller.id, -1, Integer::sum);
                } else {
                    caller.point -= chatPrice;
                }
            }
            today.add(targetId);
            return null;
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("send", "LIMIT");
        limit.addProperty("showPointRefill", points);
        limit.addProperty("showChatRefill", !points);
        limit.addProperty("showAdView", false);
        return limit;
    }

    /** The rooms a user is in and has not hidden, most recently active first. */
    public List<Room> roomsOf(String userId) {
        List<Room> list = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.attendees.contains(userId) && !room.hidden.contains(userId)) {
                list.add(room);
            }
        }
        list.sort((a, b) -> Long.compare(b.lastActive(), a.lastActive()));
        return list;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        server.requests.add(path);
        String[] parts = path.substring(1).split("/");
        JsonObject body;
        try (java.io.InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            body = text.isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
        }
        Object answer;
        if (path.equals("/users/login/token")) {
            answer = login(body);
        } else {
            String user = caller(exchange.getRequestHeaders().getFirst("Authorization"));
            answer = user == null ? 401 : route(user, parts, query(exchange), body);
        }
        int status = answer instanceof Integer ? (Integer) answer : 200;
        byte[] bytes = (status == 200 ? answer.toString() : "{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> fields = new java.util.HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return fields;
    }

    /** The user whose Basic credentials ("userId|deviceId" : chat token) hold, or null. */
    private String caller(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String plain = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        int bar = plain.indexOf('|');
        int colon = plain.lastIndexOf(':');
        if (bar < 0 || colon < bar) {
            return null;
        }
        String id = plain.substring(0, bar);
        return plain.substring(colon + 1).equals(tokens.get(id)) ? id : null;
    }

    /** 404 for an account with no chat token yet (the app then registers it), 403 for a wrong one. */
    private Object login(JsonObject body) {
        String id = text(body, "userId");
        String token = tokens.get(id);
        if (token == null) {
            return 404;
        }
        if (!token.equals(text(body, "sessionToken"))) {
            return 403;
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(session);
        if (FaceTalkRoutes.of(server) != null) {
            FaceTalkRoutes.of(server).chatSessions.put(id, session); // face talk signals reach the latest session
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        JsonObject answer = new JsonObject();
        answer.add("user", user);
        answer.addProperty("sessionId", session);
        return answer;
    }

    private Object route(String user, String[] parts, Map<String, String> query, JsonObject body) {
        String first = parts[0];
        String last = parts[parts.length - 1];
        if (first.equals("chats")) {
            return last.equals("send") ? send(user, body) : last.equals("ping") ? new JsonObject() : 404;
        }
        if (first.equals("users")) {
            if (last.equals("update")) {
                profiles.put(user, new String[]{text(body, "userName"), text(body, "profileImageUrl")});
                return new JsonObject();
            }
            if (!user.equals(parts.length > 1 ? parts[1] : "")) {
                return 403;
            }
            return usersRoute(user, parts.length > 2 ? parts[2] : "", last, query);
        }
        if (parts.length > 2 && parts[1].equals("create")) {
            return create(user, body);
        }
        Room room = parts.length > 1 ? rooms.get(parts[1]) : null;
        if (room == null) {
            return 404;
        }
        if (!room.attendees.contains(user)) {
            return 403;
        }
        switch (parts.length > 2 ? parts[2] : "") {
            case "":
                return wrap(room, user);
            case "markread":
                room.lastRead.put(user, now());
                return wrap(room, user);
            case "hide":
                room.hidden.add(user);
                return new JsonObject();
            case "leave":
                room.attendees.remove(user);
                if (room.attendees.isEmpty()) {
                    rooms.remove(room.id);
                }
                return new JsonObject();
            case "chats":
                return chats(room, query);
            default:
                return 404;
        }
    }

    private Object usersRoute(String user, String what, String last, Map<String, String> query) {
        List<Room> mine = roomsOf(user);
        JsonObject answer = new JsonObject();
        if (what.equals("unread")) {
            int count = 0;
            for (Room room : mine) {
                count += unread(room, user);
            }
            answer.addProperty("count", count);
        } else if (last.equals("markread") || last.equals("hide")) {
            for (Room room : mine) {
                if (last.equals("hide")) {
                    room.hidden.add(user);
                } else {
                    room.lastRead.put(user, now());
                }
            }
            answer.addProperty("hasMore", false);
        } else if (what.equals("rooms")) {
            int page = Math.max(0, (int) StandInReplies.number(query, "page"));
            JsonArray list = new JsonArray();
            for (int i = page * PAGE; i < Math.min(mine.size(), (page + 1) * PAGE); i++) {
                list.add(room(mine.get(i), user));
            }
            answer.addProperty("hasNext", mine.size() > (page + 1) * PAGE);
            answer.add("chatRoom", list);
        } else {
            return 404;
        }
        return answer;
    }

    /** The private room of the two attendees, made when they have none; the caller sees it again. */
    private synchronized Object create(String user, JsonObject body) {
        List<String> attendees = new ArrayList<>();
        for (JsonElement element : body.has("attendees") ? body.getAsJsonArray("attendees") : new JsonArray()) {
            attendees.add(element.getAsString());
        }
        if (attendees.size() != 2 || !attendees.contains(user) || attendees.get(0).equals(attendees.get(1))) {
            return 400;
        }
        Room found = null;
        for (Room room : rooms.values()) {
            if (room.attendees.size() == 2 && room.attendees.containsAll(attendees)) {
                found = room;
            }
        }
        if (found == null) {
            found = new Room(user);
            found.attendees.addAll(attendees);
            rooms.put(found.id, found);
        }
        found.hidden.remove(user);
        return wrap(found, user);
    }

    private Object send(String user, JsonObject body) {
        Room room = rooms.get(text(body, "roomId"));
        if (room == null) {
            return 404;
        }
        if (!room.attendees.contains(user)) {
            return 403;
        }
        Members.Member member = Members.of(server).get(user);
        String[] profile = profiles.getOrDefault(user, new String[]{member == null || member.name == null ? user : member.name, member == null ? "" : member.photo()});
        JsonObject message = new JsonObject();
        long created = now();
        message.addProperty("messageId", room.id + "-" + created);
        message.addProperty("roomId", room.id);
        message.addProperty("userId", user);
        message.addProperty("userName", profile[0]);
        message.addProperty("profileImageUrl", profile[1]);
        message.addProperty("message", text(body, "message"));
        message.addProperty("type", "user");
        if (body.has("data") && body.get("data").isJsonObject()) {
            message.add("data", body.get("data"));
        }
        message.addProperty("created", created);
        room.chats.add(message);
        room.lastRead.put(user, created);
        room.hidden.clear();
        for (String attendee : room.attendees) {
            JsonObject event = new JsonObject();
            event.addProperty("type", "message");
            event.add("chatRoom", room(room, attendee));
            event.add("message", message);
            for (String session : sessions.getOrDefault(attendee, Set.of())) {
                publish("user/" + session, event.toString());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("message", message);
        return answer;
    }

    /**
     * Up to limit messages after lastat, oldest first (direction asc), or before it, newest first
     * (desc); VelmeRen turns a desc page around, so the app always gets a page oldest first.
     */
    private JsonObject chats(Room room, Map<String, String> query) {
        long lastAt = StandInReplies.number(query, "lastat");
        int limit = (int) Math.max(1, StandInReplies.number(query, "limit"));
        boolean ascending = "asc".equals(query.get("direction"));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject chat : room.chats) {
            long created = chat.get("created").getAsLong();
            if (ascending ? created > lastAt : created < lastAt) {
                picked.add(chat);
            }
        }
        List<JsonObject> page = ascending ? picked.subList(0, Math.min(limit, picked.size()))
                : picked.subList(Math.max(0, picked.size() - limit), picked.size());
        JsonArray array = new JsonArray();
        for (int i = 0; i < page.size(); i++) {
            array.add(page.get(ascending ? i : page.size() - 1 - i));
        }
        JsonObject answer = new JsonObject();
        answer.add("chats", array);
        return answer;
    }

    private JsonObject wrap(Room room, String user) {
        JsonObject answer = new JsonObject();
        answer.add("chatRoom", room(room, user));
        return answer;
    }

    /** A room as ChatRoom reads it, for user. */
    private JsonObject room(Room room, String user) {
        JsonObject json = new JsonObject();
        json.addProperty("roomId", room.id);
        json.addProperty("ownerId", room.ownerId);
        json.addProperty("created", room.created);
        json.add("attendees", StandInReplies.strings(room.attendees));
        json.addProperty("unreadCount", unread(room, user));
        json.addProperty("lastRead", room.lastRead.getOrDefault(user, 0L));
        if (!room.chats.isEmpty()) {
            json.add("lastMessage", room.chats.get(room.chats.size() - 1));
        }
        json.add("data", new JsonObject());
        return json;
    }

    private static int unread(Room room, String user) {
        long read = room.lastRead.getOrDefault(user, 0L);
        int count = 0;
        for (JsonObject chat : room.chats) {
            if (!user.equals(chat.get("userId").getAsString()) && chat.get("created").getAsLong() > read) {
                count++;
            }
        }
        return count;
    }

    /** A strictly rising clock, so that message times order and page messages. */
    private long now() {
        return clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private synchronized void publish(String topic, String payload) {
        try {
            if (publisher == null || !publisher.isConnected()) {
                publisher = new MqttClient(System.getProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:1883"),
                        "standin-chat-" + UUID.randomUUID(), new MemoryPersistence());
                publisher.connect();
            }
            publisher.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            System.err.println("ChatRoutes: no MQTT broker for " + topic + ": " + e);
            publisher = null;
        }
    }
}
