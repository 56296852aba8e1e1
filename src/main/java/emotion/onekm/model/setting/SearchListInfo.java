package emotion.onekm.model.setting;

import java.util.ArrayList;

import unnamed.JsonKey;

/**
 * Mapped shape of one page of user search results.
 */
public class SearchListInfo {
    /**
     * Same fields as a ban entry plus lastLoginDate; also a non-static inner class.
     */
    public class Search{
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

        @JsonKey("distance")
        public String distanceStr;

        @JsonKey("timeDiff")
        public String timeStr;

        @JsonKey("age")
        public int age;

        @JsonKey("profileType")
        public String profileType;

        @JsonKey("lastLoginDate")
        public String lastLoginDate;

    }

    /**
     * Held as an int, not a boolean, and passed on that way.
     */
    @JsonKey("canLoadMore")
    int canLoadMore;

    @JsonKey("moreCount")
    int moreCount;

    @JsonKey("total")
    int total;

    @JsonKey("items")
    ArrayList<Search> searchList;
}
