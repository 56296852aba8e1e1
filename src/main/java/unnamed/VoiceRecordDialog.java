/*
 * Bottom sheet that records a voice take into a temp cache file, shows its length against a
 * 30-second bar and plays it back with pause and resume. It also lets the user retake, or confirm
 * to upload. onViewClicked dispatches taps by view identity. A non-null recorder marks a recording
 * in progress; voiceFile with a null recorder marks a finished take. The constructor sets none of
 * views, activity or recordingTimer, so they must be assigned before any recording or UI call.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import emotion.onekm.R;
import emotion.onekm.databinding.DialogSayVoiceRecordBinding;

import java.io.File;
import java.io.IOException;

public final class VoiceRecordDialog extends BottomSheetDialog {

    public DialogSayVoiceRecordBinding views;
    public Activity activity;
    /**
     * Non-null only between startRecording and stopRecording; onViewClicked uses this to tell
     * recording from recorded.
     */
    public MediaRecorder recorder;
    /**
     * Created on the first play tap and set back to null by stopPlayback, so the next play builds
     * a fresh player.
     */
    public MediaPlayer player;
    public ActivityHolder playerHelper;
    /**
     * Each startRecording replaces this with a new temp file in the activity's cache directory.
     */
    public File voiceFile;
    /**
     * Wall-clock milliseconds at the start and end of the take; their difference drives the shown
     * length, the progress bar and the playback countdown.
     */
    public long recordStartTime;
    public long recordEndTime;
    public RecordingCountdown recordingTimer;
    /**
     * Replaced with a countdown sized to the take each time a new MediaPlayer is built.
     */
    public RecordingCountdown playbackTimer;

    public VoiceRecordDialog(Context context) {
        super(context);
    }

    @Override
    public final void dismiss() {
        // Stopping the recorder and then the player frees both media objects when the sheet
        // closes; each stop does nothing to a native object that is already null.
        super.dismiss();
        stopRecording();
        stopPlayback();
    }

    public final void startRecording() {
        DialogSayVoiceRecordBinding views = this.views;
        CountDownTimer timer = recordingTimer;
        try {
            ((TextView) views.timeTextview).setText("00:00");
            ((TextView) views.timeTextview).setVisibility(0);
            ((ProgressBar) views.timeProgressbar).setProgress(0);
            Activity activity = this.activity;
            // A new file per take keeps a retake from writing into the previous take's file.
            voiceFile = File.createTempFile("say", ".voice", activity.getCacheDir());
            File file = voiceFile;
            // The false owner-only flag makes the file writable by everyone, not just its owner.
            file.setWritable(true, false);
            this.recorder = new MediaRecorder();
            MediaRecorder recorder = this.recorder;
            // MediaRecorder needs this order: source, then output format, then output file and
            // encoder, then prepare before start.
            recorder.setAudioSource(1);
            recorder.setOutputFormat(2);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setAudioEncoder(3);
            recorder.prepare();
            recorder.start();
            // Cancelling before start restarts the countdown from its full length even if an
            // earlier run was still ticking.
            timer.cancel();
            timer.start();
            recordStartTime = System.currentTimeMillis();
            updateRecordingUi(false);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Exceptions are reported to Crashlytics instead of thrown, so dismiss still goes on to
     * finish.
     */
    public final void stopPlayback() {
        try {
            playbackTimer.cancel();
            MediaPlayer player = this.player;
            if (player != null) {
                player.release();
                this.player = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void stopRecording() {
        try {
            this.recordingTimer.cancel();
            // The end time is taken before the UI update so the displayed length covers the whole
            // take.
            this.recordEndTime = System.currentTimeMillis();
            updateRecordingUi(true);
            MediaRecorder recorder = this.recorder;
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    this.recorder.release();
                    this.recorder = null;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Needs a non-null player. The bar takes the player's duration and position in milliseconds,
     * and the label shows whole seconds. A position of 12500 gives "00:12", and anything under
     * 1000 gives "00:00". Retake and confirm get click handlers only when paused; while playing
     * their handlers are removed.
     */
    public final void updatePlaybackUi(boolean paused) {
        DialogSayVoiceRecordBinding views = this.views;
        int duration = this.player.getDuration();
        int currentPosition = this.player.getCurrentPosition();
        int seconds = currentPosition / 1000;
        TextView statusText = (TextView) views.titleTextview;
        View uiStop = views.confirmImageview;
        ImageView retakeButton = (ImageView) views.resetImageview;
        ProgressBar progressBar = (ProgressBar) views.timeProgressbar;
        ImageView playButton = views.playImageview;
        statusText.setText(paused ? R.string.id_20210604003 : R.string.id_20210604002);
        ((TextView) views.titleTimeTextview).setText(seconds > 0 ?
                String.format("00:%02d", Integer.valueOf(seconds)) : "00:00");
        playButton.setImageResource(paused ? 2131231645 : 2131231644);
        playButton.setOnClickListener(new RecordingClickListener(this, (byte) 5));
        progressBar.setMax(duration);
        progressBar.setProgress(currentPosition);
        retakeButton.setBackgroundResource(paused ? R.drawable.oval_89030f_bg : R.drawable.oval_cccccc_bg);
        retakeButton.setOnClickListener(paused ? new RecordingClickListener(this, (byte) 6) : null);
        ((TextView) views.resetTextview).setTextColor(paused ? 0xff89030f : 0xffcccccc);
        uiStop.setBackgroundResource(paused ? R.drawable.oval_6c47d7_bg : R.drawable.oval_cccccc_bg);
        uiStop.setOnClickListener(paused ? new RecordingClickListener(this, (byte) 7) : null);
        views.confirmTextview.setTextColor(paused ? 0xff5c47d7 : 0xffcccccc);
    }

    public final void onViewClicked(View view) {
        DialogSayVoiceRecordBinding uiRecording = this.views;
        // A null view resets the sheet to its initial layout: hint and record image shown, timing,
        // retake and confirm controls hidden, play image cleared.
        if (view == null) {
            View loadingLayout = uiRecording.hintTextview;
            ImageView aniLayout = uiRecording.recordImageview;
            loadingLayout.setVisibility(0);
            ((TextView) uiRecording.titleTextview).setVisibility(8);
            ((TextView) uiRecording.titleTimeTextview).setVisibility(8);
            ((ImageView) uiRecording.resetImageview).setVisibility(4);
            ((TextView) uiRecording.resetTextview).setVisibility(View.INVISIBLE);
            aniLayout.setVisibility(0);
            ((TextView) uiRecording.timeTextview).setVisibility(View.INVISIBLE);
            uiRecording.confirmImageview.setVisibility(View.INVISIBLE);
            uiRecording.confirmTextview.setVisibility(View.INVISIBLE);
            uiRecording.playImageview.setImageResource(0);
            aniLayout.setImageResource(2131231648);
            return;
        } else {
                if (view.equals(uiRecording.resetImageview)) { // Record again
                    // Retake is ignored while recording. After a take it stops playback and
                    // records into a new file.
                    if (this.voiceFile != null && this.recorder != null) {
                        return;
                    }
                    if (this.voiceFile != null && this.recorder == null) {
                        stopPlayback();
                        startRecording();
                    }
                } else if (view.equals(uiRecording.recordImageview)) { // Start recording
                    startRecording();

                } else if (view.equals(uiRecording.confirmImageview)) { // Complete
                    // The first confirm tap during recording ends it; a later tap with a finished
                    // take shows a progress dialog and starts the upload, with ImageUploadHost as
                    // the callback.
                    if (this.voiceFile != null && this.recorder != null) {
                        stopRecording();
                    }
                    else if (this.voiceFile != null && this.recorder == null) {
                        Activity activity = this.activity;

                        try {
                            if (voiceFile != null) {
                                ((BaseBillingActivity) activity).showProgressDialog();
                                AppUtil.uploadSayImage("voice", AppPrefs.loadLoginInfo(activity).userId, new ImageUploadHost(this));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (view.equals(uiRecording.playImageview)) { // Play/pause
                    MediaPlayer player = this.player;
                    if (player != null && player.isPlaying()) {
                        // The countdown is cancelled before pausing so the UI timer does not run
                        // ahead of a paused player.
                        this.playbackTimer.cancel();
                        MediaPlayer activePlayer = this.player;
                        if (activePlayer != null) {
                            activePlayer.pause();
                        }
                        updatePlaybackUi(true);
                    }
                    else {
                        try {
                            MediaPlayer pausedPlayer = this.player;
                            if (pausedPlayer != null) {
                                pausedPlayer.start();
                                this.playbackTimer.start();
                            } else {
                                this.player = new MediaPlayer();
                                MediaPlayer newPlayer = this.player;
                                newPlayer.setDataSource(this.voiceFile.getAbsolutePath());
                                // prepareAsync returns before the file is ready; the prepared
                                // listener registered next receives that callback.
                                newPlayer.prepareAsync();
                                newPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, (byte) 3));
                                // Ends playback when the audio completes, also after a pause and resume.
                                newPlayer.setOnCompletionListener(completed -> {
                                    stopPlayback();
                                    updateRecordingUi(true);
                                });
                                // The countdown runs for the recorded length, e.g. start 1000 and
                                // end 13000 give 12000 ms.
                                long delta = recordEndTime - recordStartTime;
                                this.playbackTimer = new RecordingCountdown(this, delta);
                            }
                        } catch (IOException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }

        }
    }

    /**
     * finished=false lays out the in-progress screen and true the recorded screen. The length is
     * truncated to whole seconds: 12700 ms gives "00:12", and 31000 ms is capped to "00:30". The
     * play button and retake get icons and handlers only when finished. Confirm is enabled from 5
     * seconds on whatever the mode, so 4999 ms leaves it grey with no handler and 5000 ms enables
     * it.
     */
    public final void updateRecordingUi(boolean finished) {
        String timeText;

        DialogSayVoiceRecordBinding views = this.views;
        // Recording length in seconds, shown capped at 30
        int seconds = (int) ((recordEndTime - recordStartTime) / 1000);
        if (seconds > 30) {
            timeText = "00:30";
        } else {
            timeText = String.format("00:%02d", Integer.valueOf(seconds));
        }
        ImageView recordButton = views.recordImageview;
        TextView retakeLabel = (TextView) views.resetTextview;
        ProgressBar progressBar = (ProgressBar) views.timeProgressbar;
        ImageView playButton = views.playImageview;
        ImageView retakeButton = (ImageView) views.resetImageview;
        ImageView uiStop = views.confirmImageview;
        TextView playTimeText = (TextView) views.titleTimeTextview;
        TextView statusText = (TextView) views.titleTextview;
        TextView recordTimeText = (TextView) views.timeTextview;
        TextView completeLabel = views.confirmTextview;
        View loadingLayout = views.hintTextview;

        recordButton.setVisibility(8);
        recordTimeText.setText(timeText);
        recordTimeText.setVisibility(!finished ? 0 : 8);
        loadingLayout.setVisibility(finished ? 8 : 0);
        statusText.setVisibility(finished ? 0 : 8);
        statusText.setText(R.string.id_20210604004);
        playTimeText.setText(timeText);
        playTimeText.setVisibility(finished ? 0 : 8);
        // Play button
        playButton.setImageResource(finished ? 2131231645 : 0);
        playButton.setOnClickListener(finished ? new RecordingClickListener(this, (byte) 0) : null);
        // Progress, 30 seconds at most
        progressBar.setMax(30000);
        // Progress is the raw millisecond length against a 30000 maximum, so 15000 ms fills half
        // the bar.
        progressBar.setProgress((int) (recordEndTime - recordStartTime));
        // Record again button
        retakeButton.setVisibility(0);
        retakeButton.setBackgroundResource(finished ? R.drawable.oval_89030f_bg : R.drawable.oval_cccccc_bg);
        retakeButton.setOnClickListener(finished ? new RecordingClickListener(this, (byte) 1) : null);
        // Record again label
        retakeLabel.setVisibility(0);
        retakeLabel.setTextColor(finished ? 0xff89030f : 0xffcccccc);
        // Complete button, active after at least 5 seconds
        uiStop.setVisibility(0);
        uiStop.setImageResource(finished ? 2131231649 : 2131231603);
        uiStop.setBackgroundResource(seconds >= 5 ? R.drawable.oval_6c47d7_bg : R.drawable.oval_cccccc_bg);
        uiStop.setOnClickListener(seconds >= 5 ? new RecordingClickListener(this, (byte) 2) : null);
        // Complete label
        completeLabel.setVisibility(0);
        completeLabel.setTextColor(seconds >= 5 ? 0xff5c47d7 : 0xffcccccc);
        completeLabel.setText(finished ? R.string.id_20210531014 : R.string.id_20210531013);
    }
}
