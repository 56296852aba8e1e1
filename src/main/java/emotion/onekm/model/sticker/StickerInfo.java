package emotion.onekm.model.sticker;

import unnamed.ApiField;

/**
 * Pack summary nested under sticker; iconCount and price are kept as strings.
 */
public class StickerInfo {
    @ApiField("id")
    public String id;

    @ApiField("name")
    public String name;

    @ApiField("iconCount")
    public String iconCount;

    @ApiField("price")
    public String price;

    @ApiField("publisher")
    public String publisher;

    @ApiField("isPremium")
    public boolean isPremium;

}
