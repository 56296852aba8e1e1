package emotion.onekm.model.alarm;

import unnamed.JsonName;

/**
 * One alarm entry mapped by JsonName keys. confirm and registDate stay as unparsed strings.
 */
public class AlarmInfo {
    @JsonName("id")
    public int id;
    @JsonName("userId")
    public int userId;
    @JsonName("actorId")
    public int actorId;
    @JsonName("targetId")
    public int targetId;
    @JsonName("code")
    public String code;
    @JsonName("actorName")
    public String actorName;
    @JsonName("actorThumbUrl")
    public String actorThumbUrl;
    @JsonName("confirm")
    public String confirm;
    @JsonName("message")
    public String message;
    @JsonName("registDate")
    public String registDate;
    @JsonName("count")
    public int count;
}
