/*
 * Gson model of one lens channel item: its id and name, with availability and in-use flags kept as
 * strings.
 */
package emotion.onekm.model.store;

import com.google.gson.annotations.SerializedName;

public class ChannelInfo {
    @SerializedName("lensItemId")
    public int lensItemId;
    @SerializedName("lensItemName")
    public String lensItemName;
    @SerializedName("isAvailable")
    public String isAvailable;
    @SerializedName("isUse")
    public String isUse;


}
