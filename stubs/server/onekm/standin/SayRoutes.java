/*
 * Stand-in for the API server's say (post) paths, for runs and tests only: the feed, a user's
 * posts, writing and editing a post (text, "||"-joined photo URLs, or a short video or voice URL,
 * as OnekmAPI.sayWrite sends them; the files themselves go through the server's upload path),
 * reading one, likes, the like list, comments, deleting and sharing. Posts, comments and likes are
 * kept in memory, made only by what the app sends. Answers carry the keys SayInfo, SayListInfo,
 * CommentListInfo, LikeListInfo and the say JSON handlers read.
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
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import static onekm.standin.StandInReplies.error;
import static onekm.standin.StandInReplies.noLogin;
import static onekm.standin.StandInReplies.number;
import static onekm.standin.StandInReplies.result;
import static onekm.standin.StandInReplies.split;

class SayRoutes {

    /** SayListInfo.SAY_PAGE_SIZE: the app reads a shorter page as the last one. */
    static final int PAGE = 30;

    /** A post of the feed, or of a club when clubId is not 0; ClubRoutes keeps those. */
    static final class Post {
        final long id;
        final String userId;
        final long clubId;
        final long created = System.currentTimeMillis();
        volatile long modified = created;
        volatile String message = "";
        volatile List<String> photos = new ArrayList<>();
        /** "SI" for a short video, "SO" for a voice, as the app's mediaCategory reads them. */
        volatile String mediaCategory = "";
        volatile String mediaUrl = "";
        volatile String sharable = "N";
        /** Liking user ids, in the order they liked. */
        final Map<String, Long> likes = Collections.synchronizedMap(new LinkedHashMap<>());
        final List<Comment> comments = new CopyOnWriteArrayList<>();
        volatile int shares;

        Post(long id, String userId, long clubId) {
            this.id = id;
            this.userId = userId;
            this.clubId = clubId;
        }

        int commentCount() {
            return comments.size();
        }
    }

    static final class Comment {
        final long id;
        final String userId;
        final String message;
        final String stickerUrl;
        final int depth;
        final long created = System.currentTimeMillis();

        Comment(long id, String userId, String message, String stickerUrl, int depth) {
            this.id = id;
            this.userId = userId;
            this.message = message;
            this.stickerUrl = stickerUrl;
            this.depth = depth;
        }
    }

    static final AtomicLong IDS = new AtomicLong(1000);

    private final StandInServer server;
    /** Feed posts by id; iteration in descending order gives the newest first. */
    final ConcurrentSkipListMap<Long, Post> posts = new ConcurrentSkipListMap<>(Collections.reverseOrder());

    SayRoutes(StandInServer server, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        routes.put("/say/list.do", this::list);
        routes.put("/say/userSayList.do", this::userList);
        routes.put("/say/write.do", form -> write(form, null));
        routes.put("/say/edit.do", form -> write(form, form.get("sayId")));
        routes.put("/say/detail.do", this::detail);
        routes.put("/say/like.do", this::like);
        routes.put("/say/likeList.do", this::likeList);
        routes.put("/say/delete.do", this::delete);
        routes.put("/say/multiple/delete.do", this::multipleDelete);
        routes.put("/say/addSayPermLog.do", this::share);
        routes.put("/say/comment/write.do", this::commentWrite);
        routes.put("/say/comment/delete.do", this::commentDelete);
        routes.put("/say/comment/list.do", this::commentList);
    }

    /** Whether userId has written a feed post (the club creation check asks). */
    boolean hasPosted(String userId) {
        for (Post post : posts.values()) {
            if (post.userId.equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The feed of feedType (Near by distance, Hot by likes, else newest first), a page after untilId. */
    private JsonObject list(Map<String, String> form) {
        return page(server.sessionUser(form), form, null);
    }

    private JsonObject userList(Map<String, String> form) {
        String userId = form.getOrDefault("userId", "");
        return page(server.sessionUser(form), form, userId);
    }

    private JsonObject page(String viewer, Map<String, String> form, String author) {
        long until = number(form, "untilId");
        String feed = author != null ? "New" : form.getOrDefault("feedType", "New");
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) {
            if ((author == null || author.equals(post.userId)) && inFeed(feed, viewer, post, form)) {
                list.add(post);
            }
        }
        if (feed.equals("Hot")) {
            list.sort(Comparator.comparingInt((Post p) -> -p.likes.size()));
        } else if (feed.equals("Near")) {
            list.sort(Comparator.comparingDouble((Post p) -> km(form, p)));
        }
        int from = 0;
        for (int i = 0; until > 0 && i < list.size(); i++) {
            if (list.get(i).id == until) {
                from = i + 1;
            }
        }
        JsonArray items = new JsonArray();
        String last = "";
        for (Post post : list.subList(from, list.size())) {
            if (items.size() == PAGE) {
                break;
            }
            items.add(sayJson(post, viewer));
            last = String.valueOf(post.id);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("untilId", last);
        if (author != null) {
            result.addProperty("userId", author);
            result.addProperty("userName", author);
        }
        return result(result);
    }

    /** Whether a post belongs to a feed: Near within distance km of the reader, Today written today, Favorite by a favourite, Fav180 by one who favours the reader, Visitor by a visitor, Chat none. */
    private boolean inFeed(String feed, String viewer, Post post, Map<String, String> form) {
        Members members = Members.of(server);
        Members.Member reader = members == null ? null : members.get(viewer);
        Members.Member writer = members == null ? null : members.get(post.userId);
        switch (feed) {
            case "Near":
                long distance = number(form, "distance");
                return km(form, post) < Double.MAX_VALUE && (distance <= 0 || km(form, post) <= distance);
            case "Today":
                return System.currentTimeMillis() - post.created < 24 * 3600_000L;
            case "Favorite":
                return reader != null && reader.favorites.contains(post.userId);
            case "Fav180":
                return writer != null && viewer != null && writer.favorites.contains(viewer);
            case "Visitor":
                return reader != null && reader.visitors.contains(post.userId);
            case "Chat":
                return false;
            default:
                return true;
        }
    }

    /** Kilometres from the reader's latitude and longitude to the writer's last known place; MAX_VALUE when unknown. */
    private double km(Map<String, String> form, Post post) {
        Members members = Members.of(server);
        if (members == null || !form.containsKey("latitude")) {
            return Double.MAX_VALUE;
        }
        double km = ProfileRoutes.km(Double.valueOf(form.get("latitude")), Double.valueOf(form.get("longitude")), members.get(post.userId));
        return km < 0 ? Double.MAX_VALUE : km;
    }

    /** Writes a post, or edits sayId when it is given: only its writer may. */
    private JsonObject write(Map<String, String> form, String sayId) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Post post;
        if (sayId == null) {
            post = new Post(IDS.incrementAndGet(), user, 0);
            Members.Member writer = Members.of(server) == null ? null : Members.of(server).get(user);
            if (writer != null && form.containsKey("latitude")) {
                writer.latitude = Double.parseDouble(form.get("latitude"));
                writer.longitude = Double.parseDouble(form.get("longitude"));
            }
        } else {
            post = posts.get(number(form, "sayId"));
            if (post == null) {
                return error("NOSAY", "The post does not exist.");
            }
            if (!post.userId.equals(user)) {
                return error("NOTOWNER", "Only the writer can edit this post.");
            }
        }
        String message = form.getOrDefault("message", "").trim();
        List<String> photos = split(form.get("photoUrlList"));
        String video = form.getOrDefault("shortformVideo", "");
        String voice = form.getOrDefault("shortformVoice", "");
        if (message.isEmpty() && photos.isEmpty() && video.isEmpty() && voice.isEmpty()) {
            return error("EMPTY", "Write something or add a photo.");
        }
        post.message = message;
        post.photos = photos;
        post.mediaCategory = !video.isEmpty() ? "SI" : !voice.isEmpty() ? "SO" : "";
        post.mediaUrl = !video.isEmpty() ? video : voice;
        post.sharable = form.getOrDefault("isSharable", "N");
        post.modified = System.currentTimeMillis();
        posts.put(post.id, post);
        JsonObject result = new JsonObject();
        result.add("say", sayJson(post, user));
        return result(result);
    }

    private JsonObject detail(Map<String, String> form) {
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        JsonArray likers = new JsonArray();
        List<String> ids;
        synchronized (post.likes) {
            ids = new ArrayList<>(post.likes.keySet());
        }
        Collections.reverse(ids);
        for (String id : ids) {
            JsonObject liker = new JsonObject();
            liker.addProperty("userId", id);
            liker.addProperty("userName", id);
            likers.add(liker);
        }
        JsonObject result = new JsonObject();
        result.add("say", sayJson(post, server.sessionUser(form)));
        result.add("recentLikeUser", likers);
        return result(result);
    }

    /** Likes the post, or takes the like back when the user has liked it; not one's own post. */
    private JsonObject like(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        if (post.userId.equals(user)) {
            return error("OWNSAY", "You cannot like your own post.");
        }
        boolean liked = toggle(post, user, null);
        JsonObject result = new JsonObject();
        result.addProperty("sayId", String.valueOf(post.id));
        result.addProperty("count", post.likes.size());
        result.addProperty("mode", liked ? "liked" : "unliked");
        return result(result);
    }

    /** Sets the like when wanted is true, takes it when false, flips it when null; gives the state. */
    static boolean toggle(Post post, String user, Boolean wanted) {
        synchronized (post.likes) {
            boolean liked = wanted == null ? !post.likes.containsKey(user) : wanted;
            if (liked) {
                post.likes.putIfAbsent(user, System.currentTimeMillis());
            } else {
                post.likes.remove(user);
            }
            return liked;
        }
    }

    /** The post's likers, latest first, 30 from the offset "before". */
    private JsonObject likeList(Map<String, String> form) {
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        List<Map.Entry<String, Long>> likes;
        synchronized (post.likes) {
            likes = new ArrayList<>(post.likes.entrySet());
        }
        Collections.reverse(likes);
        int from = (int) Math.max(0, number(form, "before"));
        Members members = Members.of(server);
        Members.Member viewer = members == null ? null : members.caller(form);
        JsonArray items = new JsonArray();
        for (int i = from; i < likes.size() && i < from + PAGE; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", likes.get(i).getKey());
            item.addProperty("userName", likes.get(i).getKey());
            // The liker's profile as the like rows show it: photo, gender, birthday and distance.
            Members.Member liker = members == null ? null : members.getOrAdd(likes.get(i).getKey());
            item.addProperty("userPhoto", liker == null ? "" : liker.photo());
            item.addProperty("gender", liker == null ? 0 : liker.gender);
            item.addProperty("birthday", liker == null ? "" : liker.birthday);
            item.addProperty("distance", ProfileRoutes.distanceText(liker == null ? -1 : ProfileRoutes.km(viewer, liker)));
            item.addProperty("timeDiff", StandInReplies.date(likes.get(i).getValue()));
            item.addProperty("listId", String.valueOf(i));
            items.add(item);
        }
        int next = from + items.size();
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("total", likes.size());
        result.addProperty("hasMore", next < likes.size() ? 1 : 0);
        result.addProperty("untilId", next);
        return result(result);
    }

    private JsonObject delete(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        if (!post.userId.equals(user)) {
            return error("NOTOWNER", "Only the writer can delete this post.");
        }
        posts.remove(post.id);
        JsonObject result = new JsonObject();
        result.addProperty("sayId", String.valueOf(post.id));
        return result(result);
    }

    /** Deletes the user's own posts among the "||"-joined sayIdList; others' are left. */
    private JsonObject multipleDelete(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        JsonArray deleted = new JsonArray();
        for (String id : split(form.get("sayIdList"))) {
            Post post = posts.get(parse(id));
            if (post != null && post.userId.equals(user)) {
                posts.remove(post.id);
                deleted.add(id);
            }
        }
        JsonObject result = new JsonObject();
        result.add("sayIdList", deleted);
        return result(result);
    }

    /** Counts a share of the post. */
    private JsonObject share(Map<String, String> form) {
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        post.shares++;
        JsonObject result = new JsonObject();
        result.addProperty("sayId", String.valueOf(post.id));
        result.addProperty("count", post.shares);
        return result(result);
    }

    private JsonObject commentWrite(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        Comment comment = addComment(post, user, form);
        if (comment == null) {
            return error("EMPTY", "Write a comment or pick a sticker.");
        }
        JsonObject result = new JsonObject();
        result.add("comment", commentJson(comment));
        return result(result);
    }

    /** Adds the comment that form sends (message or sticker, a reply under parentId); null if empty. */
    static Comment addComment(Post post, String user, Map<String, String> form) {
        String message = form.getOrDefault("message", "").trim();
        String sticker = form.getOrDefault("stickerUrl", "");
        if (message.isEmpty() && sticker.isEmpty()) {
            return null;
        }
        Comment comment = new Comment(IDS.incrementAndGet(), user, message, sticker, form.containsKey("parentId") ? 1 : 0);
        post.comments.add(comment);
        return comment;
    }

    /** The comment's writer or the post's writer may delete a comment. */
    private JsonObject commentDelete(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        long id = number(form, "commentId");
        for (Post post : posts.values()) {
            for (Comment comment : post.comments) {
                if (comment.id == id) {
                    if (!comment.userId.equals(user) && !post.userId.equals(user)) {
                        return error("NOTOWNER", "You cannot delete this comment.");
                    }
                    post.comments.remove(comment);
                    return result(new JsonPrimitive("OK")); // the read screen's handler takes "OK" as done
                }
            }
        }
        return error("NOCOMMENT", "The comment does not exist.");
    }

    /** The post's comments in the order written, a page of those after untilId. */
    private JsonObject commentList(Map<String, String> form) {
        Post post = posts.get(number(form, "sayId"));
        if (post == null) {
            return error("NOSAY", "The post does not exist.");
        }
        long until = number(form, "untilId");
        JsonArray items = new JsonArray();
        String last = "";
        boolean more = false;
        for (Comment comment : post.comments) {
            if (until > 0 && comment.id <= until) {
                continue;
            }
            if (items.size() == PAGE) {
                more = true;
                break;
            }
            items.add(commentJson(comment));
            last = String.valueOf(comment.id);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        result.addProperty("untilId", last);
        result.addProperty("total", post.commentCount());
        result.addProperty("hasReadMore", more);
        return result(result);
    }

    private static JsonObject commentJson(Comment comment) {
        JsonObject json = new JsonObject();
        json.addProperty("sayCommentId", String.valueOf(comment.id));
        json.addProperty("message", comment.message);
        json.addProperty("stickerUrl", comment.stickerUrl);
        json.addProperty("registDate", StandInReplies.date(comment.created));
        json.addProperty("userId", comment.userId);
        json.addProperty("userName", comment.userId);
        json.addProperty("depth", comment.depth);
        return json;
    }

    /** A post under SayInfo's keys, as viewer (null when logged out) sees it. */
    JsonObject sayJson(Post post, String viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("sayId", String.valueOf(post.id));
        json.addProperty("orderId", String.valueOf(post.id));
        json.addProperty("userId", post.userId);
        json.addProperty("userName", post.userId);
        json.addProperty("message", post.message);
        json.addProperty("commentCount", post.commentCount());
        json.addProperty("like", post.likes.size());
        json.addProperty("isLiked", viewer != null && post.likes.containsKey(viewer));
        json.addProperty("canLike", viewer != null && !viewer.equals(post.userId) ? 1 : 0);
        json.addProperty("canWriteSayComment", viewer != null);
        json.addProperty("isSharable", "Y".equals(post.sharable));
        json.addProperty("sayShareCount", post.shares);
        json.addProperty("sayPermUrl", server.baseUrl() + "/say/" + post.id); // the post's own link, that sharing sends
        json.addProperty("registDate", StandInReplies.date(post.created));
        json.addProperty("modifyDate", StandInReplies.date(post.modified));
        json.addProperty("photoCount", post.photos.size());
        json.add("photoUrlList", StandInReplies.strings(post.photos));
        if (!post.photos.isEmpty()) {
            json.addProperty("photoSmall", post.photos.get(0));
            json.addProperty("photoLarge", post.photos.get(0));
        }
        if (!post.mediaCategory.isEmpty()) {
            json.addProperty("mediaCategory", post.mediaCategory);
            json.addProperty("mediaUrl", post.mediaUrl);
        }
        return json;
    }

    static long parse(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
