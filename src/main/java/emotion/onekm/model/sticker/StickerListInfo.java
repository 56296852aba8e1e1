/*
 * Gson model of one sticker list entry: ids, display name, premium count, button and active-button
 * image URLs, preview URL and premium flag.
 */
package emotion.onekm.model.sticker;

import com.google.gson.annotations.SerializedName;

public class StickerListInfo {
    @SerializedName("stickerId")
    public String stickerId;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("displayName")
    public String displayName;
    /**
     * Read as an int here, while StickerGroupInfo reads premiumCount as a String.
     */
    @SerializedName("premiumCount")
    public int premiumCount;
    @SerializedName("buttonUrl")
    public String buttonUrl;
    @SerializedName("activeButtonUrl")
    public String activeButtonUrl;
    @SerializedName("previewUrl")
    public String previewUrl;
    @SerializedName("isPremium")
    public boolean isPremium;

}
