// Stand-in for com.amazonaws.mobile.client.AWSMobileClient (AWS Mobile Client, not served by the
// registry; a sign-in service is not rebuilt): it signs nobody in and only gives guest access, which
// is all the chat transport (AWSIotMqttManager's stand-in) needs. a() and b() are the members the
// code calls by their obfuscated names: both hand the current state to a callback.
package com.amazonaws.mobile.client;

import android.content.Context;

import com.amazonaws.mobile.client.internal.InternalCallback;

public final class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private volatile Context context;

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        this.context = context.getApplicationContext();
        b(this, callback);
    }

    public UserStateDetails currentUserState() {
        return new UserStateDetails(UserStateDetails.UserState.GUEST);
    }

    public static void a(AWSMobileClient client, InternalCallback<UserStateDetails> callback) {
        callback.onResult(client.currentUserState());
    }

    public static void b(AWSMobileClient client, Callback<UserStateDetails> callback) {
        if (callback != null) callback.onResult(client.currentUserState());
    }
}
