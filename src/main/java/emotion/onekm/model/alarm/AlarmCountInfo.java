/*
 * Gson fills unreadAlarmCount and the nested reviewTrigger with its int code and status; a key
 * missing from the reply leaves 0 or null.
 */
package emotion.onekm.model.alarm;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of /alarm/meta.do, mapped by the SerializedName keys.
 */
public class AlarmCountInfo {
    @SerializedName("reviewTrigger")
    public ReviewTrigger reviewTrigger;
    @SerializedName("unreadAlarmCount")
    public int unreadAlarmCount;

    public class ReviewTrigger {
        @SerializedName("code")
        public int code;
        @SerializedName("status")
        public int status;
    }
}
