/*
 * Holds one club member as bound by Gson from the member list response, with no logic of its own.
 * gender and onoff are plain ints, userId is a long, and the date and distance fields stay
 * strings. A missing key leaves 0, false or null.
 */
package emotion.onekm.model.club;

import com.google.gson.annotations.SerializedName;

public class ClubMemberInfo {
    @SerializedName("age")
    public int age;

    @SerializedName("applyAnswer")
    public String applyAnswer;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("chatConnectDate")
    public String chatConnectDate;

    @SerializedName("customTimeDiff")
    public String customTimeDiff;

    @SerializedName("gender")
    public int gender;

    @SerializedName("isVipUser")
    public boolean isVipUser;

    @SerializedName("lastDate")
    public String lastDate;

    @SerializedName("memberType")
    public String memberType;

    @SerializedName("name")
    public String name;

    @SerializedName("onoff")
    public int onoff;

    @SerializedName("opentalkId")
    public String opentalkId;

    @SerializedName("smallImagePath")
    public String smallImagePath;

    @SerializedName("userDistance")
    public String userDistance;

    @SerializedName("userId")
    public long userId;
}
