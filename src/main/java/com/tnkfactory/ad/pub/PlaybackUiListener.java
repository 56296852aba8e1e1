/*
 * Turns playback events from a video player into UI and reporting updates on a VideoPlayerView
 * that it shares with its caller. onStart stores the duration, starts the periodic progress
 * runnable, checks the play toggle, and shows the ad and overlay images. onEnd and onReset clear
 * isPlaying, the time text and the toggle. Start and completion are each reported once per view,
 * guarded by the view's startReported and completeReported flags, to the progress listener and to
 * the ad's tracking URLs.
 */
package com.tnkfactory.ad.pub;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

public final class PlaybackUiListener implements PlaybackListener {

    public final Context context;
    public final VideoPlayerView view;

    public PlaybackUiListener(VideoPlayerView videoPlayerView, Context context) {
        this.view = videoPlayerView;
        this.context = context;
    }

    /**
     * Without repeat, autoPlay is cleared so playback does not restart by itself. With repeat, the
     * overlay toggle further down is skipped as well.
     */
    public final void onEnd() {
        this.view.isPlaying = false;
        if (!this.view.isRepeat) {
            this.view.autoPlay = false;
        }
        this.view.scheduleControlsHide(-1L);
        TextView textView = this.view.timeText;
        if (textView != null) {
            textView.setText("");
            if (!(this.view.adItem.videoTracking == null || this.view.adItem.videoTracking.completeTrackingUrls.isEmpty())) {
                TrackingReporter.getInstance();
                ArrayList<String> arrayList = this.view.adItem.videoTracking.completeTrackingUrls;
                TrackingReporter.sendUrls(arrayList);
            }
        }
        ToggleButton toggleButton = this.view.playToggle;
        if (toggleButton != null) {
            toggleButton.setChecked(false);
            VideoPlayerView.setCtrViewContainer(this.view, true);
        }
        VideoListener videoListener = this.view.videoListener;
        if (videoListener != null && !this.view.isRepeat) {
            // The cast requires the view's listener to be a VideoActionHandler, and the view's tag
            // to be a String or null. Anything else throws ClassCastException here.
            VideoActionHandler videoActionHandler = (VideoActionHandler) videoListener;
            AdOverlayLayout adOverlayLayout = videoActionHandler.overlayLayout;
            String tag = (String) this.view.getTag();
            if (tag != null) {
                adOverlayLayout.toggleView(tag);
            }
        }
        ProgressListener progressListener = this.view.progressListener;
        // The completeReported flag lets the 100% progress callback fire at most once, however
        // many times onEnd runs.
        if (progressListener == null || this.view.completeReported) {
            return;
        }
        this.view.completeReported = true;
        ((VideoProgressListener) progressListener).onProgress(100);
    }

    public final void onReset() {
        this.view.isPlaying = false;
        ImageView imageView = this.view.progressImageView;
        // At level 0 a ClipDrawable draws none of its image, which empties the progress bar. The
        // cast throws if the view holds another drawable type.
        if (!(imageView == null || ((ClipDrawable) imageView.getDrawable()) == null)) {
            ((ClipDrawable) this.view.progressImageView.getDrawable()).setLevel(0);
        }
        TextView textView = this.view.timeText;
        if (textView != null) {
            textView.setText("");
        }
        ToggleButton toggleButton = this.view.playToggle;
        if (toggleButton != null) {
            toggleButton.setChecked(false);
            VideoPlayerView.setCtrViewContainer(this.view, true);
        }
    }

    public final void onStart(int i) {
        this.view.isPlaying = true;
        this.view.isPaused = false;
        VideoPlayerView videoPlayerView = this.view;
        videoPlayerView.duration = i;
        // Removing any pending progressRunnable first keeps a single update loop when onStart is
        // called again. The first tick comes 200 ms later.
        videoPlayerView.removeCallbacks(videoPlayerView.progressRunnable);
        videoPlayerView.postDelayed(videoPlayerView.progressRunnable, 200);
        ToggleButton toggleButton = this.view.playToggle;
        if (toggleButton != null) {
            toggleButton.setChecked(true);
            this.view.scheduleControlsHide(700L);
        }
        ProgressListener progressListener = this.view.progressListener;
        // The startReported flag limits the 0% progress callback and the start tracking URLs to
        // the first onStart, so later calls do not report again.
        if (progressListener != null && !this.view.startReported) {
            this.view.startReported = true;
            ((VideoProgressListener) progressListener).onProgress(0);
            if (this.view.adItem.videoTracking != null && !this.view.adItem.videoTracking.startTrackingUrls.isEmpty()) {
                TrackingReporter.getInstance();
                ArrayList<String> arrayList = this.view.adItem.videoTracking.startTrackingUrls;
                TrackingReporter.sendUrls(arrayList);
            }
        }
        // The volume icon is synced to the current mute state each time playback starts.
        this.view.controlBar.setVolumeOn(!this.view.isMuted);
        if (this.view.adItem.videoTracking != null) {
            VideoPlayerView.setCtrViewContainer(this.view, false);
            this.view.controlBar.showAdImage(this.context, this.view.adImageView, this.view.adItem);
        }
        // Overlay images are shown only when the ad has at least one overlay item. A null or empty
        // list skips them.
        if (!(this.view.adItem.overlayItems == null || this.view.adItem.overlayItems.size() == 0)) {
            VideoPlayerView videoPlayerView2 = this.view;
            videoPlayerView2.showOverlayImage(this.context, videoPlayerView2.overlayImageView, videoPlayerView2.adItem);
        }
    }
}
