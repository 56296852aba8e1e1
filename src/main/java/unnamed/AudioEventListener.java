/*
 * Maps each audio focus change code to the name of its AudioManager constant and writes it to the
 * debug log under the tag "AppRTCAudioManager"; no other state changes.
 */
package unnamed;

import android.media.AudioManager;
import android.util.Log;

/**
 * Follows the audio focus the call asked for on the voice-call stream; changes are only logged.
 */
public final class AudioEventListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        String change;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                change = "AUDIOFOCUS_GAIN";
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                change = "AUDIOFOCUS_GAIN_TRANSIENT";
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                change = "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                change = "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                change = "AUDIOFOCUS_LOSS";
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                change = "AUDIOFOCUS_LOSS_TRANSIENT";
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                change = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                break;
            // Any code other than the seven matched above is logged as AUDIOFOCUS_INVALID instead
            // of throwing, so an unexpected value still gives a log line.
            default:
                change = "AUDIOFOCUS_INVALID";
                break;
        }
        // Example: AUDIOFOCUS_LOSS_TRANSIENT logs "onAudioFocusChange: AUDIOFOCUS_LOSS_TRANSIENT".
        Log.d("AppRTCAudioManager", "onAudioFocusChange: " + change);
    }
}
