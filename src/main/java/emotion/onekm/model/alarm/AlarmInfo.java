/*
 * Gson copies each key named in SerializedName onto these public fields. The ids and count are
 * ints, while code and message stay strings. Keys absent from the reply leave their fields at 0 or
 * null.
 */
package emotion.onekm.model.alarm;

import com.google.gson.annotations.SerializedName;

/**
 * One alarm entry mapped by SerializedName keys. confirm and registDate stay as unparsed strings.
 */
public class AlarmInfo {
    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("actorId")
    public int actorId;
    @SerializedName("targetId")
    public int targetId;
    @SerializedName("code")
    public String code;
    @SerializedName("actorName")
    public String actorName;
    @SerializedName("actorThumbUrl")
    public String actorThumbUrl;
    @SerializedName("confirm")
    public String confirm;
    @SerializedName("message")
    public String message;
    @SerializedName("registDate")
    public String registDate;
    @SerializedName("count")
    public int count;
}
