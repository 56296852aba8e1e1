/*
 * Runs when the player first reports tracks. It marks the presenter ready, swaps the holder's idle
 * view for its busy view, shows the content with a cleared play icon, attaches the listeners and
 * then hands the item's media URL to the VideoView. onPlaybackSuppressionChanged reads the ready
 * flag to decide whether to fall back to idle.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.exoplayer2.Tracks;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;

import java.util.Objects;

/**
 * Switches a say item from its idle views to video playback and loads the item's media.
 */
public final class SayMediaPlayerListener implements PlayerEventListener {
    public final SayMediaViewHolder holder;
    public final VideoPlayerHolder presenter;

    public SayMediaPlayerListener(VideoPlayerHolder presenter, SayMediaViewHolder holder) {
        super();
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public final void onTracksChanged(Tracks event) {
        Objects.requireNonNull(event);

        presenter.ready=true;

        holder.idleView.setVisibility(View.GONE);
        holder.busyView.setVisibility(View.VISIBLE);

        SayMediaViewHolder binding=presenter.binding;
        View contentView=binding.contentView;
        VideoView videoView=binding.videoView;
        contentView.setVisibility(View.VISIBLE);

        ImageView playButton =binding.playButton;
        playButton.setImageResource(0);

        View backgroundView =binding.backgroundView;
        ItemWrapper item=presenter.playerParams;
        // Only an item whose mediaCategory is exactly "SI" gets no background; any other category,
        // null included, gets the voice foreground drawable.
        backgroundView.setBackgroundResource("SI".equals(((SayInfo) item.data).mediaCategory) ? 0
                : R.drawable.voice_media_fg);

        // The listeners are attached before setVideoPath, so the prepared and completion callbacks
        // are in place when loading starts.
        playButton.setOnClickListener(new ClickDispatcher(presenter, (byte)2));//ClickDispatcher
        videoView.setOnCompletionListener(new MediaCompletionListener(presenter));//MediaCompletionListener
        videoView.setOnPreparedListener(new PlaybackPreparedListener(presenter,(byte)1));//PlaybackPreparedListener

        videoView.setVideoPath(((SayInfo) item.data).mediaUrl);
    }
    @Override
    public final void onPlaybackSuppressionChanged(boolean suppressed) {
        // Goes back to the idle view only when suppression has ended and tracks have not yet been
        // reported; once onTracksChanged has run, this does nothing.
        if(!suppressed && !presenter.ready){
             holder.contentView.setVisibility(View.GONE);
             holder.idleView.setVisibility(View.VISIBLE);
        }
    }
}
