/*
 * Gson model of one sticker icon: its path, read into uri, and its name.
 */
package emotion.onekm.model.sticker;

import com.google.gson.annotations.SerializedName;

public class StickerUrlInfo {

    @SerializedName("path")
    public String uri;

    @SerializedName("iconName")
    public String iconName;

}
