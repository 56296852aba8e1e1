/*
 * Stand-in for the app server's alarm, push setting, review trigger, event and footage report
 * paths (/alarm, /reviewTrigger, /event, /footage), for runs and tests only, written from the form
 * fields SettingApiManager, AlarmApiManager, AlarmCenterActivity, EvaluateActivity, OnekmAPI and
 * AppUtil send and from what they read back. The alarms are the ones Members records when a
 * member is liked or favoured.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import onekm.standin.Members.Member;

public class AlarmRoutes {

    /** The points the new member event's claim gives, as -Donekm.server.eventPoint sets. */
    private static final int EVENT_POINT = Integer.getInteger("onekm.server.eventPoint", 100);
    /** The review trigger's code, the one kind of review the app asks for. */
    private static final int REVIEW_CODE = 1;

    private final Members members;
    /** Per member: the talk alarm (Y/N) of each chat partner (u:ID) or club (c:ID). */
    private final Map<String, Map<String, String>> talkAlarms = new ConcurrentHashMap<>();
    /** Per member: the review answer given. */
    private final Map<String, String> reviews = new ConcurrentHashMap<>();

    public AlarmRoutes(Members members, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.members = members;
        routes.put("/alarm/user/pushInfo.do", this::pushInfo);
        routes.put("/alarm/user/pushUpdate.do", this::pushUpdate);
        routes.put("/alarm/meta.do", this::meta);
        routes.put("/alarm/listWithAd.do", this::list);
        routes.put("/alarm/confirm.do", this::confirm);
        routes.put("/alarm/talkRoom/info.do", this::talkRoomInfo);
        routes.put("/alarm/talkRoom/update.do", this::talkRoomUpdate);
        routes.put("/reviewTrigger/click.do", this::reviewClick);
        routes.put("/event/retention20180808/userlist.do", this::eventUsers);
        routes.put("/event/retention20180808/claim.do", this::eventClaim);
        routes.put("/footage/report.do", this::footageReport);
    }

    private JsonObject push(Member member) {
        JsonObject result = new JsonObject();
        member.push.forEach(result::addProperty);
        return Members.result(result);
    }

    private JsonObject pushInfo(Map<String, String> form) {
        Member caller = members.caller(form);
        return caller == null ? Members.notLoggedIn() : push(caller);
    }

    /** Stores each of the four flags sent (Y or N) and answers all four. */
    private JsonObject pushUpdate(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        for (String key : caller.push.keySet()) {
            String value = form.get(key);
            if (value != null && !value.equals("Y") && !value.equals("N")) {
                return Members.error("VALUE", key + " must be Y or N.");
            }
        }
        for (String key : caller.push.keySet()) {
            if (form.get(key) != null) {
                caller.push.put(key, form.get(key));
            }
        }
        return push(caller);
    }

    private static int unread(Member member) {
        int count = 0;
        for (JsonObject alarm : member.alarms) {
            if (alarm.get("confirm").getAsString().equals("N")) {
                count++;
            }
        }
        return count;
    }

    /** The unread alarm count and whether the review prompt is still due (status 1). */
    private JsonObject meta(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        JsonObject review = new JsonObject();
        review.addProperty("code", REVIEW_CODE);
        review.addProperty("status", reviews.containsKey(caller.id) ? 0 : 1);
        JsonObject result = new JsonObject();
        result.addProperty("unreadAlarmCount", unread(caller));
        result.add("reviewTrigger", review);
        return Members.result(result);
    }

    private JsonObject list(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        JsonArray items = new JsonArray();
        for (JsonObject alarm : caller.alarms) {
            items.add(alarm.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("alarmList", items); // as AlarmCenterActivity's answer (TaggedCallbackAdapter 3) reads it; SettingRoutes adds the event banners (adList)
        result.addProperty("unreadAlarmCount", unread(caller));
        return Members.result(result);
    }

    /** Marks the alarm id read, or with type every alarm of that code ("all" or none: every one). */
    private JsonObject confirm(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        String id = form.get("id");
        String type = form.getOrDefault("type", "all");
        boolean found = false;
        for (JsonObject alarm : caller.alarms) {
            boolean match = id != null ? alarm.get("id").getAsString().equals(id)
                    : type.isEmpty() || type.equalsIgnoreCase("all") || alarm.get("code").getAsString().equals(type);
            if (match) {
                alarm.addProperty("confirm", "Y");
                found = true;
            }
        }
        if (id != null && !found) {
            return Members.error("NOTFOUNDALARM", "The alarm does not exist.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("unreadAlarmCount", unread(caller));
        return Members.result(result);
    }

    private static String room(Map<String, String> form) {
        String user = form.getOrDefault("targetUserId", "");
        String club = form.getOrDefault("clubId", "");
        return !user.isEmpty() ? "u:" + user : club.isEmpty() ? null : "c:" + club;
    }

    /** A bare "result": Y or N, which the app reads as a string. */
    private JsonObject talkRoomInfo(Map<String, String> form) {
        Member caller = members.caller(form);
        String room = room(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        if (room == null) {
            return Members.error("ROOM", "No room named.");
        }
        JsonObject root = new JsonObject();
        root.addProperty("result", talkAlarms.getOrDefault(caller.id, Map.of()).getOrDefault(room, "Y"));
        return root;
    }

    private JsonObject talkRoomUpdate(Map<String, String> form) {
        Member caller = members.caller(form);
        String room = room(form);
        String value = form.getOrDefault("alarmYn", "");
        if (caller == null) {
            return Members.notLoggedIn();
        }
        if (room == null || (!value.equals("Y") && !value.equals("N"))) {
            return Members.error("ROOM", "No room or no Y/N value.");
        }
        talkAlarms.computeIfAbsent(caller.id, id -> new ConcurrentHashMap<>()).put(room, value);
        JsonObject root = new JsonObject();
        root.addProperty("result", value);
        return root;
    }

    /** Keeps the member's answer to the review prompt; meta then stops asking. */
    private JsonObject reviewClick(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        if (!String.valueOf(REVIEW_CODE).equals(form.get("code"))) {
            return Members.error("REVIEW_CODE", "Unknown review.");
        }
        reviews.put(caller.id, form.getOrDefault("reviewed", ""));
        return Members.ok();
    }

    /** The members who joined most recently, newest first, that the caller has not blocked. */
    private JsonObject eventUsers(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        List<Member> list = new ArrayList<>();
        for (Member member : members.members.values()) {
            if (member != caller && !caller.blocks.contains(member.id)) {
                list.add(member);
            }
        }
        list.sort(Comparator.comparingInt((Member m) -> -m.serial));
        JsonArray items = new JsonArray();
        for (Member member : list.subList(0, Math.min(10, list.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", member.id);
            item.addProperty("userName", member.name);
            item.addProperty("smallImagePath", member.photo());
            item.addProperty("birthday", member.birthday);
            item.addProperty("gender", member.gender);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("claimed", caller.eventClaimed);
        return Members.result(result);
    }

    /** Gives the event's points once per member. */
    private JsonObject eventClaim(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        synchronized (caller) {
            if (caller.eventClaimed) {
                return Members.error("ALREADY_CLAIMED", "The gift was already received.");
            }
            caller.eventClaimed = true;
            caller.point += EVENT_POINT;
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("point", caller.point);
        return Members.result(result);
    }

    private JsonObject footageReport(Map<String, String> form) {
        if (form.getOrDefault("msg", "").trim().isEmpty()) {
            return Members.error("EMPTY", "Write the report.");
        }
        members.reports.add(form);
        return Members.ok();
    }
}
