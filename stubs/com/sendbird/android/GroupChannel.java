// Stand-in for com.sendbird.android.GroupChannel (Sendbird chat SDK, not served): a chat room with
// its members, its last message and what this user has read, as the service reported them. A
// channel made here counts in SendBird's unread total.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class GroupChannel {
    public interface GroupChannelTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }

    private final String url;
    private final boolean distinct;
    private final String data;
    private final List<Member> members = new ArrayList<>();
    private final BaseMessage lastMessage;
    private final long myLastRead;
    private final int unreadMessageCount;
    /** When the channel was made here. */
    private final long createdAt = System.currentTimeMillis();

    public GroupChannel(String url, boolean distinct, String data, List<Member> members,
                        BaseMessage lastMessage, long myLastRead, int unreadMessageCount) {
        this.url = url;
        this.distinct = distinct;
        this.data = data;
        if (members != null) this.members.addAll(members);
        this.lastMessage = lastMessage;
        this.myLastRead = myLastRead;
        this.unreadMessageCount = unreadMessageCount;
        SendBird.CHANNELS.add(this);
    }

    public String getUrl() {
        return url;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public String getData() {
        return data;
    }

    public synchronized List<Member> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public synchronized BaseMessage getLastMessage() {
        return lastMessage;
    }

    public synchronized long getMyLastRead() {
        return myLastRead;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public synchronized int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
