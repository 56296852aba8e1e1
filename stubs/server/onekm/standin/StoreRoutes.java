/*
 * Stand-in for the API server's store and point paths, for runs and tests only: the item list by
 * group, a user's points, an item's detail (with whether it is offered to the user), buying an
 * item with points (the server checks the balance and takes the points; "today" items take a bid
 * of at least the item's price), the today bids and the club today bids, and buying one chat (the
 * one-chat item, at the chat server's chat price unless a test prices it; it pays for one new
 * conversation). Google billing is not granted: every receipt
 * check (point, ad-free and reactivation purchases) answers that the purchase was not verified.
 *
 * Items and balances come only from settings: -Donekm.server.items=ID:PRICE:NAME[:GROUP],... (ID
 * decimal or 0x hex, as the app's Item ids), -Donekm.server.itemGroups=GROUP:TITLE,... and
 * -Donekm.server.points=userId:points,...; purchases and bids are kept in memory.
 */
package onekm.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static onekm.standin.StandInReplies.error;
import static onekm.standin.StandInReplies.noLogin;
import static onekm.standin.StandInReplies.notEnoughPoints;
import static onekm.standin.StandInReplies.result;

class StoreRoutes {

    /** Item ids the app names (emotion.onekm.model.store.Item). */
    static final int TODAY_PHOTO = 0x10000001;
    static final int CLUB_TODAY = 0x20000108;
    static final int CLUB_ADD_ONE = 0x20000116;
    static final int CHAT_REFILL_ONE = 0x20000122;
    /** The club today bids a user may make; the screen asks to confirm the last one. */
    static final int CLUB_TODAY_BIDS = 3;

    static final class Item {
        final int id;
        final int price;
        final String name;
        final int group;

        Item(int id, int price, String name, int group) {
            this.id = id;
            this.price = price;
            this.name = name;
            this.group = group;
        }
    }

    static final class Bid {
        final String userId;
        final int point;
        final long clubId;
        final String clubName;
        final long time = System.currentTimeMillis();

        Bid(String userId, int point, long clubId, String clubName) {
            this.userId = userId;
            this.point = point;
            this.clubId = clubId;
            this.clubName = clubName;
        }
    }

    private final StandInServer server;
    /** Set by ClubRoutes, which the club today bids ask for the user's clubs. */
    ClubRoutes clubs;
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final Map<Integer, String> groupTitles = new LinkedHashMap<>();
    private final Map<String, Integer> points = new ConcurrentHashMap<>();
    /** User id to item id to how many times it was bought. */
    private final Map<String, Map<Integer, Integer>> purchases = new ConcurrentHashMap<>();
    /** Item id (TODAY_PHOTO, CLUB_TODAY) to its bids. */
    private final Map<Integer, List<Bid>> bids = new ConcurrentHashMap<>();

    StoreRoutes(StandInServer server, Map<String, Function<Map<String, String>, JsonObject>> routes) {
        this.server = server;
        for (String entry : System.getProperty("onekm.server.items", "").split(",")) {
            String[] parts = entry.split(":");
            if (parts.length >= 3) {
                int id = Integer.decode(parts[0].trim()).intValue();
                items.put(id, new Item(id, Integer.parseInt(parts[1].trim()), parts[2], parts.length > 3 ? Integer.parseInt(parts[3].trim()) : 0));
            }
        }
        for (String entry : System.getProperty("onekm.server.itemGroups", "").split(",")) {
            int colon = entry.indexOf(':');
            if (colon > 0) {
                groupTitles.put(Integer.parseInt(entry.substring(0, colon).trim()), entry.substring(colon + 1));
            }
        }
        for (String entry : System.getProperty("onekm.server.points", "").split(",")) {
            int colon = entry.lastIndexOf(':');
            if (colon > 0) {
                points.put(entry.substring(0, colon), Integer.parseInt(entry.substring(colon + 1).trim()));
            }
        }
        routes.put("/store/list.do", this::list);
        routes.put("/store/point/status.do", this::pointStatus);
        routes.put("/store/checkItem.do", this::checkItem);
        routes.put("/store/payment.do", this::payment);
        routes.put("/store/checkTodayBidStatus.do", form -> bidStatus(form, TODAY_PHOTO));
        routes.put("/store/purchase/chat.do", this::buyChat);
        routes.put("/store/point/verifypurchase.do", this::notVerified);
        routes.put("/store/inAppPurchaseAds/purchase.do", this::notVerified);
        routes.put("/store/bannedUser/reactivationPurchase.do", this::notVerified);
    }

    /** How many of itemId userId has bought. */
    int bought(String userId, int itemId) {
        return purchases.getOrDefault(userId, Map.of()).getOrDefault(itemId, 0);
    }

    int pointsOf(String userId) {
        return points.getOrDefault(userId, 0);
    }

    /** Takes cost from userId's points; false, taking nothing, when they are fewer. */
    boolean spend(String userId, int cost) {
        synchronized (points) {
            int left = pointsOf(userId);
            if (left < cost) {
                return false;
            }
            points.put(userId, left - cost);
            return true;
        }
    }

    /** The items by group, as ItemStoreJsonHandler reads them: result.groups.items[].items[]. */
    private JsonObject list(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Map<Integer, JsonArray> byGroup = new LinkedHashMap<>();
        for (Item item : items.values()) {
            byGroup.computeIfAbsent(item.group, g -> new JsonArray()).add(itemJson(item, user));
        }
        JsonArray groupList = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : byGroup.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("categoryId", entry.getKey());
            group.addProperty("desc", groupTitles.getOrDefault(entry.getKey(), ""));
            group.add("items", entry.getValue());
            groupList.add(group);
        }
        JsonObject groups = new JsonObject();
        groups.add("items", groupList);
        JsonObject result = new JsonObject();
        result.add("groups", groups);
        return result(result);
    }

    private JsonObject pointStatus(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        JsonObject result = new JsonObject();
        result.addProperty("point", pointsOf(user));
        return result(result);
    }

    /** An item's detail and the user's standing with it (ItemBiddingInfo). */
    private JsonObject checkItem(Map<String, String> form) {
        return bidStatus(form, (int) StandInReplies.number(form, "itemId"));
    }

    private JsonObject bidStatus(Map<String, String> form, int itemId) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Item item = items.get(itemId);
        if (item == null) {
            return error("NOITEM", "The item is not sold.");
        }
        JsonObject result = new JsonObject();
        result.add("info", itemJson(item, user));
        // Offered (the boarding offer opens on it) while the user has not bought it and is no VIP member.
        Members.Member member = Members.of(server) == null ? null : Members.of(server).get(user);
        JsonObject offered = itemJson(item, user);
        offered.addProperty("isEnabled", bought(user, itemId) == 0 && (member == null || !member.vip));
        result.add("item", offered);
        result.addProperty("isPurchased", bought(user, itemId) > 0 ? 1 : 0);
        result.addProperty("isUse", bought(user, itemId) > 0 ? 1 : 0);
        // The balance the purchase at the item's price would leave, as the buy dialogs show it.
        result.addProperty("pointLeft", pointsOf(user) - item.price);
        result.addProperty("pointMinimum", item.price);
        result.addProperty("pointRefund", 0);
        List<Bid> itemBids = new ArrayList<>(bids.getOrDefault(itemId, List.of()));
        itemBids.sort((a, b) -> b.point != a.point ? Integer.compare(b.point, a.point) : Long.compare(a.time, b.time));
        JsonArray biddings = new JsonArray();
        int mine = 0;
        for (int i = 0; i < itemBids.size(); i++) {
            Bid bid = itemBids.get(i);
            JsonObject json = new JsonObject();
            json.addProperty("ranking", i + 1);
            json.addProperty("point", bid.point);
            json.addProperty("userId", number(bid.userId));
            json.addProperty("clubId", bid.clubId);
            json.addProperty("clubName", bid.clubName);
            json.addProperty("time", StandInReplies.date(bid.time));
            biddings.add(json);
            if (bid.userId.equals(user)) {
                mine++;
            }
        }
        // The today photo screen lists the bids as pages of nine ({page, items[{point, text}]}).
        result.add("biddings", itemId == TODAY_PHOTO ? todayPages(itemBids) : biddings);
        result.addProperty("biddingCount", itemBids.size());
        if (itemId == CLUB_TODAY && clubs != null) {
            // The club today screen reads biddingCount as the bids the user has left.
            result.addProperty("biddingCount", Math.max(0, CLUB_TODAY_BIDS - mine));
            result.addProperty("biddingClubCount", mine);
            JsonArray biddable = new JsonArray();
            for (ClubRoutes.Club club : clubs.ownedBy(user)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", club.id);
                json.addProperty("name", club.name);
                json.addProperty("userId", number(user));
                int count = 0;
                for (Bid bid : itemBids) {
                    count += bid.clubId == club.id ? 1 : 0;
                }
                json.addProperty("biddingCount", count);
                biddable.add(json);
            }
            result.add("biddableClubInfoList", biddable);
        }
        return result(result);
    }

    /** A user's number, as the bid models read it (an int): a numeric account id, else the member's serial. */
    private long number(String userId) {
        if (userId.matches("\\d{1,9}")) {
            return Long.parseLong(userId);
        }
        Members.Member member = Members.of(server) == null ? null : Members.of(server).get(userId);
        return member == null ? 0 : member.serial;
    }

    /** Ranked bids in pages of nine, as ItemTodayActivity shows them: each its point and bidder. */
    private static JsonArray todayPages(List<Bid> ranked) {
        JsonArray pages = new JsonArray();
        for (int i = 0; i < ranked.size(); i += 9) {
            JsonArray items = new JsonArray();
            for (Bid bid : ranked.subList(i, Math.min(i + 9, ranked.size()))) {
                JsonObject json = new JsonObject();
                json.addProperty("point", bid.point);
                json.addProperty("text", bid.userId);
                items.add(json);
            }
            JsonObject page = new JsonObject();
            page.addProperty("page", i / 9 + 1);
            page.add("items", items);
            pages.add(page);
        }
        return pages;
    }

    /**
     * Buys itemId with points. A today item takes the bid sent as "point" (at least its price; the
     * club today item for a club the user owns); any other item costs its price.
     */
    private JsonObject payment(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        int itemId = (int) StandInReplies.number(form, "itemId");
        Item item = items.get(itemId);
        if (item == null) {
            return error("NOITEM", "The item is not sold.");
        }
        boolean today = itemId == TODAY_PHOTO || itemId == CLUB_TODAY;
        int cost = item.price;
        ClubRoutes.Club club = null;
        if (today) {
            cost = (int) StandInReplies.number(form, "point");
            if (cost < item.price) {
                return error("BIDMINIMUM", "The bid must be at least " + item.price + " points.");
            }
            if (itemId == CLUB_TODAY) {
                club = clubs == null ? null : clubs.clubs.get(StandInReplies.number(form, "clubId"));
                if (club == null || !user.equals(club.owner)) {
                    return error("NOTOWNER", "Only the club's owner can bid for it.");
                }
                if (bought(user, CLUB_TODAY) >= CLUB_TODAY_BIDS) {
                    return error("BIDLIMIT", "No bids are left for today.");
                }
            }
        }
        synchronized (points) {
            int left = pointsOf(user);
            if (left < cost) {
                return notEnoughPoints(cost, left);
            }
            points.put(user, left - cost);
        }
        purchases.computeIfAbsent(user, u -> new ConcurrentHashMap<>()).merge(itemId, 1, Integer::sum);
        if (today) {
            bids.computeIfAbsent(itemId, i -> new CopyOnWriteArrayList<>())
                    .add(new Bid(user, cost, club == null ? 0 : club.id, club == null ? "" : club.name));
        }
        JsonObject result = new JsonObject();
        result.addProperty("itemId", String.valueOf(itemId));
        result.addProperty("pointUsed", cost);
        result.addProperty("pointRefund", 0);
        result.addProperty("pointLeft", pointsOf(user));
        return result(result);
    }

    /** One chat for the price of the one-chat item (BuyChatItemOneJsonHandler reads "purchased"). */
    private JsonObject buyChat(Map<String, String> form) {
        String user = server.sessionUser(form);
        if (user == null) {
            return noLogin();
        }
        Item item = items.get(CHAT_REFILL_ONE);
        ChatRoutes chats = ChatRoutes.of(server);
        int price = item != null ? item.price : chats.chatPrice; // sold at the chat price unless a test prices it
        synchronized (points) {
            int left = pointsOf(user);
            if (left < price) {
                return notEnoughPoints(price, left);
            }
            points.put(user, left - price);
        }
        purchases.computeIfAbsent(user, u -> new ConcurrentHashMap<>()).merge(CHAT_REFILL_ONE, 1, Integer::sum);
        chats.chatItems.merge(user, 1, Integer::sum);
        JsonObject result = new JsonObject();
        result.addProperty("purchased", true);
        result.addProperty("pointLeft", pointsOf(user));
        return result(result);
    }

    /** Billing is a stand-in that answers unpaid: no receipt is ever verified, nothing is granted. */
    private JsonObject notVerified(Map<String, String> form) {
        return error("PURCHASE", "The purchase could not be verified.");
    }

    private JsonObject itemJson(Item item, String user) {
        JsonObject json = new JsonObject();
        json.addProperty("itemId", String.valueOf(item.id));
        json.addProperty("name", item.name);
        json.addProperty("price", item.price);
        json.addProperty("isPurchase", bought(user, item.id) > 0 ? 1 : 0);
        json.addProperty("isUse", bought(user, item.id) > 0 ? 1 : 0);
        return json;
    }
}
