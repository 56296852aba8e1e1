// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (a performance-monitoring
// service, not rebuilt): returns the connection as it is and measures nothing.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
