/*
 * Gson target for one element of the event list's items array, read by EventListJsonHandler.
 */
package emotion.onekm.model.event;

import com.google.gson.annotations.SerializedName;

public class EventInfo {
    @SerializedName("adId")
    public int adId;
    @SerializedName("webviewUrl")
    public String webviewUrl;
    @SerializedName("type")
    public String type;
}
