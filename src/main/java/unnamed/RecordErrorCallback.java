/*
 * Logs each of the three audio record failure callbacks under one tag and passes the error message
 * on to the call's client.
 */
package unnamed;

import android.util.Log;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Audio recording errors of a call: each one is logged and reported as a peer connection error.
 */
public final class RecordErrorCallback implements JavaAudioDeviceModule.AudioRecordErrorCallback {
    public final WebRtcClient client;

    public RecordErrorCallback(WebRtcClient client) {
        this.client = client;
    }

    @Override
    public final void onWebRtcAudioRecordInitError(String errorMessage) {
        Log.e("PCRTCClient", "onWebRtcAudioRecordInitError: " + errorMessage);
        // Only the message is passed on, so the client gets the same call for init, start and
        // runtime failures.
        this.client.reportError(errorMessage);
    }

    @Override
    public final void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
        // The start error code is only logged; it does not reach the client.
        Log.e("PCRTCClient", "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
        this.client.reportError(errorMessage);
    }

    @Override
    public final void onWebRtcAudioRecordError(String errorMessage) {
        Log.e("PCRTCClient", "onWebRtcAudioRecordError: " + errorMessage);
        this.client.reportError(errorMessage);
    }
}
