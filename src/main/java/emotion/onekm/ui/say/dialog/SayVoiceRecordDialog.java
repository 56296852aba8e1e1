/*
 * A bottom-sheet dialog records up to 30 seconds of microphone audio into a temporary cache file,
 * lets the user play it back, and uploads it to S3 with form fields fetched from the API, then
 * passes the resulting URL to a listener. Every button click goes through updateRecordView, which
 * picks an action by which view was clicked. updateRecordingView and updateMediaPlayingView redraw
 * the controls and re-bind or clear their click listeners, so the buttons that respond change with
 * the state. That state is shared through fields: whether mAudioFile and mMediaRecorder are set
 * tells recording from recorded, and mStartTimeMs and mCurrentTimeMs give the recorded length.
 */
package emotion.onekm.ui.say.dialog;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.quavotor.base.callback.MalangCallback;
import com.quavotor.onekm.OnekmAPI;

import emotion.onekm.R;
import emotion.onekm.databinding.DialogSayVoiceRecordBinding;
import emotion.onekm.model.image.AmazonS3ImageUpload;
import emotion.onekm.ui.base.BaseActivity;
import emotion.onekm.utils.SharedPreferenceManager;

import java.io.File;
import java.io.IOException;

public class SayVoiceRecordDialog extends BottomSheetDialog {
    /**
     * Called only after both upload requests succeed, with the URL from the first response; the
     * dialog dismisses itself right after the call.
     */
    public interface DialogOnClickListener {
        void onClick(SayVoiceRecordDialog say, String voiceUploadUrl);
    }
    /**
     * mStartTimeMs is set when the recorder starts, and mCurrentTimeMs is set on each tick and on
     * stop; their difference is the recorded length shown on screen and used as the playback timer
     * length.
     */
    private long mStartTimeMs = 0, mCurrentTimeMs = 0;
    private Activity mActivity;
    private DialogSayVoiceRecordBinding mViewBinding;
    private File mAudioFile;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    /**
     * Caps a recording at 30000 ms, ticking every 100 ms to refresh the elapsed time.
     */
    private CountDownTimer mRecordTimer;
    /**
     * Built on the first playback with the recorded length, so it is null before anything has been
     * played.
     */
    private CountDownTimer mPlayTimer;
    private DialogOnClickListener mDialogOnClickListener;

    public SayVoiceRecordDialog setDialogOnClickListener(DialogOnClickListener dialogOnClickListener) {
        mDialogOnClickListener = dialogOnClickListener;
        return this;
    }

    public SayVoiceRecordDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        mViewBinding = DialogSayVoiceRecordBinding.inflate(LayoutInflater.from(activity));
        setContentView(mViewBinding.getRoot());
        // Back presses and outside touches do not close the sheet, so it closes through dismiss(),
        // from the close button or after a successful upload.
        setCancelable(false);
        mViewBinding.closeImageview.setOnClickListener(view -> {
            dismiss();
        });
        mViewBinding.recordImageview.setOnClickListener(view -> {
            updateRecordView(view);
        });
        // Each tick redraws the in-progress view; when the 30 seconds run out, onFinish stops the
        // recorder without any user action.
        mRecordTimer = new CountDownTimer(30000, 100) {
            @Override
            public void onTick(long l) {
                mCurrentTimeMs = System.currentTimeMillis();
                updateRecordingView(false);
            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        };
        // A null view selects the initial layout: only the hint and record button are visible, and
        // there is no play icon.
        updateRecordView(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the sheet is hidden and releases the recorder, the player and both timers;
        // each of these methods catches its own exceptions.
        stopRecording();
        stopPlaying();
    }

    private void updateRecordView(View view) {
        if (view == null) {
            mViewBinding.hintTextview.setVisibility(View.VISIBLE);
            mViewBinding.titleTextview.setVisibility(View.GONE);
            mViewBinding.titleTimeTextview.setVisibility(View.GONE);
            mViewBinding.resetImageview.setVisibility(View.INVISIBLE);
            mViewBinding.resetTextview.setVisibility(View.INVISIBLE);
            mViewBinding.recordImageview.setVisibility(View.VISIBLE);
            mViewBinding.timeTextview.setVisibility(View.INVISIBLE);
            mViewBinding.confirmImageview.setVisibility(View.INVISIBLE);
            mViewBinding.confirmTextview.setVisibility(View.INVISIBLE);
            mViewBinding.playImageview.setImageResource(0);
            mViewBinding.recordImageview.setImageResource(R.drawable.icons_recoding_2_48_px);
            return;
        }
        if (view.equals(mViewBinding.resetImageview)) {
            // Reset acts only when a finished recording exists; playback is released and a new
            // recording starts in a new temp file.
            if (!isRecording() && isRecorded()) {
                stopPlaying();
                startRecording();
            }
            return;
        }
        if (view.equals(mViewBinding.recordImageview)) {
            startRecording();
            return;
        }
        if (view.equals(mViewBinding.confirmImageview)) {
            // Confirm does two jobs: while recording it stops the recorder, and once recorded it
            // uploads the file.
            if (isRecording()) {
                stopRecording();
            } else if (isRecorded()) {
                uploadVoiceFile();
            }
            return;
        }
        if (view.equals(mViewBinding.playImageview)) {
            // Play toggles between pause and start; startPlaying resumes an existing player or
            // builds a new one.
            if (isPlaying()) {
                pausePlaying();
            } else {
                startPlaying();
            }
        }
    }

    /**
     * isFinished selects the post-recording layout (title, play, upload) rather than the
     * in-progress layout (running timer and hint).
     */
    private void updateRecordingView(boolean isFinished) {
        String recordTemplate = "00:%02d";
        long recordTimeMs = mCurrentTimeMs - mStartTimeMs;
        int recordTimeSec = (int) (recordTimeMs/1000);
        String recordTime;
        // Ticks can come in slightly past 30 s, so any value over 30 seconds is shown as 00:30;
        // for example 30999 ms gives 30, formatted by the template as 00:30.
        if (recordTimeSec > 30){
            recordTime = "00:30";
        } else{
            recordTime = String.format(recordTemplate, recordTimeSec);
        }

        mViewBinding.recordImageview.setVisibility(View.GONE);

        mViewBinding.timeTextview.setText(recordTime);
        mViewBinding.timeTextview.setVisibility(isFinished ? View.GONE : View.VISIBLE);

        mViewBinding.hintTextview.setVisibility(isFinished ? View.GONE : View.VISIBLE);

        mViewBinding.titleTextview.setVisibility(isFinished ? View.VISIBLE : View.GONE);
        mViewBinding.titleTextview.setText(R.string.id_20210604004);

        mViewBinding.titleTimeTextview.setText(recordTime);
        mViewBinding.titleTimeTextview.setVisibility(isFinished ? View.VISIBLE : View.GONE);

        mViewBinding.playImageview.setImageResource(isFinished ? R.drawable.icons_play_32_px : 0);
        // The play button responds only after recording finishes; while recording, its listener is
        // cleared.
        mViewBinding.playImageview.setOnClickListener(isFinished ? view -> {
            updateRecordView(view);
        } : null);

        mViewBinding.timeProgressbar.setMax(30000);
        mViewBinding.timeProgressbar.setProgress((int) recordTimeMs);

        mViewBinding.resetImageview.setVisibility(View.VISIBLE);
        mViewBinding.resetImageview.setBackgroundResource(isFinished ? R.drawable.oval_89030f_bg : R.drawable.oval_cccccc_bg);
        // From the finished view, reset goes back to the initial layout through the null branch,
        // not the re-record branch.
        mViewBinding.resetImageview.setOnClickListener(isFinished ? view -> {
            updateRecordView(null);
        } : null);

        mViewBinding.resetTextview.setVisibility(View.VISIBLE);
        mViewBinding.resetTextview.setTextColor(isFinished ? 0xff89030f : 0xffcccccc);

        mViewBinding.confirmImageview.setVisibility(View.VISIBLE);
        mViewBinding.confirmImageview.setImageResource(isFinished ? R.drawable.icons_upload_32_px : R.drawable.icons_done_32_px);
        // Confirm is enabled only at 5 seconds or more: 4999 ms truncates to 4 and leaves it grey
        // with no listener, while 5000 ms enables it. This rule also stops a recording from being
        // ended before 5 seconds.
        mViewBinding.confirmImageview.setBackgroundResource(recordTimeSec >= 5 ? R.drawable.oval_6c47d7_bg : R.drawable.oval_cccccc_bg);
        mViewBinding.confirmImageview.setOnClickListener(recordTimeSec >= 5 ? view -> {
            updateRecordView(view);
        } : null);

        mViewBinding.confirmTextview.setVisibility(View.VISIBLE);
        mViewBinding.confirmTextview.setTextColor(recordTimeSec >= 5 ? 0xff5c47d7 : 0xffcccccc);
        mViewBinding.confirmTextview.setText(isFinished ? R.string.id_20210531014 : R.string.id_20210531013);
    }

    /**
     * While playing (isStopped false), reset and confirm lose their listeners, so re-recording and
     * uploading are only possible when paused.
     */
    private void updateMediaPlayingView(boolean isStopped)
    {
        int mediaDurationMs = mMediaPlayer.getDuration();
        int mediaCurrentMs = mMediaPlayer.getCurrentPosition();
        int mediaSec = mediaCurrentMs/1000;
        mViewBinding.titleTextview.setText(isStopped ? R.string.id_20210604003 : R.string.id_20210604002);
        // Integer division truncates; for example 12345 ms shows 00:12.
        mViewBinding.titleTimeTextview.setText(mediaSec > 0 ? String.format("00:%02d", mediaSec) : "00:00");

        mViewBinding.playImageview.setImageResource(isStopped ? R.drawable.icons_play_32_px : R.drawable.icons_pause_32_px);
        mViewBinding.playImageview.setOnClickListener(view -> {
            updateRecordView(view);
        });

        // During playback the progress bar uses the player's duration, not the 30000 ms recording
        // cap.
        mViewBinding.timeProgressbar.setMax(mediaDurationMs);
        mViewBinding.timeProgressbar.setProgress(mediaCurrentMs);

        mViewBinding.resetImageview.setBackgroundResource(isStopped ? R.drawable.oval_89030f_bg : R.drawable.oval_cccccc_bg);
        // Here reset passes its own view, so it reaches the re-record branch of updateRecordView.
        mViewBinding.resetImageview.setOnClickListener(isStopped ? view -> {
            updateRecordView(view);
        } : null);

        mViewBinding.resetTextview.setTextColor(isStopped ? 0xff89030f : 0xffcccccc);

        mViewBinding.confirmImageview.setBackgroundResource(isStopped ? R.drawable.oval_6c47d7_bg : R.drawable.oval_cccccc_bg);
        mViewBinding.confirmImageview.setOnClickListener(isStopped ? view -> {
            updateRecordView(view);
        } : null);

        mViewBinding.confirmTextview.setTextColor(isStopped ? 0xff5c47d7 : 0xffcccccc);
    }

    /**
     * The upload makes two async calls in sequence: the first fetches signed S3 form fields, and
     * the second posts the file with them. The loading dialog is closed on every path that ends
     * the upload.
     */
    private void uploadVoiceFile() {
        try {
            if (mAudioFile != null) {
                ((BaseActivity) mActivity).showLoadingDialog();
                // The casts require the host activity to be a BaseActivity.
                OnekmAPI.getS3UploadInformation("say", "voice", SharedPreferenceManager.loadLoginInfo(mActivity).userId, new MalangCallback<String>() {
                    @Override
                    public void onResponse(String json) {
                        AmazonS3ImageUpload amazonS3ImageUpload = (new Gson()).fromJson(json, AmazonS3ImageUpload.class);
                        // An empty X-Amz-Date ends the upload quietly and leaves the dialog open,
                        // so the user can try again.
                        if ("".equalsIgnoreCase(amazonS3ImageUpload.result.getXAmzDate())) {
                            ((BaseActivity) mActivity).closeLoadingDialog();
                            return;
                        }

                        OnekmAPI.uploadImageToS3("https://" + amazonS3ImageUpload.result.getHost(), amazonS3ImageUpload.result.getXAmzMetaUuid(), amazonS3ImageUpload.result.getAcl(), amazonS3ImageUpload.result.getXAmzAlgorithm(), amazonS3ImageUpload.result.getContentType(),
                                amazonS3ImageUpload.result.getXAmzDate(), amazonS3ImageUpload.result.getPolicy(), amazonS3ImageUpload.result.getXAmzSignature(), amazonS3ImageUpload.result.getXAmzCredential(), amazonS3ImageUpload.result.getKey(), mAudioFile, new MalangCallback<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ((BaseActivity) mActivity).closeLoadingDialog();
                                        // The URL given to the listener comes from the signing
                                        // response; the S3 response body is not read.
                                        if (mDialogOnClickListener != null) mDialogOnClickListener.onClick(SayVoiceRecordDialog.this, amazonS3ImageUpload.result.getUploadUrl());
                                        SayVoiceRecordDialog.this.dismiss();
                                    }
                                    @Override
                                    public void onException(int responseCode, Exception e) {
                                        ((BaseActivity) mActivity).closeLoadingDialog();
                                    }
                                });
                    }
                    @Override
                    public void onException(int responseCode, Exception e) {
                        ((BaseActivity) mActivity).closeLoadingDialog();
                    }
                });
            }
        } catch (Exception e) {
            // Only exceptions raised while starting the first request land here; the callbacks run
            // later, outside this try.
            e.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            mViewBinding.timeTextview.setText("00:00");
            mViewBinding.timeTextview.setVisibility(View.VISIBLE);
            mViewBinding.timeProgressbar.setProgress(0);
            // Each recording gets a new uniquely named file in the app cache dir, and that file
            // replaces the previous mAudioFile reference.
            mAudioFile = File.createTempFile("say", ".voice", mActivity.getCacheDir());
            mAudioFile.setWritable(true, false);
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Cancel before start so that a re-recording restarts the 30-second window from zero.
            mRecordTimer.cancel();
            mRecordTimer.start();
            mStartTimeMs = System.currentTimeMillis();
            updateRecordingView(false);
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void stopRecording() {
        try {
            mRecordTimer.cancel();
            mCurrentTimeMs = System.currentTimeMillis();
            // The finished view is drawn before the recorder stops, so the UI updates even if
            // stop() throws.
            updateRecordingView(true);
            if (mMediaRecorder != null) {
                try {
                    // stop() can throw a RuntimeException when too little audio was captured;
                    // finally still releases the recorder and nulls it, which moves the state to
                    // recorded.
                    mMediaRecorder.stop();
                } finally {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private boolean isRecording() {
        // Recording means a file exists and the recorder is live; stopRecording nulls the recorder
        // to end this state.
        return mAudioFile != null && mMediaRecorder != null;
    }

    private boolean isRecorded() {
        // Recorded means a file exists and the recorder has been released.
        return mAudioFile != null && mMediaRecorder == null;
    }


    private void startPlaying() {
        try {
            if (mMediaPlayer != null) {
                // Resume after pausePlaying: the player continues from its paused position and the
                // timer starts ticking again.
                mMediaPlayer.start();
                mPlayTimer.start();
            } else {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(mAudioFile.getAbsolutePath());
                // Preparation runs off the caller; the player starts only in the prepared callback
                // below, together with a fresh timer.
                mMediaPlayer.prepareAsync();
                mMediaPlayer.setOnPreparedListener(player -> {
                    mMediaPlayer.start();
                    mPlayTimer.cancel();
                    mPlayTimer.start();
                });
                // Ends playback when the audio itself completes, including after a pause and resume.
                mMediaPlayer.setOnCompletionListener(player -> {
                    stopPlaying();
                    updateRecordingView(true);
                });
                // The timer length is the measured recording time; for example, a recording
                // stopped 12300 ms after it started gives a 12300 ms countdown.
                long durationMs = mCurrentTimeMs - mStartTimeMs;
                mPlayTimer = new CountDownTimer(durationMs, 100) {
                    @Override
                    public void onTick(long l) {
                        try {
                            updateMediaPlayingView(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFinish() {
                        try {
                            // When the countdown ends, the player is released and the
                            // finished-recording layout returns, with play, reset and upload
                            // enabled again.
                            stopPlaying();
                            updateRecordingView(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void pausePlaying() {
        // Cancelling the timer stops the per-tick redraw. The stopped-state redraw then re-enables
        // reset and confirm.
        mPlayTimer.cancel();
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        updateMediaPlayingView(true);
    }

    private void stopPlaying() {
        try {
            mPlayTimer.cancel();
            if (mMediaPlayer != null) {
                // Releasing and nulling the player makes the next startPlaying build a new player
                // from the beginning of the file.
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private boolean isPlaying() {
        // False when the player is paused, released or not yet created, so play starts or resumes
        // playback in those cases.
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }
}
