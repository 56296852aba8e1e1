/*
 * Binds the item wrapper's ExoPlayer to one media row of a list. The constructor stops any
 * playback in progress and points the player view at the player. It picks voice or video artwork
 * from the item's media category, wires the fullscreen button and loads the item's media URL as a
 * progressive source. The ready flag starts false and is passed to the player listener attached
 * here, together with the binding.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;

import java.util.Collections;

public final class VideoPlayerHolder extends RecyclerView.ViewHolder {

    public VideoPlayerHolder(ItemWrapper itemWrapper, SayMediaViewHolder sayMediaViewHolder) {
        super(sayMediaViewHolder.root);
        this.playerParams = itemWrapper;
        this.binding = sayMediaViewHolder;
        this.ready = false;
        // Any playback in progress is halted before the player's sources are replaced below.
        if (((ExoPlayer) itemWrapper.player).isPlaying()) {
            ((ExoPlayer) itemWrapper.player).stop();
        }
        sayMediaViewHolder.mediaContainer.setVisibility(View.VISIBLE);
        sayMediaViewHolder.placeholderView.setVisibility(View.GONE);
        sayMediaViewHolder.playerView.setVisibility(View.GONE);
        // The player is attached while its view is still hidden, so the view can render it once it
        // is shown.
        sayMediaViewHolder.playerView.setPlayer((ExoPlayer) itemWrapper.player);
        sayMediaViewHolder.playerView.setUseController(true);
        sayMediaViewHolder.playerView.setResizeMode(2);
        sayMediaViewHolder.playerView.setDefaultArtwork(((Activity) itemWrapper.info).getDrawable("".equals(((SayInfo) itemWrapper.data).mediaCategory) ? R.drawable.voice_media_fg : R.drawable.video_media_fg));
        ((FrameLayout) sayMediaViewHolder.playerView.findViewById(R.id.exo_fullscreen_button)).setOnClickListener(new MediaClickListener(itemWrapper, (byte) 3));
        MediaSource source = new ProgressiveMediaSource.Factory(new MultiTypeCallback((Activity) itemWrapper.info, (byte) 10)).createMediaSource(MediaItem.fromUri(((SayInfo) itemWrapper.data).mediaUrl));
        ExoPlayer player = (ExoPlayer) itemWrapper.player;
        player.addListener(new SayMediaPlayerListener(this, sayMediaViewHolder));
        // setMediaSources replaces the player's playlist with this one source, and prepare() then
        // begins loading it.
        player.setMediaSources(Collections.singletonList(source));
        player.prepare();
    }

    public boolean ready;
    public final SayMediaViewHolder binding;
    public final ItemWrapper playerParams;
}
