package unnamed;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Logs when a call's audio playout starts and stops.
 */
public final class TrackStateCallback implements JavaAudioDeviceModule.AudioTrackStateCallback {
    @Override
    public final void onWebRtcAudioTrackStart() {
        Log.i("PCRTCClient", "Audio playout starts");
    }

    @Override
    public final void onWebRtcAudioTrackStop() {
        Log.i("PCRTCClient", "Audio playout stops");
    }
}
