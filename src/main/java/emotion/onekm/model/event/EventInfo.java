package emotion.onekm.model.event;

import unnamed.qz6;

/**
 * Built once per element of the items array by EventListJsonHandler.parse through gson.fromJson.
 */
public class EventInfo {
    @qz6("adId")
    public int adId;
    @qz6("webviewUrl")
    public String webviewUrl;
    @qz6("type")
    public String type;
}
