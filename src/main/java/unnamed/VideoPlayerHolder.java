package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;

import java.util.Collections;

public final class VideoPlayerHolder extends RecyclerView.ViewHolder {

    public VideoPlayerHolder(ItemWrapper itemWrapper, SayMediaViewHolder sayMediaViewHolder) {
        super(sayMediaViewHolder.root);
        this.playerParams = itemWrapper;
        this.binding = sayMediaViewHolder;
        this.ready = false;
        if (((PlayerImpl) itemWrapper.player).isPlaying()) {
            PlayerImpl player = (PlayerImpl) itemWrapper.player;
            ((PlayerImpl) player).checkThread();
            ((PlayerImpl) player).audioFocusManager.updateAudioFocus(1, ((PlayerImpl) player).getPlayWhenReady());
            ((PlayerImpl) player).stopInternal(null);
            Object emptyCues = CueSnapshot.EMPTY;
            ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
            ArrayBackedList emptyList = ArrayBackedList.EMPTY;
            long positionUs = ((PlayerImpl) player).playbackInfo.positionUs;
            ((PlayerImpl) player).currentCues = new CueSnapshot(emptyList, positionUs);
        }
        sayMediaViewHolder.mediaContainer.setVisibility(0);
        sayMediaViewHolder.placeholderView.setVisibility(8);
        sayMediaViewHolder.playerView.setVisibility(8);
        sayMediaViewHolder.playerView.setPlayer((PlayerImpl) itemWrapper.player);
        sayMediaViewHolder.playerView.setUseController(true);
        sayMediaViewHolder.playerView.setResizeMode(2);
        sayMediaViewHolder.playerView.setDefaultArtwork(((Activity) itemWrapper.info).getDrawable("".equals(((SayInfo) itemWrapper.data).mediaCategory) ? R.drawable.voice_media_fg : R.drawable.video_media_fg));
        ((FrameLayout) sayMediaViewHolder.playerView.findViewById(R.id.exo_fullscreen_button)).setOnClickListener(new MediaClickListener(itemWrapper, (byte) 3));
        ProgressiveSource source = new ProgressiveSourceFactory(new MultiTypeCallback((Activity) itemWrapper.info, (byte) 10)).create(MediaEntry.fromUrl(((SayInfo) itemWrapper.data).mediaUrl));
        PlayerImpl player2 = (PlayerImpl) itemWrapper.player;
        player2.listeners.add(new SayMediaPlayerListener(this, sayMediaViewHolder));
        player2.checkThread();
        player2.checkThread();
        player2.setMediaSources(Collections.singletonList(source));
        player2.prepare();
    }

    public boolean ready;
    public final SayMediaViewHolder binding;
    public final ItemWrapper playerParams;
}
