// Stand-in for com.amazonaws.mobile.client.Callback (AWS Mobile Client, not served by the registry).
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
