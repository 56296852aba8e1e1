package unnamed;

import android.content.Context;

import org.webrtc.ThreadUtils;

/**
 * The call audio's proximity helper: it keeps the thread the audio manager was built on, which
 * the device changes check, and the callback for a changed proximity state.
 */
public final class AudioSessionHelper {
    public final ThreadUtils.ThreadChecker threadChecker = new ThreadUtils.ThreadChecker();
    public final Context context;
    public final Runnable onStateChanged;

    public AudioSessionHelper(Context context, Runnable onStateChanged) {
        this.context = context;
        this.onStateChanged = onStateChanged;
    }
}
