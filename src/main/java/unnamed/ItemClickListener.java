package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import emotion.onekm.model.club.ClubSayInfo;

/**
 * Taps in ItemWrapper's club say page, by kind. 0: the writer's photo opens the writer's profile
 * (not one's own) through TaskRunnable3's kind 13, 300 ms later. 1: a comment goes to the page's
 * click handler (a reply to it). 2: a comment's option button opens the comment's menu, like a long
 * press.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemWrapper wrapper;
    public final byte kind;

    public ItemClickListener(ItemWrapper wrapper, byte kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Activity activity = (Activity) wrapper.commentData;
                String userId = "" + ((ClubSayInfo) wrapper.info).userInfo.id;
                if (userId.equals(AppPrefs.loadLoginInfo(activity).userId)) {
                    return;
                }
                new Handler().postDelayed(new TaskRunnable3(this, (byte) 13), 300L);
                return;
            }
            case 1:
                wrapper.clickListener.onClick(view);
                return;
            default:
                wrapper.longClickListener.onLongClick(view);
        }
    }
}
