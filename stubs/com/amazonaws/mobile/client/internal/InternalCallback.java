// Stand-in for com.amazonaws.mobile.client.internal.InternalCallback (AWS Mobile Client, not served):
// a Callback the client uses internally.
package com.amazonaws.mobile.client.internal;

import com.amazonaws.mobile.client.Callback;

public class InternalCallback<R> implements Callback<R> {
    private final Callback<R> userCallback;

    public InternalCallback(Callback<R> userCallback) {
        this.userCallback = userCallback;
    }

    @Override
    public void onResult(R result) {
        if (userCallback != null) userCallback.onResult(result);
    }

    @Override
    public void onError(Exception e) {
        if (userCallback != null) userCallback.onError(e);
    }
}
