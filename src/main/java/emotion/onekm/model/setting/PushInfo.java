package emotion.onekm.model.setting;

import unnamed.JsonKey;

/**
 * Push settings held as strings, each from its same-named JSON key.
 */
public class PushInfo {

    @JsonKey("pushAdYn")
    public String pushAdYn;

    @JsonKey("pushAlarmYn")
    public String pushAlarmYn;

    @JsonKey("pushPreviewYn")
    public String pushPreviewYn;

    @JsonKey("eveningPushAdYn")
    public String eveningPushAdYn;
}
