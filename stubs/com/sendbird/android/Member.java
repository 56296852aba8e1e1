// Stand-in for com.sendbird.android.Member (Sendbird chat SDK, not served): a user in a channel.
package com.sendbird.android;

public class Member extends User {
    public Member(String userId, String nickname, String profileUrl) {
        super(userId, nickname, profileUrl);
    }
}
