/*
 * Represents one chat message, built either from a server object, where missing keys fall back to
 * defaults, or locally from a request id, sender id, text and data. Fields are public and are also
 * exposed through getters. getSenderId, getSenderName and getSenderImageUrl return userId,
 * userName and profileImageUrl.
 */
package com.velmeren.chat;

import unnamed.ChatMessageData;
import unnamed.RequestParams;

public class VelmeRenMessage {

    public static final String TYPE_ADMIN_MESSAGE = "admin";
    public static final String TYPE_USER_MESSAGE = "user";

    public long created;
    public String userId;
    public String userName;
    public String profileImageUrl;
    public String message;
    public String messageId;
    public String roomId;
    public String type;
    public RequestParams data;
    public boolean isRemoved;

    public String requestId;

    public VelmeRenMessage(RequestParams result) {
        // These defaults are set before the null check, so a message built from null still has
        // type "user" and an empty data object. Every other field stays 0, null or false.
        this.type = TYPE_USER_MESSAGE;
        this.data = new RequestParams();

        if (result != null) {
            // A missing created key falls back to the current time, whereas ChatRoom uses 0.
            this.created = result.members.containsKey("created") ? result.get("created").getAsLong() : System.currentTimeMillis();
            this.userId = result.members.containsKey("userId") ? result.get("userId").getAsString() : null;
            this.userName = result.members.containsKey("userName") ? result.get("userName").getAsString() : null;
            this.profileImageUrl = result.members.containsKey("profileImageUrl") ? result.get("profileImageUrl").getAsString() : null;
            this.message = result.members.containsKey("message") ? result.get("message").getAsString() : null;
            this.messageId = result.members.containsKey("messageId") ? result.get("messageId").getAsString() : null;
            this.roomId = result.members.containsKey("roomId") ? result.get("roomId").getAsString() : null;
            this.type = result.members.containsKey("type") ? result.get("type").getAsString() : TYPE_USER_MESSAGE;
            this.isRemoved = result.members.containsKey("isRemoved") ? result.get("isRemoved").getAsBoolean() : false;

            // only an object value replaces the default data
            if (result.members.containsKey("data")) {
                ChatMessageData o = result.get("data");
                if (o instanceof RequestParams) {
                    this.data = result.members.containsKey("data") ? result.get("data").getAsObject() : null;
                }
            }

            // The parsing constructor always leaves requestId null; only the other constructor
            // takes one.
            this.requestId = null;
        }
    }

    public long getCreatedAt() {
        return this.created;
    }

    public RequestParams getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getSenderId() {
        return this.userId;
    }

    public String getSenderImageUrl() {
        return this.profileImageUrl;
    }

    public String getSenderName() {
        return this.userName;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Builds an outgoing message stamped with the current time. The data argument replaces the
     * empty default as given, so passing null leaves data null.
     */
    public VelmeRenMessage(String requestId, String userId, String message, RequestParams data) {
        this.type = TYPE_USER_MESSAGE;
        this.data = new RequestParams();
        this.created = System.currentTimeMillis();
        this.userId = userId;
        this.message = message;
        this.data = data;
        this.requestId = requestId;
    }
}
