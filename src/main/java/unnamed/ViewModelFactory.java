package unnamed;

/**
 * A screen and the kind of work done for it, handed to the helpers that act for that screen: the
 * splash's connection error dialog (kind 7, DispatchRunnable), the buy item screen (2), the GIF
 * search (5, CallbackAdapter3), and the face talk signaling requests (3), whose answers the
 * screen does not read.
 */
public final class ViewModelFactory implements ApiCallback {
    public final Object activity;
    public final byte kind;

    public ViewModelFactory(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
