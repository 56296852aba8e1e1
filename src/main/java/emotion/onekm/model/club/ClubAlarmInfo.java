package emotion.onekm.model.club;

import unnamed.JsonName;

/**
 * Club push settings. ClubAlarmJsonHandler treats only "Y" as on in the alarm fields.
 */
public class ClubAlarmInfo {
    @JsonName("id")
    public int id;
    @JsonName("userId")
    public int userId;
    @JsonName("clubId")
    public int clubId;
    @JsonName("talkAlarm")
    public String talkAlarm;
    @JsonName("commentAlarm")
    public String commentAlarm;
    @JsonName("applyAlarm")
    public String applyAlarm;
}
