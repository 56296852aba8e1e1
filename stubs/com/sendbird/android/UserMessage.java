// Stand-in for com.sendbird.android.UserMessage (Sendbird chat SDK, not served): a text message
// sent by a user.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;
    private final User sender;

    public UserMessage(long messageId, String requestId, String channelUrl, String message, String data,
                       User sender, long createdAt) {
        super(messageId, requestId, channelUrl, data, createdAt);
        this.message = message;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public User getSender() {
        return sender;
    }
}
