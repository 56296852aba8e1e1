package unnamed;

import android.content.Context;

import java.util.ArrayList;

import emotion.onekm.model.login.AuthorizeApiManager;
import emotion.onekm.model.sticker.StickerListInfo;
import emotion.onekm.model.sticker.StickerListJsonListener;

/**
 * Receives the signed-in user's sticker list after a login and has AuthorizeApiManager download
 * the stickers that are not installed yet.
 */
public final class ContextCallback implements StickerListJsonListener {
    public final Context context;

    public ContextCallback(Context context) {
        this.context = context;
    }

    @Override
    public void stickerList(ArrayList<StickerListInfo> stickerListInfos) {
        AuthorizeApiManager.syncStickers(context, stickerListInfos);
    }
}
