package unnamed;

import android.media.MediaPlayer;

import emotion.onekm.R;

/**
 * End of a say's video in the list (VideoPlayerHolder): as in SayReadRecyclerViewAdapter, the
 * video rewinds to 1 ms and the play button shows the play image again.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerHolder presenter;

    public MediaCompletionListener(VideoPlayerHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        SayMediaViewHolder binding = presenter.binding;
        binding.videoView.seekTo(1);
        binding.playButton.setImageResource(R.drawable.buttons_height_64_play);
    }
}
