/*
 * Holds one chat room's state, parsed from a RequestParams server object, and forwards room
 * operations to the static VelmeRen API. Every operation first checks roomId. When it is empty,
 * the operation reports failure code 500 through CallbackHelper instead of calling the server, or
 * returns silently if there is no callback. refresh and markAsRead write the returned room's
 * values back into this same instance through the static setters, so callers holding this object
 * see the update.
 */
package com.velmeren.chat;

import android.text.TextUtils;

import com.velmeren.VelmeRen;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatMessageData;
import unnamed.CallbackHelper;
import unnamed.RequestParams;
import unnamed.ChatListener2;

public class ChatRoom {

    /**
     * Starts as an empty object. setData turns a null argument into a new empty one.
     */
    private RequestParams data = new RequestParams();
    private List<String> attendees = new ArrayList<>(); // 참여자 키값만 가지고 있음

    private String roomId;
    private String ownerId;
    private long created;
    private VelmeRenMessage lastMessage;
    private int unreadCount;
    private long lastRead;

    private Gson gson = new Gson();

    /**
     * Each field is read only when its key is present; otherwise it stays 0 or null. Example: an
     * object holding only roomId "r1" and unreadCount 3 yields created 0, ownerId null,
     * lastMessage null and lastRead 0. A null argument leaves every field at its default, with
     * empty data and an empty attendee list.
     */
    public ChatRoom(RequestParams obj) {
        if (obj != null) {
            created = obj.members.containsKey("created") ? obj.get("created").getAsLong() : 0L;
            roomId = obj.members.containsKey("roomId") ? obj.get("roomId").getAsString() : null;
            ownerId = obj.members.containsKey("ownerId") ? obj.get("ownerId").getAsString() : null;
            unreadCount = obj.members.containsKey("unreadCount") ? obj.get("unreadCount").getAsInt() : 0;
            VelmeRenMessage velmeRenMessage = null;
            // Any exception while building the last message is swallowed, leaving lastMessage null
            // instead of failing the whole room.
            try {
                velmeRenMessage = obj.members.containsKey("lastMessage") ? new VelmeRenMessage(obj.get("lastMessage").getAsObject()) : null;
            } catch (Exception e) {}
            lastMessage = velmeRenMessage;
            lastRead = obj.members.containsKey("lastRead") ? obj.get("lastRead").getAsLong() : 0;

            // only an object value replaces the default data
            if (obj.members.containsKey("data")) {
                ChatMessageData o = obj.get("data");
                if (o instanceof RequestParams) {
                    this.data = obj.members.containsKey("data") ? obj.get("data").getAsObject() : null;
                }
            }

            if (obj.members.containsKey("attendees")) {
                // Attendee ids are appended to the list created by the field initializer, which
                // runs before this constructor body.
                ArrayList<ChatMessageData> values = obj.getArray("attendees").elements;
                for (ChatMessageData ele : values) {
                    String attendee = ele.getAsString();
                    getAttendees().add(attendee);
                }
            }
        }
    }

    /**
     * These static setters let the anonymous callbacks in refresh and markAsRead write the private
     * fields of the outer instance. setAttendees stores the given list itself, not a copy.
     */
    public static void setAttendees(ChatRoom chatRoom, List list){
        chatRoom.attendees = list;
    }

    public static void setCreated(ChatRoom chatRoom, long j){
        chatRoom.created = j;
    }

    public static void setData2(ChatRoom chatRoom, RequestParams requestParams){
        chatRoom.data = requestParams;
    }

    public static void setLastMessage(ChatRoom chatRoom, VelmeRenMessage velmeRenMessage){
        chatRoom.lastMessage = velmeRenMessage;
    }

    public static void setLastRead(ChatRoom chatRoom, long j){
        chatRoom.lastRead = j;
    }

    public static void setOwnerId2(ChatRoom chatRoom, String str){
        chatRoom.ownerId = str;
    }

    public static void setRoomId2(ChatRoom chatRoom, String str){
        chatRoom.roomId = str;
    }

    public static void setUnreadCount(ChatRoom chatRoom, int i){
        chatRoom.unreadCount = i;
    }

    public List<String> getAttendees() {
        return this.attendees;
    }

    public long getCreatedAt() {
        return this.created;
    }

    public RequestParams getData() {
        return this.data;
    }

    public VelmeRenMessage getLastMessage() {
        return this.lastMessage;
    }

    public long getMyLastRead() {
        return this.lastRead;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public int getUnreadMessageCount() {
        return this.unreadCount;
    }

    /**
     * hide passes the whole room object to the server call, while leave passes only its id.
     */
    public void hide(ChatListener2 resultCallback4) {
        if (TextUtils.isEmpty(this.roomId)) {
            if (resultCallback4 != null) {
                CallbackHelper.notifyFailure("ChatRoomId is Null", resultCallback4, 500);
                return;
            }
            return;
        }
        VelmeRen.hideChatRoom(this, resultCallback4);
    }

    public void leave(ChatListener2 resultCallback4) {
        if (TextUtils.isEmpty(this.roomId)) {
            if (resultCallback4 != null) {
                CallbackHelper.notifyFailure("ChatRoomId is Null", resultCallback4, 500);
            }
            return;
        }
        VelmeRen.leaveChatRoom(this.roomId, resultCallback4);
    }

    /**
     * Calls markAsRead with no callback, so neither success nor failure is observed.
     */
    public void markAsRead() {
        markAsRead(null);
    }

    /**
     * On success every field, including the attendee list reference, is overwritten with the
     * returned room's values. The caller's callback then receives null rather than the room.
     */
    public void refresh(final ChatListener2 resultCallback4) {
        if (TextUtils.isEmpty(this.roomId)) {
            if (resultCallback4 != null) {
                CallbackHelper.notifyFailure("ChatRoomId is Null", resultCallback4, 500);
                return;
            }
            return;
        }
        VelmeRen.refreshChatRoom(this.roomId, new ChatListener2<ChatRoom>() {

            public void onSuccess(ChatRoom data) {
                ChatRoom.setCreated(ChatRoom.this, data.getCreatedAt());
                ChatRoom.setRoomId2(ChatRoom.this, data.getRoomId());
                ChatRoom.setOwnerId2(ChatRoom.this, data.getOwnerId());
                ChatRoom.setUnreadCount(ChatRoom.this, data.getUnreadMessageCount());
                ChatRoom.setLastMessage(ChatRoom.this, data.getLastMessage());
                ChatRoom.setData2(ChatRoom.this, data.getData());
                ChatRoom.setAttendees(ChatRoom.this, data.getAttendees());
                ChatRoom.setLastRead(ChatRoom.this, data.getMyLastRead());
                if (resultCallback4 != null) {
                    resultCallback4.onSuccess(null);
                }
            }

            public void onFailure(int code, Exception e) {
                if (resultCallback4 != null) {
                    resultCallback4.onFailure(code, e);
                }
            }
        });
    }

    public void setCreatedAt(long j) {
        this.created = j;
    }

    /**
     * A null argument is replaced with a new empty object, so data stays non-null through this
     * setter.
     */
    public void setData(RequestParams requestParams) {
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        this.data = requestParams;
    }

    public void setOwnerId(String str) {
        this.ownerId = str;
    }

    public void setRoomId(String str) {
        this.roomId = str;
    }

    /**
     * Requests messages from timestamp j with order "asc" and a false flag.
     * getPreviousMessagesByTimestamp makes the same call with "desc" and true.
     */
    public void getNextMessagesByTimestamp(long j, ChatListener2 callback) {
        if (TextUtils.isEmpty(this.roomId)) {
            if (callback != null) {
                CallbackHelper.notifyFailure("ChatRoomId is Null", callback, 500);
                return;
            }
            return;
        }
        VelmeRen.retrieveUserMessage(this.roomId, j, "asc", false, callback);
    }

    public void getPreviousMessagesByTimestamp(long j, ChatListener2 callback) {
        if (TextUtils.isEmpty(this.roomId)) {
            if (callback != null) {
                CallbackHelper.notifyFailure("ChatRoomId is Null", callback, 500);
                return;
            }
            return;
        }
        VelmeRen.retrieveUserMessage(this.roomId, j, "desc", true, callback);
    }

    /**
     * Unlike the other operations, an empty roomId here returns without calling the callback at
     * all. On success only the unread count and last-read time are copied back, and the callback
     * then receives null.
     */
    public void markAsRead(final ChatListener2<Void> resultCallback4) {
        if (TextUtils.isEmpty(this.roomId)) {
            return;
        }
        VelmeRen.markAsReadChatRoom(this, new ChatListener2<ChatRoom>() {

            public void onSuccess(ChatRoom chatRoom) {
                ChatRoom.setUnreadCount(ChatRoom.this, chatRoom.getUnreadMessageCount());
                ChatRoom.setLastRead(ChatRoom.this, chatRoom.getMyLastRead());
                if (resultCallback4 != null) {
                    resultCallback4.onSuccess(null);
                }
            }

            public void onFailure(int code, Exception e) {
                if (resultCallback4 != null) {
                    resultCallback4.onFailure(code, e);
                }
            }
        });
    }

    /**
     * Passes this whole room, not just its id, to VelmeRen.sendUserMessage.
     */
    public void sendUserMessage(VelmeRenMessage message, ChatListener2 callback) {
        if (TextUtils.isEmpty(this.roomId)) {
            if (callback != null) {
                CallbackHelper.notifyFailure("ChatRoomId is Null", callback, 500);
                return;
            }
            return;
        }
        VelmeRen.sendUserMessage(this, message, callback);
    }
}
