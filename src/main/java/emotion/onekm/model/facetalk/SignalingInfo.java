/*
 * Gson target for a face-talk signaling response, holding the room and the matched partner. The
 * initiator flag has no JSON key; SignalingJsonHandler sets it after parsing by comparing
 * room.status with STATUS_MATCHED.
 */
package emotion.onekm.model.facetalk;

import com.google.gson.annotations.SerializedName;

public class SignalingInfo {

    /**
     * Codes for Room.status as it arrives in the JSON.
     */
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_MATCHED = 1;
    public static final int STATUS_CLOSED = 2;

    public boolean initiator;
    @SerializedName("room")
    public Room room;
    @SerializedName("partner")
    public Partner partner;

    /**
     * Room ids and flags arrive as numbers and booleans, while created and updated stay as
     * unparsed strings.
     */
    public class Room {
        @SerializedName("category")
        public int category;
        @SerializedName("channel")
        public String channel;
        @SerializedName("creator")
        public int creator;
        @SerializedName("joiner")
        public int joiner;
        @SerializedName("joinerRefund")
        public boolean joinerRefund;
        @SerializedName("joinerItem")
        public int joinerItem;
        @SerializedName("status")
        public int status;
        @SerializedName("created")
        public String created;
        @SerializedName("updated")
        public String updated;
    }

    /**
     * The partner's distance is kept as a string, not a number, so it must be parsed before any
     * arithmetic.
     */
    public class Partner {
        @SerializedName("userId")
        public String userId;
        @SerializedName("profileImage")
        public String profileImage;
        @SerializedName("gender")
        public int gender;
        @SerializedName("name")
        public String name;
        @SerializedName("distance")
        public String distance;
    }
}
