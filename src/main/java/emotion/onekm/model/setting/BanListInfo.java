package emotion.onekm.model.setting;

import java.util.ArrayList;

import unnamed.JsonKey;

/**
 * Mapped shape of a ban list page; field names follow the JsonKey annotations.
 */
public class BanListInfo {
    /**
     * Non-static inner class, so creating one directly requires an enclosing BanListInfo.
     */
    public class BanInfo{
        @JsonKey("userPhoto")
        public String userImagePath;

        @JsonKey("userId")
        public String userId;

        @JsonKey("birthday")
        public String birthday;

        @JsonKey("gender")
        public int gender;

        @JsonKey("userName")
        public String userName;

        /**
         * Distance and time difference are held as strings exactly as received.
         */
        @JsonKey("distance")
        public String distanceStr;

        @JsonKey("timeDiff")
        public String timeStr;

        @JsonKey("age")
        public int age;

        @JsonKey("profileType")
        public String profileType;

    }

    public String userId;

    @JsonKey("untilId")
    private String untilId;

    @JsonKey("hasReadMore")
    private boolean hasReadMore;

    @JsonKey("list")
    ArrayList<BanInfo> itemList;
}
