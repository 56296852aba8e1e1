/*
 * Stand-in for the app server's member records, for runs and tests only: the accounts, profiles,
 * photos, relations (like, favourite, block), settings, alarms, and the SMS and e-mail the real
 * service would send, kept in memory and shared by AccountRoutes, ProfileRoutes and AlarmRoutes.
 * Nothing here is seeded: members come from the app's sign-ups, from the server's own accounts
 * (-Donekm.server.users) when they first call in, and from what the app sends afterwards.
 */
package onekm.standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Members {

    private static final AtomicInteger SERIALS = new AtomicInteger(1);

    /** One account with its profile and settings. */
    public static class Member {
        public String id;
        /** The member's number, for the answers that name members by number (AlarmInfo). */
        public final int serial = SERIALS.getAndIncrement();
        public String password = "";
        /** How the account logs in: onekm (id and password) or an SNS name as LoginInfo reads it. */
        public String method = "onekm";
        /** The SNS token the account signed up with, when method is not onekm. */
        public String snsToken = "";
        /** The day (yyyy-MM-dd) of the last attendance check. */
        public String attendanceDay = "";
        public String name;
        public String email = "";
        public String phone = "";
        public String birthday = "";
        /** 0 none, 1 female, 2 male, as LoginInfo counts. */
        public int gender;
        public String intro = "";
        public String message = "";
        public int relationship;
        public String hometown = "";
        public String language = "";
        public final String joinDate = now();
        /** Large photo URLs, first is the profile photo. */
        public final List<String> photos = new CopyOnWriteArrayList<>();
        public Double latitude;
        public Double longitude;
        public volatile long lastSeen = System.currentTimeMillis();
        public boolean online = true;
        public boolean upgraded;
        public String pushId = "";
        /** NONE, NOTRELATION or ALL, as LoginInfo's CHAT_REJECT_TYPE names them. */
        public String talkRejectType = "NONE";
        public String hideSayHistory = "1";
        public final Map<String, String> push = new LinkedHashMap<>();
        /** Ids this member liked, favoured, blocked; ids that liked this member. */
        public final Set<String> likes = ordered();
        public final Set<String> favorites = ordered();
        public final Set<String> blocks = ordered();
        public final Set<String> likedBy = ordered();
        public final Set<String> visitors = ordered();
        public int point;
        /** A VIP (paid) member; only a test's own call sets it. */
        public boolean vip;
        /** Whether the member must verify the e-mail (isEmailVerificationRequired); only a test sets it. */
        public boolean emailVerificationRequired;
        public boolean eventClaimed;
        /** Ban reason and period while banned, else null. */
        public String banReason;
        public String banPeriod;
        public String banId;
        public final List<JsonObject> alarms = new CopyOnWriteArrayList<>();

        /** A set that keeps the order ids were added in. */
        private static Set<String> ordered() {
            return java.util.Collections.synchronizedSet(new LinkedHashSet<>());
        }

        Member(String id) {
            this.id = id;
            this.name = id;
            push.put("pushPreviewYn", "Y");
            push.put("pushAlarmYn", "Y");
            push.put("pushAdYn", "Y");
            push.put("eveningPushAdYn", "N");
        }

        public String photo() {
            return photos.isEmpty() ? "" : photos.get(0);
        }

        /** Full years from birthday (yyyy-MM-dd or yyyyMMdd); 0 when unknown. */
        public int age() {
            String digits = birthday.replaceAll("[^0-9]", "");
            if (digits.length() < 8) {
                return 0;
            }
            String today = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
            int years = Integer.parseInt(today.substring(0, 4)) - Integer.parseInt(digits.substring(0, 4));
            if (today.substring(4).compareTo(digits.substring(4, 8)) < 0) {
                years--;
            }
            return years;
        }
    }

    /** Each server's members, for a run or test to read the codes and letters sent. */
    private static final Map<StandInServer, Members> ALL = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private final StandInServer server;
    /** The account part, for bans. */
    public AccountRoutes accounts;
    public final Map<String, Member> members = new ConcurrentHashMap<>();
    /** Sessions this part opens (sign-up, phone login); the server's own login keeps its own. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Ids of accounts that left or moved to another id: no login or session counts for them. */
    public final Set<String> gone = ConcurrentHashMap.newKeySet();
    /** SMS codes sent, by smsLogId: phone number and code. */
    public final Map<String, String[]> smsSent = new ConcurrentHashMap<>();
    /** Mail the service would send: address and text, in order. */
    public final List<String[]> mailSent = new CopyOnWriteArrayList<>();
    /** Complaints, suggestions and reports sent, each as the form it came with. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    /** Uploaded files by key, and the content types they came with. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1);

    public Members(StandInServer server) {
        this.server = server;
    }

    /** Registers the account, member and alarm paths on server's routes (from its constructor). */
    public static void register(StandInServer server, Map<String, java.util.function.Function<Map<String, String>, JsonObject>> routes) {
        Members members = new Members(server);
        members.accounts = new AccountRoutes(server, members, routes);
        new ProfileRoutes(server, members, routes);
        new AlarmRoutes(members, routes);
        new SettingRoutes(server, members, routes);
        ALL.put(server, members);
    }

    public static Members of(StandInServer server) {
        return ALL.get(server);
    }

    /** The last SMS code sent to phone, or null. */
    public String lastSmsCode(String phone) {
        String code = null;
        int last = -1;
        for (Map.Entry<String, String[]> sent : smsSent.entrySet()) {
            int logId = Integer.parseInt(sent.getKey());
            if (sent.getValue()[0].equals(phone) && logId > last) {
                last = logId;
                code = sent.getValue()[1];
            }
        }
        return code;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public int next() {
        return sequence.getAndIncrement();
    }

    public Member get(String id) {
        return id == null ? null : members.get(id);
    }

    public Member getOrAdd(String id) {
        return members.computeIfAbsent(id, Member::new);
    }

    /** The member whose session the form carries (_session), or null when not logged in. */
    public Member caller(Map<String, String> form) {
        String session = form.getOrDefault("_session", "");
        String id = sessions.get(session);
        if (id == null) {
            id = server.sessionUser(session);
        }
        if (id == null || gone.contains(id)) {
            return null;
        }
        Member member = getOrAdd(id);
        member.lastSeen = System.currentTimeMillis();
        return member;
    }

    /** Opens a session for id in this part's own table. */
    public String openSession(String id) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, id);
        return session;
    }

    public Member byPhone(String phone) {
        for (Member member : members.values()) {
            if (!phone.isEmpty() && phone.equals(member.phone)) {
                return member;
            }
        }
        return null;
    }

    public List<Member> byEmail(String email) {
        List<Member> found = new ArrayList<>();
        for (Member member : members.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(member.email)) {
                found.add(member);
            }
        }
        return found;
    }

    /** Adds an alarm to target's alarm centre about what actor did. */
    public void alarm(Member target, Member actor, String code, String message) {
        if (target == null || target == actor || target.blocks.contains(actor.id)) {
            return;
        }
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", next());
        alarm.addProperty("userId", target.serial);
        alarm.addProperty("actorId", actor.serial);
        alarm.addProperty("targetId", target.serial);
        alarm.addProperty("code", code);
        alarm.addProperty("actorName", actor.name);
        alarm.addProperty("actorThumbUrl", actor.photo());
        alarm.addProperty("confirm", "N");
        alarm.addProperty("message", message);
        alarm.addProperty("registDate", now());
        alarm.addProperty("count", 1);
        target.alarms.add(0, alarm);
    }

    /** The ids of a relation set, newest first. */
    static List<String> list(Set<String> ids) {
        List<String> list;
        synchronized (ids) {
            list = new ArrayList<>(ids);
        }
        java.util.Collections.reverse(list);
        return list;
    }

    static JsonObject result(JsonObject result) {
        JsonObject root = new JsonObject();
        root.add("result", result);
        return root;
    }

    /** A success answer carrying result: true, which the app's "contains true" checks look for. */
    static JsonObject ok() {
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        return result(result);
    }

    static JsonObject error(String code, String description) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("description", description);
        JsonObject root = new JsonObject();
        root.add("error", error);
        return root;
    }

    static JsonObject notLoggedIn() {
        return error("EXPIREDLOGIN", "The login has expired.");
    }
}
