// Stand-in for com.amazonaws.mobile.client.UserStateDetails (AWS Mobile Client, not served).
package com.amazonaws.mobile.client;

public class UserStateDetails {
    public enum UserState { GUEST, SIGNED_OUT, SIGNED_IN }

    private final UserState userState;

    public UserStateDetails(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }
}
