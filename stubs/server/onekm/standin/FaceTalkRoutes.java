/*
 * Stand-in for the API server's face talk paths, for runs and tests only: matching two members who
 * explore (/facetalk/partner.do, with the gender filter OnekmAPI.faceTalkPartner sends), the ping,
 * the room's info and close, and the signalling channel of a call: /facetalk/signaling.do takes
 * one side's offer, answer, ICE candidates and close, and hands each on to the other side over
 * MQTT, on the topic its chat client subscribes to (user/<its chat session>, as VelmeRen does),
 * through the broker the app's MQTT client connects to (system property "velmeren.mqtt.broker",
 * else tcp://127.0.0.1:1883). Rooms and signals are kept in memory. Answers carry the keys
 * SignalingInfo reads.
 */
package onekm.standin;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static onekm.standin.StandInReplies.date;
import static onekm.standin.StandInReplies.error;
import static onekm.standin.StandInReplies.noLogin;
import static onekm.standin.StandInReplies.result;

public class FaceTalkRoutes {

    /** SignalingInfo's room states: the creator waits, a joiner matched, the call closed. */
    public static final int WAITING = 0, MATCHED = 1, CLOSED = 2;

    /** One call: the member who waited (creator), the one who joined, and what passed between them. */
    public static final class Room {
        public final String channel = UUID.randomUUID().toString().replace("-", "");
        public final Members.Member creator;
        /** The creator's gender filter (female, male), or "" for anyone. */
        final String creatorFilter;
        public volatile Members.Member joiner;
        public volatile int status = WAITING;
        /** The type the close was sent with (success, refund), and who closed. */
        public volatile String closeType = "";
        public volatile String closedBy = "";
        /** Every signal sent in the room, in order, with the sender's id under "from". */
        public final List<JsonObject> signals = new CopyOnWriteArrayList<>();
        final long created = System.currentTimeMillis();
        volatile long updated = created;

        Room(Members.Member creator, String creatorFilter) {
            this.creator = creator;
            this.creatorFilter = creatorFilter;
        }

        Members.Member partnerOf(Members.Member member) {
            return member == creator ? joiner : member == joiner ? creator : null;
        }
    }

    private static final Map<StandInServer, FaceTalkRoutes> ALL = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private final StandInServer server;
    /** Rooms by channel. */
    public final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** Each user's chat session, whose MQTT topic user/<session> its app listens on; the chat log-in puts it here. */
    public final Map<String, String> chatSessions = new ConcurrentHashMap<>();
    /** The last ping of each user, in milliseconds. */
    public final Map<String, Long> pings = new ConcurrentHashMap<>();
    private MqttClient mqtt;

    FaceTalkRoutes(StandInServer server, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        routes.put("/facetalk/partner.do", this::partner);
        routes.put("/facetalk/ping.do", this::ping);
        routes.put("/facetalk/info.do", this::info);
        routes.put("/facetalk/signaling.do", this::signaling);
        routes.put("/facetalk/partner/close.do", this::close);
        ALL.put(server, this);
    }

    public static FaceTalkRoutes of(StandInServer server) {
        return ALL.get(server);
    }

    private static int gender(String filter) {
        return "female".equals(filter) ? 1 : "male".equals(filter) ? 2 : 0;
    }

    /**
     * Joins the oldest waiting room whose creator passes the caller's filter and whose filter the
     * caller passes. Without a filter and with no such room, the caller waits in a new room; with
     * a filter it is told no partner exists (the app then asks again without one).
     */
    private synchronized JsonObject partner(Map<String, String> form) {
        Members.Member caller = Members.of(server).caller(form);
        if (caller == null) {
            return noLogin();
        }
        String filter = "gender".equals(form.get("purchaseType")) ? form.getOrDefault("purchaseValue", "") : "";
        Room found = null;
        for (Room room : rooms.values()) {
            if (room.status != CLOSED && (room.creator == caller || room.joiner == caller)) {
                room.status = CLOSED; // a new search leaves the caller's earlier room
                room.closedBy = caller.id;
            } else if (room.status == WAITING
                    && (gender(filter) == 0 || room.creator.gender == gender(filter))
                    && (gender(room.creatorFilter) == 0 || caller.gender == gender(room.creatorFilter))
                    && (found == null || room.created < found.created)) {
                found = room;
            }
        }
        if (found != null) {
            found.joiner = caller;
            found.status = MATCHED;
            found.updated = System.currentTimeMillis();
            return result(info(found, caller));
        }
        if (!filter.isEmpty()) {
            return error("error.partner.does.not.exist", "No partner is waiting.");
        }
        Room room = new Room(caller, filter);
        rooms.put(room.channel, room);
        return result(info(room, caller));
    }

    private JsonObject ping(Map<String, String> form) {
        Members.Member caller = Members.of(server).caller(form);
        if (caller == null) {
            return noLogin();
        }
        pings.put(caller.id, System.currentTimeMillis());
        return result(new JsonObject());
    }

    private JsonObject info(Map<String, String> form) {
        Members.Member caller = Members.of(server).caller(form);
        Room room = rooms.get(form.getOrDefault("channel", ""));
        if (caller == null) {
            return noLogin();
        }
        if (room == null || (room.creator != caller && room.joiner != caller)) {
            return error("error.room.does.not.exist", "No such call.");
        }
        return result(info(room, caller));
    }

    /** Hands the signal on to the caller's partner in the room, over MQTT. */
    private JsonObject signaling(Map<String, String> form) {
        Members.Member caller = Members.of(server).caller(form);
        if (caller == null) {
            return noLogin();
        }
        String channel = form.getOrDefault("channel", "");
        Room room = rooms.get(channel);
        Members.Member partner = room == null ? null : room.partnerOf(caller);
        if (partner == null) {
            return error("error.room.does.not.exist", "No such call.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", "facetalk");
        message.addProperty("channel", channel);
        message.addProperty("cmd", form.getOrDefault("cmd", ""));
        message.addProperty("data", form.getOrDefault("data", ""));
        JsonObject signal = message.deepCopy();
        signal.addProperty("from", caller.id);
        room.signals.add(signal);
        room.updated = System.currentTimeMillis();
        String session = chatSessions.get(partner.id);
        if (session != null) {
            publish("user/" + session, message.toString());
        }
        return result(new JsonObject());
    }

    private JsonObject close(Map<String, String> form) {
        Members.Member caller = Members.of(server).caller(form);
        if (caller == null) {
            return noLogin();
        }
        Room room = rooms.get(form.getOrDefault("channel", ""));
        if (room == null || (room.creator != caller && room.joiner != caller)) {
            return error("error.room.does.not.exist", "No such call.");
        }
        if (room.status != CLOSED) {
            room.status = CLOSED;
            room.closeType = form.getOrDefault("type", "");
            room.closedBy = caller.id;
            room.updated = System.currentTimeMillis();
        }
        return result(new JsonObject());
    }

    private synchronized void publish(String topic, String payload) {
        try {
            if (mqtt == null || !mqtt.isConnected()) {
                mqtt = new MqttClient(System.getProperty("velmeren.mqtt.broker", "tcp://127.0.0.1:1883"),
                        "standin-facetalk-" + server.port(), new MemoryPersistence());
                MqttConnectOptions options = new MqttConnectOptions();
                options.setCleanSession(true);
                mqtt.connect(options);
            }
            mqtt.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            System.err.println("face talk: no MQTT broker for " + topic + ": " + e);
        }
    }

    /** The room and the caller's partner, as SignalingInfo reads them. */
    private static JsonObject info(Room room, Members.Member caller) {
        JsonObject json = new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("category", 0);
        r.addProperty("channel", room.channel);
        r.addProperty("creator", room.creator.serial);
        r.addProperty("joiner", room.joiner == null ? 0 : room.joiner.serial);
        r.addProperty("joinerRefund", false);
        r.addProperty("joinerItem", 0);
        r.addProperty("status", room.status);
        r.addProperty("created", date(room.created));
        r.addProperty("updated", date(room.updated));
        json.add("room", r);
        Members.Member partner = room.partnerOf(caller);
        if (partner != null) {
            JsonObject p = new JsonObject();
            p.addProperty("userId", partner.id);
            p.addProperty("profileImage", partner.photo());
            p.addProperty("gender", partner.gender);
            p.addProperty("name", partner.name);
            p.addProperty("distance", "");
            json.add("partner", p);
        }
        return json;
    }
}
