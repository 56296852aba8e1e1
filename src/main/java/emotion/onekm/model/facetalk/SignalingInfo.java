package emotion.onekm.model.facetalk;

import unnamed.qz6;

/**
 * Room and partner are filled from the result object; initiator is set afterwards by
 * SignalingJsonHandler.
 */
public class SignalingInfo {

    /**
     * Values compared against room.status; only STATUS_MATCHED marks this side as initiator.
     */
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_MATCHED = 1;
    public static final int STATUS_CLOSED = 2;

    public boolean initiator;
    @qz6("room")
    public Room room;
    @qz6("partner")
    public Partner partner;

    /**
     * Non-static inner class: building one in code needs an enclosing instance, as in info.new
     * Room().
     */
    public class Room {
        @qz6("category")
        public int category;
        @qz6("channel")
        public String channel;
        @qz6("creator")
        public int creator;
        @qz6("joiner")
        public int joiner;
        @qz6("joinerRefund")
        public boolean joinerRefund;
        @qz6("joinerItem")
        public int joinerItem;
        @qz6("status")
        public int status;
        @qz6("created")
        public String created;
        @qz6("updated")
        public String updated;
    }

    public class Partner {
        @qz6("userId")
        public String userId;
        @qz6("profileImage")
        public String profileImage;
        @qz6("gender")
        public int gender;
        @qz6("name")
        public String name;
        @qz6("distance")
        public String distance;
    }
}
