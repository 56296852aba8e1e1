/*
 * Holds one event or ad entry read by Gson, each field filled from the JSON key of the same name,
 * with the start and end dates kept as raw strings.
 */
package emotion.onekm.model.event;

import com.google.gson.annotations.SerializedName;

public class AlarmEventInfo {
    @SerializedName("adId")
    public int adId;
    @SerializedName("title")
    public String title;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    @SerializedName("startDate")
    public String startDate;
    @SerializedName("endDate")
    public String endDate;
    @SerializedName("webviewUrl")
    public String webviewUrl;
}
