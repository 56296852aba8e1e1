package com.tnkfactory.ad.pub;

/**
 * Receives a result that ResultHandler delivers on the main thread: a value, or the error.
 */
public interface ResultListener {
    void onResult(Object result);

    void onError(Throwable error);
}
