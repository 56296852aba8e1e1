/*
 * Records the chosen output device on the renderer, wrapped in a holder or set to null when no
 * device is given, and passes it to the renderer's current AudioTrack when one exists.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public abstract class AudioRouting {
    public static void applyAudioDevice(AudioOutput out, Object device) {
        AudioDeviceInfo info = (AudioDeviceInfo) device;
        AudioRenderer renderer = (AudioRenderer) out;
        AudioDeviceHolder holder = info == null ? null : new AudioDeviceHolder(info);
        renderer.audioDevice = holder;
        AudioTrack track = renderer.audioTrack;
        if (track != null) {
            AudioTrackRouter.setPreferredDevice(track, holder);
        }
    }
}
