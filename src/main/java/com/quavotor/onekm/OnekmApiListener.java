/*
 * Listener that reports either a typed success result, or a failure code and message.
 */
package com.quavotor.onekm;

public interface OnekmApiListener<T> {
    void onSuccess(T object);
    void onFailure(int code, String msg);
}
