/*
 * Gson-mapped model of one page of user search results. Each Search entry carries the same profile
 * summary as a ban entry, plus the last login date. canLoadMore is an int rather than a boolean,
 * and the search handler passes it on in that form.
 */
package emotion.onekm.model.setting;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SearchListInfo {
    public class Search{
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

        @SerializedName("distance")
        public String distanceStr;

        @SerializedName("timeDiff")
        public String timeStr;

        @SerializedName("age")
        public int age;

        @SerializedName("profileType")
        public String profileType;

        @SerializedName("lastLoginDate")
        public String lastLoginDate;

    }

    @SerializedName("canLoadMore")
    int canLoadMore;

    @SerializedName("moreCount")
    int moreCount;

    @SerializedName("total")
    int total;

    @SerializedName("items")
    ArrayList<Search> searchList;
}
