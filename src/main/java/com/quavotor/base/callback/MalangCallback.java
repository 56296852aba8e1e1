/*
 * Callback that receives either a typed result, or a status code plus an exception.
 */
package com.quavotor.base.callback;

public interface MalangCallback<T> {
    void onResponse(T object);

    void onException(int statusCode, Exception e);
}
