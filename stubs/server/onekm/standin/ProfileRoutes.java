/*
 * Stand-in for the app server's member paths (the nearby user grid with its filters, profiles, my
 * profile's edits and photos, like, favourite, block, report, the like/favourite/block lists, the
 * member search and the /user/update settings) and for the S3-style image store the app uploads
 * to (AmazonS3ImageUpload): for runs and tests only, written from the form fields
 * ProfileApiManager, PhotoApiManager, OnekmAPI and AppUtil send and from the JSON their handlers
 * read. Uploads are kept in memory and served back from this server under /s3/.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import onekm.standin.Members.Member;

public class ProfileRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The points a day's attendance check gives. */
    private static final int ATTENDANCE_POINT = Integer.getInteger("onekm.server.attendancePoint", 10);

    private final StandInServer server;
    private final Members members;
    /** Upload keys handed out by /image/s3/upload.do and not yet used. */
    private final java.util.Set<String> issued = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The upload host, which takes both schemes the app puts before it. */
    private S3Port s3Port;

    public ProfileRoutes(StandInServer server, Members members, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        this.members = members;
        routes.put("/user/profile.do", this::profile);
        routes.put("/user/image/list.do", this::imageList);
        routes.put("/user/update/profileImage.do", this::updateImages);
        routes.put("/user/update/profile.do", this::updateProfile);
        routes.put("/user/update/upgrade.do", this::upgrade);
        routes.put("/user/relation/like.do", this::like);
        routes.put("/user/relation/favorite.do", this::favorite);
        routes.put("/user/relation/block.do", this::block);
        routes.put("/user/relation/blockList.do", this::blockList);
        routes.put("/user/relation/favorList.do", this::favorList);
        routes.put("/user/relation/likeList.do", form -> likeList(form, false));
        routes.put("/user/relation/likedList.do", form -> likeList(form, true));
        routes.put("/user/searchList.do", this::search);
        routes.put("/user/police.do", this::police);
        routes.put("/photo/list.do", this::photoList);
        routes.put("/user/language/info.do", this::language);
        routes.put("/user/update/onoff.do", form -> setting(form, "onlineYn"));
        routes.put("/user/update/pushToken.do", form -> setting(form, "pushId"));
        routes.put("/user/update/talkRejectType.do", form -> setting(form, "talkRejectType"));
        routes.put("/user/update/hideSayHistory.do", form -> setting(form, "hideSayHistory"));
        routes.put("/user/checkTalkReject.do", this::checkTalkReject);
        routes.put("/image/s3/upload.do", this::uploadInfo);
        routes.put("/store/attendance/set.do", this::attendance);
        server.context("/s3/", this::s3);
    }

    /** Kilometres between two points, or -1 when either is unknown. */
    static double km(Member a, Member b) {
        return a == null ? -1 : km(a.latitude, a.longitude, b);
    }

    /** Kilometres from a point to b, or -1 when either is unknown. */
    static double km(Double latitude, Double longitude, Member b) {
        if (latitude == null || longitude == null || b == null || b.latitude == null) {
            return -1;
        }
        double dLat = Math.toRadians(b.latitude - latitude);
        double dLng = Math.toRadians(b.longitude - longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static String distanceText(double km) {
        return km < 0 ? "" : String.format(Locale.ENGLISH, "%.1fkm", km);
    }

    static String timeDiff(long millis) {
        long minutes = Math.max(0, (System.currentTimeMillis() - millis) / 60000);
        if (minutes < 60) {
            return minutes + "m";
        }
        return minutes < 24 * 60 ? (minutes / 60) + "h" : (minutes / (24 * 60)) + "d";
    }

    private static int number(Map<String, String> form, String key) {
        try {
            return (int) Double.parseDouble(form.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int favoriteCount(Member target) {
        int count = 0;
        for (Member member : members.members.values()) {
            if (member.favorites.contains(target.id)) {
                count++;
            }
        }
        return count;
    }

    /** The profile of userId as ProfileInfo reads it, seen by the caller (who counts as a visitor). */
    private JsonObject profile(Map<String, String> form) {
        Member caller = members.caller(form);
        Member target = members.get(form.getOrDefault("userId", ""));
        if (target == null) {
            return Members.error("NOTFOUNDUSER", "The member does not exist.");
        }
        if (caller != null && target.blocks.contains(caller.id)) {
            return Members.error("BLOCKEDUSER", "The member cannot be seen.");
        }
        if (caller != null && caller != target) {
            target.visitors.remove(caller.id);
            target.visitors.add(caller.id);
        }
        JsonObject info = new JsonObject();
        info.addProperty("userId", target.id);
        info.addProperty("name", target.name);
        info.addProperty("intro", target.intro);
        info.addProperty("message", target.message);
        info.addProperty("age", target.age());
        info.addProperty("birthday", target.birthday);
        info.addProperty("gender", String.valueOf(target.gender));
        info.addProperty("hometown", target.hometown);
        info.addProperty("relationship", target.relationship);
        info.addProperty("joinDate", target.joinDate);
        info.addProperty("online", timeDiff(target.lastSeen));
        info.addProperty("lastLoginDate", timeDiff(target.lastSeen));
        info.addProperty("distance", distanceText(km(caller, target)));
        info.addProperty("smallImagePath", target.photo());
        info.addProperty("profileUpgraded", target.upgraded ? 1 : 0);
        info.addProperty("hideSayHistory", target.hideSayHistory);
        info.addProperty("score", target.likedBy.size());
        info.addProperty("favoriteCount", favoriteCount(target));
        info.addProperty("totalVisit", target.visitors.size());
        info.addProperty("totalVisitText", String.valueOf(target.visitors.size()));
        info.addProperty("isFavorite", caller != null && caller.favorites.contains(target.id) ? 1 : 0);
        info.addProperty("isLiked", caller != null && caller.likes.contains(target.id) ? 1 : 0);
        info.addProperty("isBlock", caller != null && caller.blocks.contains(target.id) ? 1 : 0);
        info.addProperty("canChat", canTalk(caller, target) ? 1 : 0);
        info.addProperty("isTalkableUser", !target.talkRejectType.equals("ALL"));
        info.addProperty("likeCountText", String.valueOf(target.likedBy.size()));
        info.addProperty("favoriteCountText", String.valueOf(favoriteCount(target)));
        // The member's feed posts, newest first: their number and the latest two; and the clubs
        // the member belongs to, under ClubInfo's keys.
        ClubRoutes clubs = ClubRoutes.of(server);
        JsonArray recentSays = new JsonArray();
        int sayCount = 0;
        for (SayRoutes.Post post : clubs.says.posts.values()) {
            if (post.clubId == 0 && post.userId.equals(target.id)) {
                if (sayCount++ < 2) {
                    recentSays.add(clubs.says.sayJson(post, caller != null ? caller.id : null));
                }
            }
        }
        info.addProperty("sayCount", sayCount);
        info.add("recentSayList", recentSays);
        JsonArray clubList = new JsonArray();
        for (ClubRoutes.Club club : clubs.clubs.values()) {
            String type = club.typeOf(target.id);
            if (!type.isEmpty() && !type.equals("C")) {
                clubList.add(clubs.clubJson(club, target.id, form));
            }
        }
        info.add("clubInfo", clubList);
        if (!target.language.isEmpty()) {
            JsonObject language = new JsonObject();
            language.addProperty("code", target.language);
            language.addProperty("language", target.language);
            info.add("language", language);
        }
        return Members.result(info);
    }

    private static JsonArray photos(Member member) {
        JsonArray items = new JsonArray();
        for (String url : member.photos) {
            JsonObject item = new JsonObject();
            item.addProperty("largePath", url);
            item.addProperty("smallPath", url);
            items.add(item);
        }
        return items;
    }

    private JsonObject imageList(Map<String, String> form) {
        Member member = members.get(form.getOrDefault("userId", ""));
        if (member == null) {
            return Members.error("NOTFOUNDUSER", "The member does not exist.");
        }
        JsonObject result = new JsonObject();
        result.add("items", photos(member));
        return Members.result(result);
    }

    /** Whether url names a file uploaded to this server. */
    private boolean uploaded(String url) {
        String prefix = server.baseUrl() + "/s3/";
        return url.startsWith(prefix) && members.files.containsKey(url.substring(prefix.length()));
    }

    /** Replaces the caller's photos with the "||"-joined URLs, which must be files this server holds. */
    private JsonObject updateImages(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        List<String> urls = new ArrayList<>();
        for (String url : form.getOrDefault("imageUrls", "").split("\\|\\|")) {
            if (url.isEmpty()) {
                continue;
            }
            if (!uploaded(url)) {
                return Members.error("IMAGE", "The photo was not uploaded.");
            }
            urls.add(url);
        }
        member.photos.clear();
        member.photos.addAll(urls);
        JsonObject result = new JsonObject();
        result.add("userImageUrlList", photos(member));
        return Members.result(result);
    }

    /** Each field the app sends replaces the stored one; a sent empty name or a bad date is refused. */
    private JsonObject updateProfile(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        String name = form.get("userName");
        if (name != null && name.trim().isEmpty()) {
            return Members.error("NICKNAME", "Enter a nickname.");
        }
        String birthday = form.get("birthday");
        if (birthday != null && !birthday.replaceAll("[^0-9]", "").matches("[0-9]{8}")) {
            return Members.error("BIRTHDAY", "The birthday is not a date.");
        }
        String relationship = form.get("relationship");
        if (relationship != null && !relationship.matches("[0-9]+")) {
            return Members.error("RELATIONSHIP", "Unknown relationship.");
        }
        if (name != null) {
            member.name = name.trim();
        }
        if (birthday != null) {
            member.birthday = birthday;
        }
        if (relationship != null) {
            member.relationship = Integer.parseInt(relationship);
        }
        member.message = form.getOrDefault("userMessage", member.message);
        member.intro = form.getOrDefault("userIntro", member.intro);
        member.language = form.getOrDefault("language", member.language);
        member.hometown = form.getOrDefault("hometown", member.hometown);
        JsonObject result = new JsonObject();
        result.addProperty("userProfileUpdate", true);
        return Members.result(result);
    }

    /** A guest becomes a member with name, gender (1 or 2), birthday and an uploaded photo, all required. */
    private JsonObject upgrade(Map<String, String> form) {
        Member member = members.caller(form);
        if (member == null) {
            return Members.notLoggedIn();
        }
        if (form.getOrDefault("name", "").trim().isEmpty()) {
            return Members.error("NICKNAME", "Enter a nickname.");
        }
        int gender = number(form, "gender");
        if (gender != 1 && gender != 2) {
            return Members.error("GENDER", "Choose female or male.");
        }
        if (!form.getOrDefault("birthday", "").replaceAll("[^0-9]", "").matches("[0-9]{8}")) {
            return Members.error("BIRTHDAY", "The birthday is not a date.");
        }
        String image = form.getOrDefault("imageUrl", "");
        if (!uploaded(image)) {
            return Members.error("IMAGE", "The photo was not uploaded.");
        }
        member.name = form.get("name").trim();
        member.gender = gender;
        member.birthday = form.get("birthday");
        member.language = form.getOrDefault("language", member.language);
        member.photos.remove(image);
        member.photos.add(0, image);
        member.upgraded = true;
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("profileUpgraded", 1);
        result.addProperty("userName", member.name);
        result.addProperty("smallImagePath", member.photo());
        return Members.result(result);
    }

    /** Likes (mode Y), unlikes (mode N) or toggles (no mode) targetId; answers its like count. */
    private JsonObject like(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        Member target = members.get(form.getOrDefault("targetId", ""));
        if (target == null || target == caller) {
            return Members.error("NOTFOUNDUSER", "The member cannot be liked.");
        }
        String mode = form.get("mode");
        boolean like = mode == null || mode.isEmpty() ? !caller.likes.contains(target.id) : mode.equalsIgnoreCase("Y") || mode.equalsIgnoreCase("on");
        if (like && caller.likes.add(target.id)) {
            target.likedBy.add(caller.id);
            members.alarm(target, caller, "PROFILE_LIKE", caller.name + " likes you.");
        } else if (!like) {
            caller.likes.remove(target.id);
            target.likedBy.remove(caller.id);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", target.likedBy.size());
        result.addProperty("mode", like ? "Y" : "N");
        result.addProperty("countText", String.valueOf(target.likedBy.size()));
        return Members.result(result);
    }

    private JsonObject favorite(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        Member target = members.get(form.getOrDefault("targetId", ""));
        if (target == null || target == caller) {
            return Members.error("NOTFOUNDUSER", "The member cannot be added.");
        }
        if (!caller.favorites.remove(target.id)) {
            caller.favorites.add(target.id);
            members.alarm(target, caller, "PROFILE_FAVOR", caller.name + " added you to favourites.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("favoriteCount", favoriteCount(target));
        result.addProperty("isFavorite", caller.favorites.contains(target.id));
        result.addProperty("isBlock", caller.blocks.contains(target.id));
        return Members.result(result);
    }

    /** mode "block" or "unblock"; blocking also drops the caller's like and favourite of target. */
    private JsonObject block(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        Member target = members.get(form.getOrDefault("targetId", ""));
        if (target == null || target == caller) {
            return Members.error("NOTFOUNDUSER", "The member cannot be blocked.");
        }
        String mode = form.getOrDefault("mode", "");
        if (mode.equals("unblock")) {
            caller.blocks.remove(target.id);
        } else if (mode.equals("block")) {
            caller.blocks.add(target.id);
            caller.favorites.remove(target.id);
        } else {
            return Members.error("MODE", "Unknown mode.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty("isBlock", caller.blocks.contains(target.id));
        return Members.result(result);
    }

    /** A row of the like, favourite and block lists. */
    private JsonObject row(Member member, Member viewer, int listId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", member.id);
        row.addProperty("userName", member.name);
        row.addProperty("userPhoto", member.photo());
        row.addProperty("timeDiff", timeDiff(member.lastSeen));
        row.addProperty("listId", String.valueOf(listId));
        row.addProperty("gender", member.gender);
        row.addProperty("age", member.age());
        row.addProperty("birthday", member.birthday);
        row.addProperty("profileType", "0");
        row.addProperty("distance", distanceText(km(viewer, member)));
        return row;
    }

    /** Rows of ids after the list position until (0 = from the start), twenty at a time. */
    private JsonObject page(List<String> ids, Member viewer, String until, String listKey, String moreKey) {
        int start = until == null || until.isEmpty() ? 0 : Integer.parseInt(until);
        JsonArray rows = new JsonArray();
        int position = start;
        while (position < ids.size() && rows.size() < 20) {
            Member member = members.get(ids.get(position));
            position++;
            if (member != null) {
                rows.add(row(member, viewer, position));
            }
        }
        JsonObject result = new JsonObject();
        result.add(listKey, rows);
        result.addProperty("total", ids.size());
        result.addProperty("untilId", position);
        if (moreKey.equals("hasReadMore")) {
            result.addProperty(moreKey, position < ids.size());
        } else {
            result.addProperty("hasMore", position < ids.size() ? 1 : 0);
            result.addProperty("canLoadMore", position < ids.size() ? 1 : 0);
        }
        return Members.result(result);
    }

    private JsonObject blockList(Map<String, String> form) {
        Member caller = members.caller(form);
        return caller == null ? Members.notLoggedIn() : page(Members.list(caller.blocks), caller, form.get("untilId"), "list", "hasReadMore");
    }

    /** type "I": the caller's favourites; any other type: who favoured the caller. */
    private JsonObject favorList(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        List<String> ids = new ArrayList<>();
        if ("I".equals(form.get("type"))) {
            ids.addAll(Members.list(caller.favorites));
        } else {
            for (Member member : members.members.values()) {
                if (member.favorites.contains(caller.id)) {
                    ids.add(member.id);
                }
            }
        }
        return page(ids, caller, form.get("untilId"), "items", "hasMore");
    }

    /** Whom targetId liked, or (liked) who liked targetId. */
    private JsonObject likeList(Map<String, String> form, boolean liked) {
        Member caller = members.caller(form);
        Member target = members.get(form.getOrDefault("targetId", form.getOrDefault("userId", "")));
        if (target == null) {
            return Members.error("NOTFOUNDUSER", "The member does not exist.");
        }
        return page(Members.list(liked ? target.likedBy : target.likes), caller, form.get("before"), "items", "hasMore");
    }

    /** Members whose id or name holds the keyword, less the caller's blocked ones. */
    private JsonObject search(Map<String, String> form) {
        Member caller = members.caller(form);
        String keyword = form.getOrDefault("searchKeyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return Members.error("KEYWORD", "Enter what to search for.");
        }
        List<String> ids = new ArrayList<>();
        for (Member member : members.members.values()) {
            if (member != caller && (caller == null || !caller.blocks.contains(member.id))
                    && (member.id.toLowerCase(Locale.ROOT).contains(keyword) || member.name.toLowerCase(Locale.ROOT).contains(keyword))) {
                ids.add(member.id);
            }
        }
        ids.sort(Comparator.naturalOrder());
        return page(ids, caller, form.get("before"), "items", "hasMore");
    }

    /** Keeps the report (code 11 a member, 22 a message) for the run to read. */
    private JsonObject police(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        if (form.getOrDefault("targetId", "").isEmpty()) {
            return Members.error("TARGET", "Nothing to report.");
        }
        if ("11".equals(form.get("code")) && members.get(form.get("targetId")) == null) {
            return Members.error("NOTFOUNDUSER", "The member does not exist.");
        }
        members.reports.add(form);
        return StandInReplies.result(new com.google.gson.JsonPrimitive(true)); // PoliceJsonHandler takes only a plain result
    }

    /**
     * The user grid: records the caller's position, then lists the other members of the feed that
     * pass the filters (distance and minDistance in km, time in hours since last seen, gender,
     * minAge and maxAge; 0 means no limit), count at a time from page (1 is the first).
     */
    private JsonObject photoList(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller != null && form.containsKey("latitude")) {
            caller.latitude = Double.parseDouble(form.get("latitude"));
            caller.longitude = Double.parseDouble(form.get("longitude"));
        }
        Double lat = form.containsKey("telescopeLat") ? Double.valueOf(form.get("telescopeLat")) : caller == null ? null : caller.latitude;
        Double lng = form.containsKey("telescopeLng") ? Double.valueOf(form.get("telescopeLng")) : caller == null ? null : caller.longitude;
        String feed = form.getOrDefault("feedType", "Near");
        int maxKm = number(form, "distance");
        int minKm = number(form, "minDistance");
        int hours = number(form, "time");
        int gender = number(form, "gender");
        int minAge = number(form, "minAge");
        int maxAge = number(form, "maxAge");
        List<Member> list = new ArrayList<>();
        for (Member member : members.members.values()) {
            if (member == caller || (caller != null && (caller.blocks.contains(member.id) || member.blocks.contains(caller.id)))) {
                continue;
            }
            double km = km(lat, lng, member);
            boolean inFeed;
            switch (feed) {
                case "Favorite":
                    inFeed = caller != null && caller.favorites.contains(member.id);
                    break;
                case "Fav180":
                    inFeed = caller != null && member.favorites.contains(caller.id);
                    break;
                case "Visitor":
                    inFeed = caller != null && caller.visitors.contains(member.id);
                    break;
                case "Today":
                    inFeed = member.joinDate.startsWith(Members.now().substring(0, 10));
                    break;
                case "Chat":
                    inFeed = false;
                    break;
                default:
                    inFeed = true;
            }
            if (!inFeed || (feed.equals("Near") && km < 0)
                    || (maxKm > 0 && (km < 0 || km > maxKm)) || (minKm > 0 && km < minKm)
                    || (hours > 0 && System.currentTimeMillis() - member.lastSeen > hours * 3600_000L)
                    || (gender > 0 && member.gender != gender)
                    || (minAge > 0 && member.age() < minAge) || (maxAge > 0 && member.age() > maxAge)) {
                continue;
            }
            list.add(member);
        }
        switch (feed) {
            case "New":
                list.sort(Comparator.comparingInt((Member m) -> -m.serial));
                String before = form.get("beforeUserId");
                if (before != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).id.equals(before)) {
                            list = new ArrayList<>(list.subList(i + 1, list.size()));
                            break;
                        }
                    }
                }
                break;
            case "Hot":
                list.sort(Comparator.comparingInt((Member m) -> -m.likedBy.size()).thenComparing(m -> m.id));
                break;
            default:
                list.sort(Comparator.comparingDouble((Member m) -> km(lat, lng, m) < 0 ? Double.MAX_VALUE : km(lat, lng, m)).thenComparing(m -> m.id));
        }
        int count = number(form, "count");
        int from = form.containsKey("beforeUserId") ? 0 : Math.max(0, number(form, "page") - 1) * Math.max(count, 0);
        int to = count <= 0 ? list.size() : Math.min(list.size(), from + count);
        JsonArray items = new JsonArray();
        for (Member member : list.subList(Math.min(from, list.size()), Math.max(to, Math.min(from, list.size())))) {
            double km = km(lat, lng, member);
            JsonObject item = new JsonObject();
            item.addProperty("userId", member.id);
            item.addProperty("nickname", member.name);
            item.addProperty("distance", distanceText(km));
            item.addProperty("userDistance", distanceText(km));
            item.addProperty("birthday", member.birthday);
            item.addProperty("sex", member.gender);
            item.addProperty("smallImagePath", member.photo());
            item.addProperty("userOnoff", member.online ? 1 : 0);
            item.addProperty("lastLoginDate", timeDiff(member.lastSeen));
            item.addProperty("photoCount", member.photos.size());
            JsonArray photoList = new JsonArray();
            member.photos.forEach(photoList::add);
            item.add("photoList", photoList);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("hasMore", to < list.size());
        result.addProperty("lensPurchased", false);
        return Members.result(result);
    }

    /** The caller's language, as LanguageInfo reads it. */
    private JsonObject language(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        JsonObject result = new JsonObject();
        result.addProperty("code", caller.language);
        result.addProperty("language", caller.language);
        return Members.result(result);
    }

    /** Stores one of the caller's /user/update settings and answers it back. */
    private JsonObject setting(Map<String, String> form, String key) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        String value = form.getOrDefault(key, "");
        switch (key) {
            case "onlineYn":
                caller.online = value.equals("Y");
                break;
            case "pushId":
                caller.pushId = value;
                break;
            case "talkRejectType":
                if (!value.equals("NONE") && !value.equals("NOTRELATION") && !value.equals("ALL")) {
                    return Members.error("VALUE", "Unknown talk reject type.");
                }
                caller.talkRejectType = value;
                break;
            default:
                if (!value.equals("0") && !value.equals("1")) {
                    return Members.error("VALUE", "Unknown value.");
                }
                caller.hideSayHistory = value;
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.addProperty(key, value);
        return Members.result(result);
    }

    /** Whether target takes a talk from caller: not blocked either way, and target's talkRejectType allows it. */
    static boolean canTalk(Member caller, Member target) {
        if (caller == null || caller == target || caller.blocks.contains(target.id) || target.blocks.contains(caller.id)) {
            return false;
        }
        switch (target.talkRejectType) {
            case "ALL":
                return false;
            case "NOTRELATION":
                return target.favorites.contains(caller.id) || target.likes.contains(caller.id);
            default:
                return true;
        }
    }

    /** send OK when targetUserId takes the caller's talk, BLOCK when not. */
    private JsonObject checkTalkReject(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        Member target = members.get(form.getOrDefault("targetUserId", ""));
        if (target == null) {
            return Members.error("NOTFOUNDUSER", "The member does not exist.");
        }
        JsonObject result = new JsonObject();
        result.addProperty("send", canTalk(caller, target) ? "OK" : "BLOCK");
        JsonObject limit = canTalk(caller, target) ? ChatRoutes.of(server).charge(caller, target.id, form.get("autoChatPointUse")) : null; // a new conversation may cost
        return Members.result(limit != null ? limit : result);
    }

    /** Checks the caller in for today, once a day, for points; LoginInfo's isAttendance tells it at login. */
    private JsonObject attendance(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        String today = Members.now().substring(0, 10);
        synchronized (caller) {
            if (caller.attendanceDay.equals(today)) {
                return Members.error("ATTENDANCE", "Already checked in today.");
            }
            caller.attendanceDay = today;
            caller.point += ATTENDANCE_POINT;
        }
        JsonObject result = new JsonObject();
        result.addProperty("isAttendance", true);
        result.addProperty("attendanceDay", today);
        result.addProperty("point", caller.point);
        return Members.result(result);
    }

    /**
     * Upload fields as AmazonS3ImageUpload reads them: Host is this server through its S3Port (the app puts http or https
     * before it), key names the file to come and uploadImagePath is where it will be served.
     */
    private JsonObject uploadInfo(Map<String, String> form) {
        Member caller = members.caller(form);
        if (caller == null) {
            return Members.notLoggedIn();
        }
        int count = Math.max(1, number(form, "count"));
        String type = form.getOrDefault("type", "image");
        JsonArray list = new JsonArray();
        String date = new java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH).format(new java.util.Date());
        for (int i = 0; i < count; i++) {
            String key = type + "/" + caller.id + "/" + UUID.randomUUID();
            issued.add(key);
            JsonObject info = new JsonObject();
            info.addProperty("X-Amz-Date", date);
            // In this stub the signature is only a hex hash of the key, and Policy is the fixed
            // word upload. S3 instead expects an AWS Signature Version 4 HMAC and a base64-encoded
            // policy document.
            info.addProperty("X-Amz-Signature", Integer.toHexString(key.hashCode()));
            info.addProperty("X-Amz-Credential", caller.id);
            info.addProperty("Policy", "upload");
            info.addProperty("key", key);
            info.addProperty("uploadImagePath", server.baseUrl() + "/s3/" + key);
            list.add(info);
        }
        JsonObject result = new JsonObject();
        result.addProperty("x-amz-meta-uuid", UUID.randomUUID().toString());
        result.addProperty("X-Amz-Algorithm", "AWS4-HMAC-SHA256");
        result.addProperty("acl", "public-read");
        result.addProperty("Host", "127.0.0.1:" + s3Port() + "/s3/");
        result.addProperty("Content-Type", "image/jpeg");
        result.add("uploadImageInfoList", list);
        return Members.result(result);
    }

    private synchronized int s3Port() {
        try {
            if (s3Port == null) {
                s3Port = new S3Port(server.port());
            }
            return s3Port.port();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** POST: the multipart upload (fields key and file) is stored; GET /s3/KEY serves it back. */
    private void s3(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            body = buffer.toByteArray();
        }
        int status;
        byte[] answer = new byte[0];
        String type = "text/plain";
        if (exchange.getRequestMethod().equals("POST")) {
            // This stub checks neither the policy nor the signature of a POST; it stores the file
            // when the key was handed out. S3 verifies the signature against the policy and
            // refuses a POST that fails that check.
            status = store(exchange.getRequestHeaders().getFirst("Content-Type"), body) ? 204 : 400;
        } else {
            String key = exchange.getRequestURI().getPath().substring("/s3/".length());
            answer = members.files.get(key);
            status = answer == null ? 404 : 200;
            type = members.fileTypes.getOrDefault(key, "application/octet-stream");
            // A key that is not stored gets a 404 with an empty body here, where S3 answers 404
            // with an XML NoSuchKey error document.
            if (answer == null) {
                answer = new byte[0];
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** Reads the multipart form; stores the file part under the key field when the key was handed out. */
    private boolean store(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return false;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String key = null;
        String fileType = null;
        byte[] file = null;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            if (headers.contains("name=\"key\"")) {
                key = new String(content, StandardCharsets.UTF_8);
            } else if (headers.contains("name=\"file\"")) {
                file = content;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        fileType = line.substring(13).trim();
                    }
                }
            }
            start = next;
        }
        // Each handed-out key takes one upload in this stub, and a second POST with it gets 400.
        // S3 accepts repeated uploads under one POST policy until the policy expires.
        if (key == null || file == null || !issued.remove(key)) {
            return false;
        }
        members.files.put(key, file);
        members.fileTypes.put(key, fileType == null ? "application/octet-stream" : fileType);
        return true;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
