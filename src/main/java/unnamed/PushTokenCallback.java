package unnamed;

/**
 * Callback of the updates whose answers need no handling: the push token (a failed update is sent
 * again with the next token refresh), the online state, the talk reject type and the promotion.
 */
public final class PushTokenCallback implements RequestCallback {
    @Override
    public final void onResponse(Object response) {
    }

    @Override
    public final void onException(int code, Exception exception) {
    }
}
