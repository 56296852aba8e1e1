/*
 * Club push settings filled by Gson. Each alarm flag is a string that ClubAlarmJsonHandler treats
 * as on only when it is exactly "Y".
 */
package emotion.onekm.model.club;

import com.google.gson.annotations.SerializedName;

public class ClubAlarmInfo {
    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("clubId")
    public int clubId;
    @SerializedName("talkAlarm")
    public String talkAlarm;
    @SerializedName("commentAlarm")
    public String commentAlarm;
    @SerializedName("applyAlarm")
    public String applyAlarm;
}
