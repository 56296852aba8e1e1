// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the push service needs
// Firebase's app and Play services' push transport, which don't run here. The service is not rebuilt: it is a plain Android service whose two
// callbacks, a new push token and a pushed message, the app's subclass takes; nothing here ever
// receives a push, so only a test calls them. a and b are the members the library copies name;
// they do nothing.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static void a(android.content.Intent p0) {
    }
    public void b(Object p0) {
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
