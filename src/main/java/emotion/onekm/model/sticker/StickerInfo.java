/*
 * Gson model of one sticker: id, name, icon count, price and publisher as strings, plus an
 * isPremium flag.
 */
package emotion.onekm.model.sticker;

import com.google.gson.annotations.SerializedName;

public class StickerInfo {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("iconCount")
    public String iconCount;

    @SerializedName("price")
    public String price;

    @SerializedName("publisher")
    public String publisher;

    @SerializedName("isPremium")
    public boolean isPremium;

}
