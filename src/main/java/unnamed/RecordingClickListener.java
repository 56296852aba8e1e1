package unnamed;

import android.view.View;

/**
 * The voice record dialog's buttons. The kind tells which button it was set on (0 and 5 play, 1
 * and 6 record again, 2 and 7 complete, set by the recording and the playback controls); every
 * click goes to the dialog's onViewClicked, which acts on the view clicked.
 */
public final class RecordingClickListener implements View.OnClickListener {
    public final VoiceRecordDialog dialog;
    public final byte kind;

    public RecordingClickListener(VoiceRecordDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.onViewClicked(view);
    }
}
