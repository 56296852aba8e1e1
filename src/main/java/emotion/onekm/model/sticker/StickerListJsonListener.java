/*
 * Receives the sticker list parsed by StickerListJsonHandler, in response order.
 */
package emotion.onekm.model.sticker;

import java.util.ArrayList;

public interface StickerListJsonListener {
    void stickerList(ArrayList<StickerListInfo> stickerListInfos);
}
