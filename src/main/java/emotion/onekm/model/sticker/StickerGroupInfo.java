package emotion.onekm.model.sticker;

import java.util.List;

import unnamed.ApiField;

/**
 * Sticker pack detail. The JSON iconList fills stickers, and premiumCount arrives as text here but
 * as an int in StickerListInfo.
 */
public class StickerGroupInfo {

    @ApiField("sticker")
    public StickerInfo sticker;

    @ApiField("iconList")
    public List<StickerUrlInfo> stickers;

    @ApiField("previewUrl")
    public String previewUrl;

    @ApiField("premiumCount")
    public String premiumCount;

    @ApiField("displayName")
    public String displayName;

    @ApiField("displayPublisher")
    public String displayPublisher;

    @ApiField("displayPrice")
    public boolean displayPrice;

}
