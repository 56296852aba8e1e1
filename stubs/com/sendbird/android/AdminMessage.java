// Stand-in for com.sendbird.android.AdminMessage (Sendbird chat SDK, not served): a notice from
// the service, with no sender.
package com.sendbird.android;

public class AdminMessage extends BaseMessage {
    private final String message;

    public AdminMessage(long messageId, String channelUrl, String message, String data, long createdAt) {
        super(messageId, null, channelUrl, data, createdAt);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
