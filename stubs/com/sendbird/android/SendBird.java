// Stand-in for com.sendbird.android.SendBird (the Sendbird chat SDK, not served by the registry):
// a small in-process replacement. connect() makes the given user the current one; there is no
// remote server, so the channels this client knows are the ones added to it, and their unread
// counts make the total.
package com.sendbird.android;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SendBird {
    private static String appId;
    private static User currentUser;
    static final List<GroupChannel> CHANNELS = new CopyOnWriteArrayList<>();

    private SendBird() {
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public static synchronized boolean init(String applicationId, Context context) {
        appId = applicationId;
        return true;
    }

    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        User user;
        synchronized (SendBird.class) {
            if (appId == null) {
                if (handler != null) handler.onConnected(null, new SendBirdException("SendBird instance hasn't been initialized.", 800100));
                return;
            }
            user = new User(userId, null, null);
            currentUser = user;
        }
        if (handler != null) handler.onConnected(user, null);
    }

    public static synchronized User getCurrentUser() {
        return currentUser;
    }

    public static void getTotalUnreadMessageCount(GroupChannel.GroupChannelTotalUnreadMessageCountHandler handler) {
        int total = 0;
        for (GroupChannel channel : CHANNELS) {
            total += channel.getUnreadMessageCount();
        }
        if (handler != null) handler.onResult(total, null);
    }
}
