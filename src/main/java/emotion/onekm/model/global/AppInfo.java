package emotion.onekm.model.global;

import unnamed.qz6;

/**
 * Only the lower fields carry annotations; the search and mute settings above have none.
 */
public class AppInfo {
    public int searchDistance;
    public int searchTime;
    public int searchIsTalkable;

    public int searchGender;
    public int searchAgeFrom;
    public int searchAgeTo;

    public boolean isPushPreview;
    /**
     * Coordinates are strings; parse them before any arithmetic.
     */
    public String searchPreferredLocationLat;
    public String searchPreferredLocationLng;
    public String searchVirtualLocationLat;
    public String searchVirtualLocationLng;
    public int searchDistanceMin;

    public boolean isMessageMuteRun;
    public boolean isMessageMute;

    @qz6("AndroidMarketUrl")
    public String updateUrl;
    @qz6("AndroidVersion")
    public String serverAppVersion;
    @qz6("serverMessage")
    public String serverMessage;
    @qz6("serverStatus")
    public int serverStatus;

    @qz6("denyWordVersion")
    public int denyWordVersion;
}
