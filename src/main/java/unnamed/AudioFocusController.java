/*
 * Tracks an audio focus state and a volume multiplier for a player, and sends the multiplied
 * volume to the player's renderers whenever the multiplier changes. The constructor builds a focus
 * callback bound to this controller and the given handler. abandonFocus and resolveCommand both
 * end with the state at 0 through setFocusState, which recomputes the multiplier.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusController
{
    public final AudioManager audioManager;
    public final AudioFocusListener focusCallback;
    public PlayerFocusListener listener;
    /**
     * Stored as a byte: 0 means no focus is held, and only state 3 lowers the volume multiplier to
     * 0.2.
     */
    public byte focusState;
    public float volumeMultiplier = 1.0f;

    public AudioFocusController(Context context, Handler handler, PlayerFocusListener listener) {
        Context applicationContext = context.getApplicationContext();
        audioManager = (AudioManager) applicationContext.getSystemService("audio");
        this.listener = listener;
        focusCallback = new AudioFocusListener(this, handler);
        focusState = 0;
    }
    public final void abandonFocus() {
        // Returning early when the state is already 0 avoids a redundant abandon call to the
        // system service.
        if (focusState == 0) {
            return;
        }
        // Below API level 26 the legacy listener-based abandon call is made; on newer levels only
        // the local state is reset here.
        if (DeviceInfo.sdkVersion < 26) {
            audioManager.abandonAudioFocus(focusCallback);
        }
        setFocusState(0);
    }

    public final void setFocusState(int value) {
        if (focusState != value) {
            focusState = (byte) value;
            // Moving from state 3 to 0, for example, changes the multiplier from 0.2 to 1.0, which
            // triggers a renderer update.
            float f = value == 3 ? 0.2f : 1.0f;
            if (volumeMultiplier != f) {
                volumeMultiplier = f;
                PlayerFocusListener holder = listener;
                if (holder != null) {
                    // Sends renderer message (1, 2) carrying the player's volume times the
                    // multiplier held by the player's audioFocus field; for example, volume 0.8 at
                    // state 3 gives 0.16.
                    holder.player.sendRendererMessage(1, 2, holder.player.volume * holder.player.audioFocus.volumeMultiplier);
                }
            }
        }
    }



    /**
     * Always abandons focus first, and playbackState is never read: playWhenReady true yields 1
     * and false yields -1.
     */
    public final int resolveCommand(int playbackState, boolean playWhenReady) {
        abandonFocus();
        return playWhenReady ? 1 : -1;
    }

}
