// Stand-in for com.sendbird.android.BaseMessage (Sendbird chat SDK, not served): what every chat
// message carries.
package com.sendbird.android;

public abstract class BaseMessage {
    private final long messageId;
    private final String requestId;
    private final String channelUrl;
    private final String data;
    private final long createdAt;

    protected BaseMessage(long messageId, String requestId, String channelUrl, String data, long createdAt) {
        this.messageId = messageId;
        this.requestId = requestId;
        this.channelUrl = channelUrl;
        this.data = data;
        this.createdAt = createdAt;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getData() {
        return data;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
