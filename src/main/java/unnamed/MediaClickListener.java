package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.say.activity.FullscreenVideoActivity;

/**
 * The say media header's player buttons (ItemWrapper in say mode). Kind 3, the fullscreen button:
 * playback pauses and FullscreenVideoActivity takes the media's URL and the current position, so it
 * goes on from the same point, with no transition animation.
 */
public final class MediaClickListener implements View.OnClickListener {
    public final ItemWrapper wrapper;
    public final byte kind;

    public MediaClickListener(ItemWrapper wrapper, byte kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            ExoPlayer player = (ExoPlayer) wrapper.player;
            player.pause();
            Activity activity = (Activity) wrapper.info;
            Intent intent = new Intent(activity, FullscreenVideoActivity.class);
            intent.putExtra("url", ((SayInfo) wrapper.data).mediaUrl);
            intent.putExtra("currentPosition", player.getCurrentPosition());
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
