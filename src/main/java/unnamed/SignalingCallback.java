package unnamed;

/**
 * Answer of a face talk signaling request (/facetalk/signaling.do): the answer text or the failure
 * goes to the listener as it came.
 */
public final class SignalingCallback implements RequestCallback {
    public final ApiCallback listener;
    public final byte kind;

    public SignalingCallback(ApiCallback listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void onException(int code, Exception exception) {
        if (listener != null) {
            listener.onException(code, exception);
        }
    }
}
