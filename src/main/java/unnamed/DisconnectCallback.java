package unnamed;

/**
 * The answer to FaceTalk's close report: nothing waits for it, so both outcomes are dropped.
 */
public final class DisconnectCallback implements RequestCallback {
    public final byte kind;

    public DisconnectCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onException(int status, Exception e) {
    }
}
