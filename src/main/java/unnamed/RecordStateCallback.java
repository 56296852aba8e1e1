/*
 * Writes an info log line, under the same tag as the record error callback, when audio recording
 * starts and when it stops; nothing else happens.
 */
package unnamed;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Logs when a call's audio recording starts and stops.
 */
public final class RecordStateCallback implements JavaAudioDeviceModule.AudioRecordStateCallback {
    @Override
    public final void onWebRtcAudioRecordStart() {
        Log.i("PCRTCClient", "Audio recording starts");
    }

    @Override
    public final void onWebRtcAudioRecordStop() {
        Log.i("PCRTCClient", "Audio recording stops");
    }
}
