/*
 * Holds app-wide settings. Local search filters and mute flags are plain fields, and
 * server-supplied values are mapped through @SerializedName.
 */
package emotion.onekm.model.global;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    public int searchDistance;
    public int searchTime;
    public int searchIsTalkable;

    public int searchGender;
    public int searchAgeFrom;
    public int searchAgeTo;

    public boolean isPushPreview;
    /**
     * Coordinates are kept as strings, not doubles, so they must be parsed before use in any
     * calculation.
     */
    public String searchPreferredLocationLat;
    public String searchPreferredLocationLng;
    public String searchVirtualLocationLat;
    public String searchVirtualLocationLng;
    public int searchDistanceMin;

    public boolean isMessageMuteRun;
    public boolean isMessageMute;

    /**
     * Here the JSON keys differ from the field names: AndroidMarketUrl fills updateUrl and
     * AndroidVersion fills serverAppVersion.
     */
    @SerializedName("AndroidMarketUrl")
    public String updateUrl;
    @SerializedName("AndroidVersion")
    public String serverAppVersion;
    @SerializedName("serverMessage")
    public String serverMessage;
    @SerializedName("serverStatus")
    public int serverStatus;

    @SerializedName("denyWordVersion")
    public int denyWordVersion;
}
