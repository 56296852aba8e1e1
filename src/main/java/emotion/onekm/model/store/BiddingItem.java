/*
 * Gson model of one bidding entry: a point value and its text.
 */
package emotion.onekm.model.store;

import com.google.gson.annotations.SerializedName;

public class BiddingItem {

    @SerializedName("point")
    public int point;
    @SerializedName("text")
    public String text;
}
