package unnamed;

import android.util.Log;

/** Small shared helpers. */
public final class BitMixer {
    private BitMixer() {
    }

    /** Logs the three parts joined into one error message, with the empty tag WebRtcClient logs under. */
    public static void logJoined(String prefix, String text, String suffix) {
        Log.e("", prefix + text + suffix);
    }
}
