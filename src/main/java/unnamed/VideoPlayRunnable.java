package unnamed;

/**
 * Runs shortly after a story video was started from its play button (kind 0): while the video
 * plays, the button's pause image is cleared so it no longer covers the picture; a tap on the
 * button still pauses.
 */
public final class VideoPlayRunnable implements Runnable {
    public final VideoPlayerHolder holder;
    public final byte kind;

    public VideoPlayRunnable(VideoPlayerHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        SayMediaViewHolder binding = holder.binding;
        if (binding.videoView.isPlaying()) {
            binding.playButton.setImageResource(0);
        }
    }
}
