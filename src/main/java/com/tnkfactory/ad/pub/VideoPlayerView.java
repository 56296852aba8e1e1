/*
 * Builds a video player in code: a VideoView, a hidden overlay image, and a bottom bar that holds
 * the play toggle, a clipped progress bar, the seconds left, the volume toggle and an ad image.
 * Playback events from the VideoView and from the toggles are passed to a PlaybackListener built
 * over this view. progressRunnable and hideControls are posted on this view's queue and removed on
 * pause or on detach. The MediaPlayer is known only after prepare, so a mute chosen before then is
 * held in isMuted until it can be applied.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

/**
 * Plays a video ad with its controls: a play toggle, a progress bar, the time left and a volume
 * toggle, shown over the video and hidden while it plays. PlaybackUiListener keeps the controls
 * and the progress callbacks in step with playback.
 */
public class VideoPlayerView extends FrameLayout {
    private static final int PROGRESS_INTERVAL_MS = 200;

    public boolean isPlaying;
    public boolean isPaused;
    public boolean isRepeat;
    public boolean autoPlay = true;
    public boolean isMuted;
    public boolean startReported;
    public boolean completeReported;
    public int duration;

    public AdItem adItem = new AdItem();
    public VideoListener videoListener;
    public ProgressListener progressListener;

    public final TextView timeText;
    public final ToggleButton playToggle;
    public final ImageView progressImageView;
    public final ImageView adImageView;
    public final ImageView overlayImageView;
    public final ControlBar controlBar;

    private final VideoView videoView;
    private final LinearLayout controlContainer;
    private final PlaybackListener playbackListener;
    private MediaPlayer mediaPlayer;

    /** Moves the progress bar and the time left while the video plays. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the repost loop once playback stops; a duration of 0 or less would also divide
            // by zero below.
            if (!isPlaying || duration <= 0) {
                return;
            }
            // The level runs from 0 to 10000 across the bar: at 3000 ms of 12000 it is 10000 *
            // 3000 / 12000 = 2500, a quarter filled; the long keeps 10000 * position from
            // overflowing int past about 214 seconds.
            int position = videoView.getCurrentPosition();
            ((ClipDrawable) progressImageView.getDrawable()).setLevel((int) (10000L * position / duration));
            // Shows whole seconds left, rounded down: 12000 - 3000 = 9000 ms shows 9, and a
            // position past the duration is clamped to 0.
            timeText.setText(String.valueOf(Math.max(0, (duration - position) / 1000)));
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    /**
     * Kept as one instance so that removeCallbacks can cancel a pending hide.
     */
    private final Runnable hideControls = () -> setCtrViewContainer(this, false);

    public VideoPlayerView(Context context) {
        super(context);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        overlayImageView = new ImageView(context);
        overlayImageView.setVisibility(View.GONE);
        addView(overlayImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        controlContainer = new LinearLayout(context);
        controlContainer.setGravity(Gravity.CENTER_VERTICAL);
        controlContainer.setBackgroundColor(0x99000000);
        playToggle = new ToggleButton(context);
        progressImageView = new ImageView(context);
        // The ClipDrawable starts at level 0, so the bar stays empty until progressRunnable sets a
        // level.
        progressImageView.setImageDrawable(new ClipDrawable(new ColorDrawable(Color.WHITE), Gravity.START, ClipDrawable.HORIZONTAL));
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        ToggleButton volumeToggle = new ToggleButton(context);
        adImageView = new ImageView(context);
        adImageView.setVisibility(View.GONE);
        controlContainer.addView(playToggle);
        controlContainer.addView(progressImageView, new LinearLayout.LayoutParams(0, 8, 1f));
        controlContainer.addView(timeText);
        controlContainer.addView(volumeToggle);
        controlContainer.addView(adImageView);
        addView(controlContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controlBar = new ControlBar(volumeToggle);

        playbackListener = new PlaybackUiListener(this, context);
        videoView.setOnPreparedListener(player -> {
            // The player is only available here; keeping it lets applyVolume change the volume
            // later, and a mute chosen before prepare takes effect now.
            mediaPlayer = player;
            applyVolume();
            if (autoPlay) {
                play();
            }
        });
        // After onEnd, a repeating video is reset and started again.
        videoView.setOnCompletionListener(player -> {
            playbackListener.onEnd();
            if (isRepeat) {
                playbackListener.onReset();
                play();
            }
        });
        playToggle.setOnClickListener(v -> {
            if (isPlaying) {
                pause();
            } else {
                play();
            }
        });
        volumeToggle.setOnClickListener(v -> {
            // A checked toggle means sound on, as ControlBar.setVolumeOn sets it, so unchecking it
            // mutes.
            isMuted = !volumeToggle.isChecked();
            applyVolume();
        });
        // A tap shows the controls; while playing they hide again after 3 s, while paused they
        // stay shown.
        setOnClickListener(v -> {
            setCtrViewContainer(this, true);
            if (isPlaying) {
                scheduleControlsHide(3000L);
            }
        });
    }

    /** Loads the video of adItem from url; it plays once prepared when autoPlay is set. */
    public void setVideo(AdItem adItem, String url) {
        this.adItem = adItem;
        // Cleared so that the new video's start and completion are each reported anew.
        startReported = false;
        completeReported = false;
        playbackListener.onReset();
        videoView.setVideoPath(url);
    }

    public void play() {
        videoView.start();
        playbackListener.onStart(videoView.getDuration());
    }

    public void pause() {
        videoView.pause();
        isPlaying = false;
        isPaused = true;
        // Stops the progress loop so the bar freezes at the paused position, and leaves the
        // controls shown.
        removeCallbacks(progressRunnable);
        playToggle.setChecked(false);
        setCtrViewContainer(this, true);
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = isMuted ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Hides the controls after delayMs; a negative delay keeps them shown. */
    public void scheduleControlsHide(long delayMs) {
        // Cancels any earlier pending hide so only the latest delay counts: two taps 2 s apart
        // hide the controls 3 s after the second tap.
        removeCallbacks(hideControls);
        if (delayMs >= 0) {
            postDelayed(hideControls, delayMs);
        } else {
            setCtrViewContainer(this, true);
        }
    }

    /** Shows or hides view's control container. */
    public static void setCtrViewContainer(VideoPlayerView view, boolean visible) {
        view.controlContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the overlay image view over the video, tagged with the ad's first overlay item. No
     * image is fetched in this build (no ad service is reached).
     */
    public void showOverlayImage(Context context, ImageView imageView, AdItem adItem) {
        // adItem.overlayItems must hold at least one item; a null or empty list throws here.
        imageView.setTag(adItem.overlayItems.get(0));
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending runnables are removed so that none of them runs against a detached view.
        removeCallbacks(progressRunnable);
        removeCallbacks(hideControls);
        super.onDetachedFromWindow();
    }
}
