package emotion.onekm.model.alarm;

import unnamed.JsonName;

/**
 * Reply of /alarm/meta.do, mapped by the JsonName keys.
 */
public class AlarmCountInfo {
    @JsonName("reviewTrigger")
    public ReviewTrigger reviewTrigger;
    @JsonName("unreadAlarmCount")
    public int unreadAlarmCount;

    /**
     * Nested reviewTrigger object with integer code and status.
     */
    public class ReviewTrigger {
        @JsonName("code")
        public int code;
        @JsonName("status")
        public int status;
    }
}
