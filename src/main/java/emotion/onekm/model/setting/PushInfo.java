/*
 * Gson model of the user's push settings, with each of the four flags kept as the string the
 * server sends; SettingApiManager both reads and posts them.
 */
package emotion.onekm.model.setting;

import com.google.gson.annotations.SerializedName;

public class PushInfo {

    @SerializedName("pushAdYn")
    public String pushAdYn;

    @SerializedName("pushAlarmYn")
    public String pushAlarmYn;

    @SerializedName("pushPreviewYn")
    public String pushPreviewYn;

    @SerializedName("eveningPushAdYn")
    public String eveningPushAdYn;
}
