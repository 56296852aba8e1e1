/*
 * Stand-in for the API server's club paths, for runs and tests only: categories, the club lists
 * (hot, new, today, meetup, near, by category, by name, my clubs), a club's page, creating one
 * within the user's limit (one club, and one more per "add club" item bought in the store),
 * editing and deleting it, applying, joining, leaving, the member lists with the owner's and the
 * staff's settings (accept, reject, ban, release, remove, staff, new owner), push settings,
 * reports, invitations (each club sends -Donekm.server.clubFreeInvites=N free, then each invited
 * person costs the sender -Donekm.server.clubInvitePrice=POINTS; both 0 by default) and invitation
 * blocks, and the club's posts with their likes and comments.
 * Clubs, members and posts are kept in memory, made only by what the app sends; the categories
 * come from -Donekm.server.clubCategories=ID:NAME,... and the club events (featured lists: a wide
 * row at the top of the hot list, listing a category's clubs) from
 * -Donekm.server.clubFeatured=ID:TITLE:SUBTITLE:CATEGORY,... Member types are the app's: O owner,
 * A staff, M member, C applicant. Dates go out as the app reads them, yyyy-MM-dd'T'HH:mm:ss in UTC.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

import onekm.standin.SayRoutes.Comment;
import onekm.standin.SayRoutes.Post;

import static onekm.standin.StandInReplies.error;
import static onekm.standin.StandInReplies.id;
import static onekm.standin.StandInReplies.noLogin;
import static onekm.standin.StandInReplies.notEnoughPoints;
import static onekm.standin.StandInReplies.number;
import static onekm.standin.StandInReplies.result;
import static onekm.standin.StandInReplies.split;

public class ClubRoutes {

    static final int PAGE = 30;

    static final class Club {
        final long id;
        final long created = System.currentTimeMillis();
        volatile String owner;
        volatile String name = "";
        volatile String description = "";
        volatile String imageUrl = "";
        volatile String address = "";
        volatile String applyQuestion = "";
        volatile String isMeetup = "N";
        volatile String longitude = "";
        volatile String latitude = "";
        volatile int memberLimit;
        volatile int categoryId;
        /** Invitations the club has sent, counted against the free allowance. */
        volatile int invitesSent;
        /** User id to member type (O, A, M), in joining order. */
        final Map<String, String> members = Collections.synchronizedMap(new LinkedHashMap<>());
        /** Applicant to the answer to the club's question. */
        final Map<String, String> applicants = Collections.synchronizedMap(new LinkedHashMap<>());
        final Set<String> banned = ConcurrentHashMap.newKeySet();
        /** User id to its talk, comment and apply alarms ("Y" or "N"). */
        final Map<String, String[]> alarms = new ConcurrentHashMap<>();
        /** The club's posts, newest first. */
        final ConcurrentSkipListMap<Long, Post> posts = new ConcurrentSkipListMap<>(Collections.reverseOrder());
        final List<String> reports = new CopyOnWriteArrayList<>();

        Club(long id, String owner) {
            this.id = id;
            this.owner = owner;
            members.put(owner, "O");
        }

        String typeOf(String user) {
            if (user == null) {
                return "";
            }
            String type = members.get(user);
            return type != null ? type : applicants.containsKey(user) ? "C" : "";
        }

        boolean isStaff(String user) {
            String type = typeOf(user);
            return "O".equals(type) || "A".equals(type);
        }
    }

    private final StandInServer server;
    final SayRoutes says;
    private final StoreRoutes store;
    final Map<Long, Club> clubs = new ConcurrentHashMap<>();
    private final Map<Integer, String> categories = new LinkedHashMap<>();
    /** Club events: featured id to its title, subtitle and category. */
    private final Map<Long, String[]> featured = new LinkedHashMap<>();
    /** Users seen by the club paths, the candidates of the invitation list. */
    private final Set<String> users = ConcurrentHashMap.newKeySet();
    /** Invited user to the clubs that invited them. */
    private final Map<String, Set<Long>> invitations = new ConcurrentHashMap<>();
    /** User to the club owners whose invitations they block. */
    private final Map<String, Set<String>> inviteBlocks = new ConcurrentHashMap<>();
    /** Invitations a club sends free, and the points each further invited person costs. */
    private final int freeInvites = Integer.getInteger("onekm.server.clubFreeInvites", 0);
    private final int invitePrice = Integer.getInteger("onekm.server.clubInvitePrice", 0);

    private static final Map<StandInServer, ClubRoutes> ALL = new ConcurrentHashMap<>();

    ClubRoutes(StandInServer server, Map<String, Function<Map<String, String>, JsonObject>> routes, SayRoutes says, StoreRoutes store) {
        ALL.put(server, this);
        this.server = server;
        this.says = says;
        this.store = store;
        store.clubs = this;
        for (String entry : System.getProperty("onekm.server.clubCategories", "").split(",")) {
            int colon = entry.indexOf(':');
            if (colon > 0) {
                categories.put(Integer.parseInt(entry.substring(0, colon).trim()), entry.substring(colon + 1));
            }
        }
        for (String entry : System.getProperty("onekm.server.clubFeatured", "").split(",")) {
            String[] parts = entry.split(":");
            if (parts.length == 4) {
                featured.put(Long.parseLong(parts[0].trim()), new String[] {parts[1], parts[2], parts[3].trim()});
            }
        }
        routes.put("/club/category/list.do", this::categoryList);
        routes.put("/club/list/hot.do", this::hotList);
        routes.put("/club/list/featured.do", form -> list(form, c -> featured.containsKey(number(form, "featuredId"))
                && String.valueOf(c.categoryId).equals(featured.get(number(form, "featuredId"))[2]), newest()));
        routes.put("/club/list/new.do", form -> list(form, c -> true, newest()));
        routes.put("/club/list/today.do", form -> list(form, c -> System.currentTimeMillis() - c.created < 86_400_000L, newest()));
        routes.put("/club/list/meetup.do", form -> list(form, c -> "Y".equals(c.isMeetup), newest()));
        routes.put("/club/list/near.do", form -> list(form, c -> distance(c, form) >= 0, Comparator.comparingDouble((Club c) -> distance(c, form))));
        routes.put("/club/list/category.do", form -> list(form, c -> c.categoryId == number(form, "categoryId"), newest()));
        routes.put("/club/list/search.do", form -> list(form, c -> c.name.toLowerCase(Locale.ROOT)
                .contains(form.getOrDefault("searchName", "").trim().toLowerCase(Locale.ROOT)), newest()));
        routes.put("/club/list/my.do", form -> list(form, c -> !c.typeOf(server.sessionUser(form)).isEmpty(), newest()));
        routes.put("/club/view.do", this::view);
        routes.put("/club/create/check.do", this::createCheck);
        routes.put("/club/create.do", form -> save(form, null));
        routes.put("/club/edit.do", form -> save(form, form.getOrDefault("clubId", "")));
        routes.put("/club/delete.do", this::delete);
        routes.put("/club/report.do", this::report);
        routes.put("/club/member/apply.do", this::apply);
        routes.put("/club/member/cancelApply.do", this::cancelApply);
        routes.put("/club/member/leave.do", this::leave);
        routes.put("/club/member/insert.do", this::accept);
        routes.put("/club/member/rejectApply.do", form -> staffAct(form, (club, target) -> club.applicants.remove(target) != null, "The user has not applied."));
        routes.put("/club/member/banUser.do", form -> staffAct(form, this::ban, "The user cannot be banned."));
        routes.put("/club/member/releaseBan.do", form -> staffAct(form, (club, target) -> club.banned.remove(target), "The user is not banned."));
        routes.put("/club/member/delete.do", form -> staffAct(form, this::remove, "The user cannot be removed."));
        routes.put("/club/member/list.do", this::memberList);
        routes.put("/club/member/insertAdmin.do", this::insertAdmin);
        routes.put("/club/member/deleteAdmin.do", this::deleteAdmin);
        routes.put("/club/candidateList.do", this::candidateList);
        routes.put("/club/changeOwner.do", this::changeOwner);
        routes.put("/club/push/info.do", this::pushInfo);
        routes.put("/club/push/update.do", this::pushUpdate);
        routes.put("/club/invite/list.do", this::inviteList);
        routes.put("/club/invite/send.do", this::inviteSend);
        routes.put("/club/invite/freeRemaining.do", this::inviteFreeRemaining);
        routes.put("/club/invite/block.do", this::inviteBlock);
        routes.put("/club/invite/blockCheck.do", this::inviteBlockCheck);
        routes.put("/club/say/list.do", this::sayList);
        routes.put("/club/say/write.do", form -> sayWrite(form, null));
        routes.put("/club/say/edit.do", form -> sayWrite(form, form.getOrDefault("sayId", "")));
        routes.put("/club/say/detail.do", this::sayDetail);
        routes.put("/club/say/like.do", this::sayLike);
        routes.put("/club/say/likeList.do", this::sayLikeList);
        routes.put("/club/say/delete.do", this::sayDelete);
        routes.put("/club/say/comment/list.do", this::commentList);
        routes.put("/club/say/comment/write.do", this::commentWrite);
        routes.put("/club/say/comment/delete.do", this::commentDelete);
    }

    /** The club paths of server, for tests that ask what they stored. */
    public static ClubRoutes of(StandInServer server) {
        return ALL.get(server);
    }

    /** The reports sent on clubId, each as "user: message imageUrl". */
    public List<String> reports(String clubId) {
        Club club = clubs.get(Long.parseLong(clubId));
        return club == null ? List.of() : new ArrayList<>(club.reports);
    }

    /** The clubs that have invited user. */
    public Set<Long> invitationsOf(String user) {
        return new java.util.TreeSet<>(invitations.getOrDefault(user, Set.of()));
    }

    /** The clubs userId owns (the club today bids offer them). */
    List<Club> ownedBy(String userId) {
        List<Club> owned = new ArrayList<>();
        for (Club club : clubs.values()) {
            if (club.owner.equals(userId)) {
                owned.add(club);
            }
        }
        owned.sort(Comparator.comparingLong(c -> c.id));
        return owned;
    }

    /** How many clubs userId may own: one, and one more per "add club" item bought. */
    private boolean canCreate(String userId) {
        return ownedBy(userId).size() < 1 + store.bought(userId, StoreRoutes.CLUB_ADD_ONE);
    }

    private String user(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user != null) {
            users.add(user);
            if (Members.of(server) != null) {
                Members.of(server).getOrAdd(user).lastSeen = System.currentTimeMillis();
            }
        }
        return user;
    }

    private Club club(Map<String, String> form) {
        return clubs.get(number(form, "clubId"));
    }

    private static Comparator<Club> newest() {
        return Comparator.comparingLong((Club c) -> c.created).reversed();
    }

    /** Kilometres from the longitude and latitude sent to the club's place; -1 when either is missing. */
    private static double distance(Club club, Map<String, String> form) {
        try {
            double lng1 = Math.toRadians(Double.parseDouble(form.get("longitude")));
            double lat1 = Math.toRadians(Double.parseDouble(form.get("latitude")));
            double lng2 = Math.toRadians(Double.parseDouble(club.longitude));
            double lat2 = Math.toRadians(Double.parseDouble(club.latitude));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(a));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private JsonObject categoryList(Map<String, String> form) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> category : categories.entrySet()) {
            int count = 0;
            for (Club club : clubs.values()) {
                count += club.categoryId == category.getKey() ? 1 : 0;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", category.getKey());
            json.addProperty("name", category.getValue());
            json.addProperty("count", count);
            list.add(json);
        }
        return result(list);
    }

    /** A page of the clubs that match, in order, from the offset untilId (ClubListJsonHandler). */
    private JsonObject list(Map<String, String> form, Predicate<Club> filter, Comparator<Club> order) {
        String user = user(form);
        List<Club> found = new ArrayList<>();
        for (Club club : clubs.values()) {
            if (filter.test(club)) {
                found.add(club);
            }
        }
        found.sort(order);
        int from = (int) Math.max(0, number(form, "untilId"));
        JsonArray list = new JsonArray();
        for (int i = from; i < found.size() && i < from + PAGE; i++) {
            list.add(clubJson(found.get(i), user, form));
        }
        JsonObject result = new JsonObject();
        result.add("clubList", list);
        result.addProperty("hasMore", from + PAGE < found.size());
        result.addProperty("untilId", from + list.size());
        return result(result);
    }

    /** The clubs with the most members; the first page starts with the club events' rows (listType "F"). */
    private JsonObject hotList(Map<String, String> form) {
        JsonObject reply = list(form, c -> true, Comparator.comparingInt((Club c) -> c.members.size()).reversed());
        if (number(form, "untilId") <= 0 && reply.has("result")) {
            JsonArray rows = new JsonArray();
            for (Map.Entry<Long, String[]> event : featured.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", event.getKey());
                row.addProperty("title", event.getValue()[0]);
                row.addProperty("subTitle", event.getValue()[1]);
                row.addProperty("listType", "F");
                rows.add(row);
            }
            rows.addAll(reply.getAsJsonObject("result").getAsJsonArray("clubList"));
            reply.getAsJsonObject("result").add("clubList", rows);
        }
        return reply;
    }

    static String isoDate(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }

    private JsonObject view(Map<String, String> form) {
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        return result(clubJson(club, user(form), form));
    }

    /** Whether the user may open another club (ClubCheckInfo). */
    private JsonObject createCheck(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        JsonObject result = new JsonObject();
        result.addProperty("ownClubCount", canCreate(user));
        result.addProperty("SayCount", says.hasPosted(user));
        return result(result);
    }

    /** Creates a club, or edits clubId (its owner only). */
    private JsonObject save(Map<String, String> form, String clubId) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club;
        if (clubId == null) {
            if (!canCreate(user)) {
                return error("CLUBLIMIT", "You cannot open more clubs.");
            }
            club = null;
        } else {
            club = club(form);
            if (club == null) {
                return error("NOCLUB", "The club does not exist.");
            }
            if (!user.equals(club.owner)) {
                return error("NOTOWNER", "Only the club's owner can edit it.");
            }
        }
        String name = form.getOrDefault("name", "").trim();
        if (name.isEmpty()) {
            return error("CLUBNAME", "Give the club a name.");
        }
        for (Club other : clubs.values()) {
            if (other != club && other.name.equalsIgnoreCase(name)) {
                return error("CLUBNAME", "A club with this name exists.");
            }
        }
        int limit = (int) number(form, "memberLimit");
        if (limit < 1 || (club != null && limit < club.members.size())) {
            return error("MEMBERLIMIT", "The member limit is too small.");
        }
        int category = (int) number(form, "categoryId");
        if (!categories.isEmpty() && !categories.containsKey(category)) {
            return error("CATEGORY", "Pick a category.");
        }
        if (club == null) {
            club = new Club(SayRoutes.IDS.incrementAndGet(), user);
        }
        club.name = name;
        club.description = form.getOrDefault("description", "");
        club.imageUrl = form.getOrDefault("imageUrl", "");
        club.memberLimit = limit;
        club.address = form.getOrDefault("address", "");
        club.categoryId = category;
        club.longitude = form.getOrDefault("longitude", "");
        club.latitude = form.getOrDefault("latitude", "");
        club.applyQuestion = form.getOrDefault("applyQuestion", "");
        club.isMeetup = "Y".equals(form.get("isMeetup")) ? "Y" : "N";
        clubs.put(club.id, club);
        return result(clubJson(club, user, form));
    }

    private JsonObject delete(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (!user.equals(club.owner)) {
            return error("NOTOWNER", "Only the club's owner can delete it.");
        }
        clubs.remove(club.id);
        return done(club);
    }

    private JsonObject report(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        club.reports.add(user + ": " + form.getOrDefault("message", "") + " " + form.getOrDefault("imageUrl", ""));
        return done(club);
    }

    /** Applies to join with the answer to the club's question; the staff accept or reject it. */
    private JsonObject apply(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (club.banned.contains(user)) {
            return error("CLUBBAN", "You cannot join this club.");
        }
        if (!club.typeOf(user).isEmpty()) {
            return error("CLUBMEMBER", "You have already joined or applied.");
        }
        if (club.members.size() >= club.memberLimit) {
            return error("CLUBFULL", "The club is full.");
        }
        club.applicants.put(user, form.getOrDefault("applyAnswer", ""));
        return result(new JsonPrimitive(true)); // the join button's answer is read as a plain true (JsonCommonParseHandler)
    }

    private JsonObject cancelApply(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null || club.applicants.remove(user) == null) {
            return error("NOAPPLY", "There is no application to cancel.");
        }
        return result(new JsonPrimitive(true)); // the join button's answer is read as a plain true (JsonCommonParseHandler)
    }

    /** A member leaves; the owner hands the club on or deletes it instead. */
    private JsonObject leave(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null || !club.members.containsKey(user)) {
            return error("NOTMEMBER", "You are not a member of this club.");
        }
        if (user.equals(club.owner)) {
            return error("CLUBOWNER", "The owner cannot leave the club.");
        }
        club.members.remove(user);
        return done(club);
    }

    /** The staff accept an applicant while the club has room. */
    private JsonObject accept(Map<String, String> form) {
        return staffAct(form, (club, target) -> {
            if (!club.applicants.containsKey(target) || club.members.size() >= club.memberLimit) {
                return false;
            }
            club.applicants.remove(target);
            club.members.put(target, "M");
            Set<Long> invited = invitations.get(target);
            if (invited != null) {
                invited.remove(club.id);
            }
            return true;
        }, "The applicant cannot be accepted (no application, or the club is full).");
    }

    private boolean ban(Club club, String target) {
        if (target.equals(club.owner)) {
            return false;
        }
        club.members.remove(target);
        club.applicants.remove(target);
        club.banned.add(target);
        return true;
    }

    private boolean remove(Club club, String target) {
        return !target.equals(club.owner) && club.members.remove(target) != null;
    }

    interface StaffAction {
        boolean apply(Club club, String target);
    }

    /** An owner's or staff member's action on the user "userId" of the club. */
    private JsonObject staffAct(Map<String, String> form, StaffAction action, String refused) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (!club.isStaff(user)) {
            return error("NOTSTAFF", "Only the club's staff can do this.");
        }
        String target = form.getOrDefault("userId", "");
        if ("A".equals(club.typeOf(user)) && "A".equals(club.typeOf(target))) {
            return error("NOTOWNER", "Only the owner can do this to staff.");
        }
        if (!action.apply(club, target)) {
            return error("MEMBER", refused);
        }
        return done(club);
    }

    /** The members (M: all, A: the owner and staff, MM: plain members), applicants (C) or banned users (B). */
    private JsonObject memberList(Map<String, String> form) {
        String user = user(form);
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        String type = form.getOrDefault("type", "M");
        if (("C".equals(type) || "B".equals(type)) && !club.isStaff(user)) {
            return error("NOTSTAFF", "Only the club's staff can see this list.");
        }
        JsonArray list = new JsonArray();
        if ("C".equals(type)) {
            synchronized (club.applicants) {
                for (Map.Entry<String, String> applicant : club.applicants.entrySet()) {
                    JsonObject json = memberJson(applicant.getKey(), "C");
                    json.addProperty("applyAnswer", applicant.getValue());
                    list.add(json);
                }
            }
        } else if ("B".equals(type)) {
            for (String banned : club.banned) {
                list.add(memberJson(banned, ""));
            }
        } else {
            for (Map.Entry<String, String> member : members(club)) {
                if ("M".equals(type) || type.equals(member.getValue()) || ("MM".equals(type) && "M".equals(member.getValue()))
                        || ("A".equals(type) && "O".equals(member.getValue()))) {
                    list.add(memberJson(member.getKey(), member.getValue()));
                }
            }
        }
        return result(list);
    }

    private static List<Map.Entry<String, String>> members(Club club) {
        synchronized (club.members) {
            return new ArrayList<>(club.members.entrySet());
        }
    }

    /** The owner makes the "||"-joined members staff. */
    private JsonObject insertAdmin(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (!user.equals(club.owner)) {
            return error("NOTOWNER", "Only the club's owner can choose staff.");
        }
        List<String> targets = split(form.get("userIdList"));
        for (String target : targets) {
            if (!"M".equals(club.typeOf(target))) {
                return error("NOTMEMBER", "Only members can become staff.");
            }
        }
        for (String target : targets) {
            club.members.put(target, "A");
        }
        return done(club);
    }

    private JsonObject deleteAdmin(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (!user.equals(club.owner)) {
            return error("NOTOWNER", "Only the club's owner can release staff.");
        }
        String target = form.getOrDefault("userId", "");
        if (!"A".equals(club.typeOf(target))) {
            return error("NOTSTAFF", "The user is not staff.");
        }
        club.members.put(target, "M");
        return done(club);
    }

    /** The members who could take the club over: all but the owner. */
    private JsonObject candidateList(Map<String, String> form) {
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> member : members(club)) {
            if (!"O".equals(member.getValue())) {
                list.add(memberJson(member.getKey(), member.getValue()));
            }
        }
        return result(list);
    }

    /** The owner hands the club to a member and stays on as a member. */
    private JsonObject changeOwner(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (!user.equals(club.owner)) {
            return error("NOTOWNER", "Only the club's owner can hand it on.");
        }
        String target = form.getOrDefault("userId", "");
        if (target.equals(user) || !club.members.containsKey(target)) {
            return error("NOTMEMBER", "The new owner must be a member.");
        }
        club.members.put(user, "M");
        club.members.put(target, "O");
        club.owner = target;
        return done(club);
    }

    private JsonObject pushInfo(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null || !club.members.containsKey(user)) {
            return error("NOTMEMBER", "You are not a member of this club.");
        }
        return result(alarmJson(club, user));
    }

    private JsonObject pushUpdate(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null || !club.members.containsKey(user)) {
            return error("NOTMEMBER", "You are not a member of this club.");
        }
        String[] alarms = club.alarms.computeIfAbsent(user, u -> new String[]{"Y", "Y", "Y"});
        String[] keys = {"talkAlarm", "commentAlarm", "applyAlarm"};
        for (int i = 0; i < keys.length; i++) {
            if (form.containsKey(keys[i])) {
                alarms[i] = "Y".equals(form.get(keys[i])) ? "Y" : "N";
            }
        }
        return result(alarmJson(club, user));
    }

    private JsonObject alarmJson(Club club, String user) {
        String[] alarms = club.alarms.getOrDefault(user, new String[]{"Y", "Y", "Y"});
        JsonObject json = new JsonObject();
        json.addProperty("clubId", club.id);
        json.add("userId", id(user));
        json.addProperty("talkAlarm", alarms[0]);
        json.addProperty("commentAlarm", alarms[1]);
        json.addProperty("applyAlarm", alarms[2]);
        return json;
    }

    /** Users the club could invite: seen here, not in the club, not banned, not blocking its owner. */
    private JsonObject inviteList(Map<String, String> form) {
        String user = user(form);
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        List<String> candidates = new ArrayList<>();
        for (String candidate : users) {
            if (club.typeOf(candidate).isEmpty() && !club.banned.contains(candidate) && !candidate.equals(user)
                    && !inviteBlocks.getOrDefault(candidate, Set.of()).contains(club.owner)) {
                candidates.add(candidate);
            }
        }
        Collections.sort(candidates);
        int count = (int) Math.max(1, number(form, "count"));
        int from = (int) (Math.max(1, number(form, "page")) - 1) * count; // the invite list's pages start at 1
        JsonArray items = new JsonArray();
        for (int i = from; i < candidates.size() && i < from + count; i++) {
            JsonObject json = new JsonObject();
            json.addProperty("userId", candidates.get(i));
            json.addProperty("nickname", candidates.get(i));
            items.add(json);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("hasMore", from + count < candidates.size());
        return result(result);
    }

    /** The club's free invitations: the allowance, those left, and the price of each further invited person. */
    private JsonObject inviteFreeRemaining(Map<String, String> form) {
        if (user(form) == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("freeCount", freeInvites);
        result.addProperty("remainCount", Math.max(0, freeInvites - club.invitesSent));
        result.addProperty("price", invitePrice);
        return result(result);
    }

    /**
     * A member invites the "||"-joined users; those who block the owner's invitations, and those the
     * club has invited already, are skipped. The new invitations use the club's free ones left; each
     * further one costs the sender the price, and too few points refuse them all.
     */
    private JsonObject inviteSend(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        if (!club.members.containsKey(user)) {
            return error("NOTMEMBER", "Only members can invite.");
        }
        Set<String> targets = new java.util.LinkedHashSet<>();
        for (String target : split(form.get("userIdList"))) {
            if (club.typeOf(target).isEmpty() && !inviteBlocks.getOrDefault(target, Set.of()).contains(club.owner)
                    && !invitations.getOrDefault(target, Set.of()).contains(club.id)) {
                targets.add(target);
            }
        }
        synchronized (club) {
            int cost = Math.max(0, targets.size() - Math.max(0, freeInvites - club.invitesSent)) * invitePrice;
            if (!store.spend(user, cost)) {
                return notEnoughPoints(cost, store.pointsOf(user));
            }
            club.invitesSent += targets.size();
        }
        for (String target : targets) {
            invitations.computeIfAbsent(target, t -> ConcurrentHashMap.newKeySet()).add(club.id);
        }
        JsonObject result = new JsonObject();
        result.addProperty("clubId", club.id);
        result.addProperty("count", targets.size());
        return result(result);
    }

    /** The user blocks ("Y") or allows ("N") club invitations from targetUserId; the app looks for "OK". */
    private JsonObject inviteBlock(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        String target = form.getOrDefault("targetUserId", "");
        Set<String> blocked = inviteBlocks.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
        if ("Y".equals(form.get("blockYN"))) {
            blocked.add(target);
        } else {
            blocked.remove(target);
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "OK");
        result.addProperty("blocked", blocked.contains(target));
        return result(result);
    }

    /** Whether targetUserId owns a club, and whether the user blocks its invitations. */
    private JsonObject inviteBlockCheck(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        String target = form.getOrDefault("targetUserId", "");
        JsonObject result = new JsonObject();
        result.addProperty("isClubOwner", !ownedBy(target).isEmpty());
        result.addProperty("blocked", inviteBlocks.getOrDefault(user, Set.of()).contains(target));
        return result(result);
    }

    private Post post(Map<String, String> form) {
        long id = number(form, "sayId");
        for (Club club : clubs.values()) {
            Post post = club.posts.get(id);
            if (post != null) {
                return post;
            }
        }
        return null;
    }

    /** The club's posts, newest first, from the offset untilId (ClubCommentListJsonHandler). */
    private JsonObject sayList(Map<String, String> form) {
        String user = user(form);
        Club club = club(form);
        if (club == null) {
            return error("NOCLUB", "The club does not exist.");
        }
        List<Post> posts = new ArrayList<>(club.posts.values());
        int from = (int) Math.max(0, number(form, "untilId"));
        JsonArray list = new JsonArray();
        for (int i = from; i < posts.size() && i < from + PAGE; i++) {
            JsonObject entry = new JsonObject();
            entry.add("userInfo", userJson(posts.get(i).userId));
            entry.add("sayInfo", cardJson(posts.get(i), user));
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("clubInfo", clubSayClub(club, user));
        result.add("clubSayList", list);
        result.addProperty("hasMore", from + PAGE < posts.size());
        result.addProperty("untilId", from + list.size());
        return result(result);
    }

    /** A member writes a post (text and "||"-joined photo URLs), or its writer edits sayId. */
    private JsonObject sayWrite(Map<String, String> form, String sayId) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Post post;
        Club club;
        if (sayId == null) {
            club = club(form);
            if (club == null) {
                return error("NOCLUB", "The club does not exist.");
            }
            post = new Post(SayRoutes.IDS.incrementAndGet(), user, club.id);
        } else {
            post = post(form);
            if (post == null) {
                return error("NOSAY", "The post does not exist.");
            }
            if (!post.userId.equals(user)) {
                return error("NOTOWNER", "Only the writer can edit this post.");
            }
            club = clubs.get(post.clubId);
        }
        if (!club.members.containsKey(user)) {
            return error("NOTMEMBER", "Only members can write in the club.");
        }
        String message = form.getOrDefault("message", "").trim();
        List<String> photos = split(form.get("photoUrlList"));
        if (message.isEmpty() && photos.isEmpty()) {
            return error("EMPTY", "Write something or add a photo.");
        }
        post.message = message;
        post.photos = photos;
        post.sharable = form.getOrDefault("shareType", "");
        post.modified = System.currentTimeMillis();
        club.posts.put(post.id, post);
        return result(sayJson(club, post, user));
    }

    private JsonObject sayDetail(Map<String, String> form) {
        Post post = post(form);
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        String user = user(form);
        JsonObject result = sayJson(clubs.get(post.clubId), post, user);
        JsonArray likers = new JsonArray();
        for (String liker : likers(post)) {
            likers.add(userJson(liker));
        }
        result.add("likeUserList", likers);
        return result(result);
    }

    private static List<String> likers(Post post) {
        List<String> ids;
        synchronized (post.likes) {
            ids = new ArrayList<>(post.likes.keySet());
        }
        Collections.reverse(ids);
        return ids;
    }

    /** mode "like" or "unlike" sets the member's like; the answer says "liked" or "unliked". */
    private JsonObject sayLike(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Post post = post(form);
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        if (!clubs.get(post.clubId).members.containsKey(user)) {
            return error("NOTMEMBER", "Only members can like posts of the club.");
        }
        boolean liked = SayRoutes.toggle(post, user, "like".equals(form.get("mode")));
        JsonObject result = new JsonObject();
        result.addProperty("sayId", String.valueOf(post.id));
        result.addProperty("likeCount", post.likes.size());
        result.addProperty("mode", liked ? "liked" : "unliked");
        return result(result);
    }

    private JsonObject sayLikeList(Map<String, String> form) {
        Post post = post(form);
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        List<String> ids = likers(post);
        int from = (int) Math.max(0, number(form, "untilId"));
        Members members = Members.of(server);
        Members.Member viewer = members == null ? null : members.caller(form);
        JsonArray list = new JsonArray();
        for (int i = from; i < ids.size() && i < from + PAGE; i++) {
            JsonObject entry = new JsonObject();
            JsonObject liker = userJson(ids.get(i));
            // The liker's profile as the like rows show it: photo, gender, birthday and distance.
            Members.Member member = members == null ? null : members.getOrAdd(ids.get(i));
            liker.addProperty("photoUrl", member == null ? "" : member.photo());
            liker.addProperty("gender", member == null ? 0 : member.gender);
            liker.addProperty("birthday", member == null ? "" : member.birthday);
            liker.addProperty("distance", ProfileRoutes.distanceText(member == null ? -1 : ProfileRoutes.km(viewer, member)));
            entry.add("userInfo", liker);
            list.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("likeUserList", list);
        result.addProperty("hasMore", from + PAGE < ids.size());
        result.addProperty("untilId", from + list.size());
        return result(result);
    }

    /** The writer, or the club's staff, delete a post. */
    private JsonObject sayDelete(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Post post = post(form);
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        Club club = clubs.get(post.clubId);
        if (!post.userId.equals(user) && !club.isStaff(user)) {
            return error("NOTOWNER", "You cannot delete this post.");
        }
        club.posts.remove(post.id);
        JsonObject result = new JsonObject();
        result.addProperty("sayId", String.valueOf(post.id));
        return result(result);
    }

    /** A post's comments in the order written, from the offset untilId. */
    private JsonObject commentList(Map<String, String> form) {
        Post post = post(form);
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        String user = user(form);
        List<Comment> comments = new ArrayList<>(post.comments);
        int from = (int) Math.max(0, number(form, "untilId"));
        JsonArray list = new JsonArray();
        for (int i = from; i < comments.size() && i < from + PAGE; i++) {
            list.add(commentJson(comments.get(i)));
        }
        JsonObject result = sayJson(clubs.get(post.clubId), post, user);
        result.add("sayCommentList", list);
        result.addProperty("hasMore", from + PAGE < comments.size());
        result.addProperty("untilId", from + list.size());
        return result(result);
    }

    private JsonObject commentWrite(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        Post post = post(form);
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        if (!clubs.get(post.clubId).members.containsKey(user)) {
            return error("NOTMEMBER", "Only members can comment in the club.");
        }
        Comment comment = SayRoutes.addComment(post, user, form);
        if (comment == null) {
            return error("EMPTY", "Write a comment or pick a sticker.");
        }
        return result(commentJson(comment));
    }

    /** The comment's writer, the post's writer or the club's staff delete a comment. */
    private JsonObject commentDelete(Map<String, String> form) {
        String user = user(form);
        if (user == null) {
            return noLogin();
        }
        long id = number(form, "sayCommentId");
        for (Club club : clubs.values()) {
            for (Post post : club.posts.values()) {
                for (Comment comment : post.comments) {
                    if (comment.id == id) {
                        if (!comment.userId.equals(user) && !post.userId.equals(user) && !club.isStaff(user)) {
                            return error("NOTOWNER", "You cannot delete this comment.");
                        }
                        post.comments.remove(comment);
                        JsonObject result = new JsonObject();
                        result.addProperty("sayCommentId", id);
                        return result(result);
                    }
                }
            }
        }
        return error("NOCOMMENT", "The comment does not exist.");
    }

    private static JsonObject done(Club club) {
        JsonObject result = new JsonObject();
        result.addProperty("clubId", club.id);
        return result(result);
    }

    /** A club under ClubInfo's keys, as user (null when logged out) sees it. */
    JsonObject clubJson(Club club, String user, Map<String, String> form) {
        JsonObject json = new JsonObject();
        json.addProperty("id", club.id);
        json.addProperty("name", club.name);
        json.addProperty("description", club.description);
        json.addProperty("imageUrl", club.imageUrl);
        json.addProperty("imageThumbnailUrl", club.imageUrl);
        json.addProperty("memberCount", club.members.size());
        json.addProperty("memberLimit", club.memberLimit);
        json.addProperty("categoryId", club.categoryId);
        json.addProperty("categoryName", categories.getOrDefault(club.categoryId, ""));
        json.addProperty("address", club.address);
        json.addProperty("longitude", club.longitude);
        json.addProperty("latitude", club.latitude);
        json.addProperty("userId", club.owner);
        json.addProperty("registDate", isoDate(club.created));
        json.addProperty("applyQuestion", club.applyQuestion);
        json.addProperty("isMeetup", club.isMeetup);
        json.addProperty("memberType", club.typeOf(user));
        json.addProperty("isOwner", club.owner.equals(user));
        // "Y" only while the leader holds the organizer subscription, which nobody buys here (billing
        // answers unpaid): a test names such leaders with -Donekm.server.clubOrganizers=id,id.
        json.addProperty("isValid", java.util.Arrays.asList(System.getProperty("onekm.server.clubOrganizers", "").split(","))
                .contains(club.owner) ? "Y" : "N");
        json.addProperty("commentCount", club.posts.size());
        double distance = distance(club, form);
        if (distance >= 0) {
            json.addProperty("distance", String.format(Locale.ROOT, "%.1fkm", distance));
        }
        return json;
    }

    private static JsonObject clubSayClub(Club club, String user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", club.id);
        json.addProperty("memberType", club.typeOf(user));
        return json;
    }

    /** A post under ClubSayInfo's keys: the club, the card and its writer. */
    private static JsonObject sayJson(Club club, Post post, String user) {
        JsonObject json = new JsonObject();
        json.add("clubInfo", clubSayClub(club, user));
        json.add("sayInfo", cardJson(post, user));
        json.add("userInfo", userJson(post.userId));
        return json;
    }

    private static JsonObject cardJson(Post post, String user) {
        JsonObject photos = new JsonObject();
        photos.addProperty("count", post.photos.size());
        photos.add("thumbnailUrlList", StandInReplies.strings(post.photos));
        photos.add("originalUrlList", StandInReplies.strings(post.photos));
        JsonObject json = new JsonObject();
        json.addProperty("id", post.id);
        json.addProperty("message", post.message);
        json.addProperty("shareType", post.sharable);
        json.addProperty("registDate", isoDate(post.created));
        json.addProperty("likeCount", post.likes.size());
        json.addProperty("commentCount", post.commentCount());
        json.addProperty("isLiked", user != null && post.likes.containsKey(user));
        json.add("photoInfo", photos);
        return json;
    }

    private static JsonObject commentJson(Comment comment) {
        JsonObject info = new JsonObject();
        info.addProperty("id", comment.id);
        info.addProperty("message", comment.message);
        info.addProperty("stickerUrl", comment.stickerUrl);
        info.addProperty("registDate", isoDate(comment.created));
        info.addProperty("depth", comment.depth);
        JsonObject json = new JsonObject();
        json.add("userInfo", userJson(comment.userId));
        json.add("commentInfo", info);
        return json;
    }

    private static JsonObject userJson(String userId) {
        JsonObject json = new JsonObject();
        json.add("id", id(userId));
        json.addProperty("name", userId);
        return json;
    }

    private JsonObject memberJson(String userId, String type) {
        JsonObject json = new JsonObject();
        json.add("userId", id(userId));
        json.addProperty("name", userId);
        json.addProperty("memberType", type);
        // When the user was last seen, which the member rows show as active time.
        Members members = Members.of(server);
        json.addProperty("chatConnectDate", members == null ? "" : isoDate(members.getOrAdd(userId).lastSeen));
        return json;
    }
}
