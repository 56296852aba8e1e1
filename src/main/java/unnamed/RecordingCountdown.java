package unnamed;

import android.os.CountDownTimer;

/**
 * Times the playback of a recorded voice clip for its recorded length: the play controls are
 * refreshed every 100 ms, and at the end the player is released and the finished-recording
 * controls come back.
 */
public final class RecordingCountdown extends CountDownTimer {
    public final VoiceRecordDialog dialog;

    public RecordingCountdown(VoiceRecordDialog dialog, long millis) {
        super(millis, 100);
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            dialog.updatePlaybackUi(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        try {
            dialog.stopPlayback();
            dialog.updateRecordingUi(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
