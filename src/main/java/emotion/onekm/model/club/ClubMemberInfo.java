package emotion.onekm.model.club;

import unnamed.JsonField;

/**
 * Club member row; each field reads the JSON key of the same name.
 */
public class ClubMemberInfo {
    @JsonField("age")
    public int age;

    @JsonField("applyAnswer")
    public String applyAnswer;

    @JsonField("birthday")
    public String birthday;

    @JsonField("chatConnectDate")
    public String chatConnectDate;

    @JsonField("customTimeDiff")
    public String customTimeDiff;

    @JsonField("gender")
    public int gender;

    @JsonField("isVipUser")
    public boolean isVipUser;

    @JsonField("lastDate")
    public String lastDate;

    @JsonField("memberType")
    public String memberType;

    @JsonField("name")
    public String name;

    @JsonField("onoff")
    public int onoff;

    @JsonField("opentalkId")
    public String opentalkId;

    @JsonField("smallImagePath")
    public String smallImagePath;

    @JsonField("userDistance")
    public String userDistance;

    /**
     * userId is a long here, while ClubInfo keeps its userId as a String.
     */
    @JsonField("userId")
    public long userId;
}
