package emotion.onekm.model.event;

import unnamed.qz6;

/**
 * Dates and URLs are kept as raw strings; callers parse or check them before use.
 */
public class AlarmEventInfo {
    @qz6("adId")
    public int adId;
    @qz6("title")
    public String title;
    @qz6("thumbnailUrl")
    public String thumbnailUrl;
    @qz6("startDate")
    public String startDate;
    @qz6("endDate")
    public String endDate;
    @qz6("webviewUrl")
    public String webviewUrl;
}
