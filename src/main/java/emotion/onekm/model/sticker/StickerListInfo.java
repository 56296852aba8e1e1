package emotion.onekm.model.sticker;

import unnamed.ApiField;

/**
 * One element of result.list. Here premiumCount is numeric, while StickerGroupInfo keeps it as a
 * string.
 */
public class StickerListInfo {
    @ApiField("stickerId")
    public String stickerId;
    @ApiField("identifier")
    public String identifier;
    @ApiField("displayName")
    public String displayName;
    @ApiField("premiumCount")
    public int premiumCount;
    @ApiField("buttonUrl")
    public String buttonUrl;
    @ApiField("activeButtonUrl")
    public String activeButtonUrl;
    @ApiField("previewUrl")
    public String previewUrl;
    @ApiField("isPremium")
    public boolean isPremium;

}
