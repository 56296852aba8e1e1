package unnamed;

import emotion.onekm.model.sticker.StickerListJsonHandler;

/**
 * Answer of the own sticker list (/sticker/my/stickerList.do): the handler parses it and tells
 * its listener; a failed request tells nobody.
 */
public final class StickerListCallback implements RequestCallback {
    public final StickerListJsonHandler handler;
    public final byte kind;

    public StickerListCallback(StickerListJsonHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        handler.parse((String) response);
    }

    @Override
    public void onException(int code, Exception exception) {
    }
}
