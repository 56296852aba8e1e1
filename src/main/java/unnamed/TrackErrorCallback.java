/*
 * Forwards the audio device module's three playout-error callbacks to the call client; each one
 * logs under the PCRTCClient tag and then passes only the message text to reportError.
 */
package unnamed;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Audio playout errors of a call: each one is logged and reported as a peer connection error.
 */
public final class TrackErrorCallback implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    public final WebRtcClient client;

    public TrackErrorCallback(WebRtcClient client) {
        this.client = client;
    }

    @Override
    public final void onWebRtcAudioTrackInitError(String errorMessage) {
        Log.e("PCRTCClient", "onWebRtcAudioTrackInitError: " + errorMessage);
        this.client.reportError(errorMessage);
    }

    @Override
    public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
        // The error code appears only in the log; reportError gets the bare message, as in the
        // other two callbacks.
        Log.e("PCRTCClient", "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
        this.client.reportError(errorMessage);
    }

    @Override
    public final void onWebRtcAudioTrackError(String errorMessage) {
        Log.e("PCRTCClient", "onWebRtcAudioTrackError: " + errorMessage);
        this.client.reportError(errorMessage);
    }
}
