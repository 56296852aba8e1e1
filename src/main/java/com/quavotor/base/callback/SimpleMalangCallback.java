/*
 * No-op MalangCallback implementation in which both methods ignore their arguments.
 */
package com.quavotor.base.callback;

public class SimpleMalangCallback<T> implements MalangCallback<T> {
    @Override
    public void onResponse(T object) {

    }

    @Override
    public void onException(int statusCode, Exception e) {

    }
}
