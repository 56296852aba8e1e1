package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import emotion.onekm.R;
import emotion.onekm.model.say.SayInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;
import emotion.onekm.ui.say.activity.FullscreenVideoActivity;
import emotion.onekm.utils.AnalyticsManager;

/**
 * Taps in ItemWrapper's say page (say mode), by kind. 0 and 1: the writer's photo in the media or
 * the photo header opens the writer's profile 300 ms later (not one's own). 2: a comment's option
 * button opens the comment's menu, like a long press. Kind 3, the media header's fullscreen button:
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
        if (kind == 2) {
            wrapper.longClickListener.onLongClick(view);
            return;
        }
        if (kind != 3) {
            Activity activity = (Activity) wrapper.info;
            SayInfo sayInfo = (SayInfo) wrapper.data;
            if (sayInfo.userId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
                return;
            }
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(activity, UserProfileActivity.class);
                intent.putExtra("userID", sayInfo.userId);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
                AnalyticsManager.logEvent(activity, "Profile", "StartView", "SayDetail", null);
            }, 300);
            return;
        }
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
