package emotion.onekm.model.sticker;

import unnamed.ApiField;

/**
 * One icon of a pack; the JSON field path is stored as uri.
 */
public class StickerUrlInfo {

    @ApiField("path")
    public String uri;

    @ApiField("iconName")
    public String iconName;

}
