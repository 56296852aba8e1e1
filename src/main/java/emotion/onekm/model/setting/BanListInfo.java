/*
 * Gson-mapped model of one ban list page: each entry is a banned user's profile summary, and the
 * page also carries a paging cursor and a flag for whether more pages exist.
 */
package emotion.onekm.model.setting;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Mapped shape of a ban list page; field names follow the SerializedName annotations.
 */
public class BanListInfo {
    public class BanInfo{
        @SerializedName("userPhoto")
        public String userImagePath;

        @SerializedName("userId")
        public String userId;

        @SerializedName("birthday")
        public String birthday;

        @SerializedName("gender")
        public int gender;

        @SerializedName("userName")
        public String userName;

        /**
         * Distance and time difference are kept as the strings the server sends rather than as
         * numbers.
         */
        @SerializedName("distance")
        public String distanceStr;

        @SerializedName("timeDiff")
        public String timeStr;

        @SerializedName("age")
        public int age;

        @SerializedName("profileType")
        public String profileType;

    }

    /**
     * This field has no SerializedName, so Gson maps it by its own field name.
     */
    public String userId;

    @SerializedName("untilId")
    private String untilId;

    @SerializedName("hasReadMore")
    private boolean hasReadMore;

    @SerializedName("list")
    ArrayList<BanInfo> itemList;
}
