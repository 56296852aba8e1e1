package unnamed;

import android.app.Activity;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayInfo;

/**
 * Long presses in ItemWrapper's club say page, by kind. 0: the say's text offers copy and
 * translation (DialogActionListener kind 2). 1 and 2: a comment opens the page's comment menu.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final ItemWrapper wrapper;
    public final byte kind;

    public LongPressListener(ItemWrapper wrapper, byte kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind != 0) {
            return wrapper.longClickListener.onLongClick(view);
        }
        Activity context = (Activity) wrapper.commentData;
        String message = ((ClubSayInfo) wrapper.info).cardInfo.message;
        String[] items = {context.getString(R.string.talk_popup_copy), context.getString(R.string.common_translation)};
        DialogUtil.showListDialog(context, null, items, new DialogActionListener(wrapper, message, (byte) 2));
        return true;
    }
}
