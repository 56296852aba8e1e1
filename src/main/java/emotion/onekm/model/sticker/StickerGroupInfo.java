/*
 * Gson model of a sticker group: the sticker's details, its icons under the iconList key, a
 * preview URL, premium count, display name and publisher, and a price flag.
 */
package emotion.onekm.model.sticker;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StickerGroupInfo {

    @SerializedName("sticker")
    public StickerInfo sticker;

    @SerializedName("iconList")
    public List<StickerUrlInfo> stickers;

    @SerializedName("previewUrl")
    public String previewUrl;

    @SerializedName("premiumCount")
    public String premiumCount;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("displayPublisher")
    public String displayPublisher;

    @SerializedName("displayPrice")
    public boolean displayPrice;

}
