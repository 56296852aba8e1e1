// Stand-in for com.sendbird.android.User (Sendbird chat SDK, not served): a chat user.
package com.sendbird.android;

public class User {
    private final String userId;
    private final String nickname;
    private final String profileUrl;

    public User(String userId, String nickname, String profileUrl) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}
