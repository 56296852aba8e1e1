/*
 * Receives an asynchronous request's result, or its failure code and exception.
 */
package com.velmeren.http.callback;

public interface OkHttpCallback<T> {
    void onResponse(T result);
    void onException(int code, Exception e);
}
