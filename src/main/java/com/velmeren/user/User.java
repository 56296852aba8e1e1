package com.velmeren.user;

/**
 * The logged-in chat user, or a room participant. Only the id is known: VelmeRen.loginWithAuthToken
 * sets it from the server's "user" object.
 */
public class User {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
