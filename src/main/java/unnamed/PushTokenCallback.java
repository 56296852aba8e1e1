package unnamed;

/**
 * Callback of the push token update: the server's answer needs no handling, and a failed update is
 * sent again with the next token refresh.
 */
public final class PushTokenCallback implements RequestCallback {
    @Override
    public final void onResponse(Object response) {
    }

    @Override
    public final void onException(int code, Exception exception) {
    }
}
