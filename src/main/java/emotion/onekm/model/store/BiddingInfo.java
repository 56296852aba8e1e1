package emotion.onekm.model.store;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One bidding page. Only page and items carry SerializedName names; the other fields have none.
 */
public class BiddingInfo {
    @SerializedName("page")
    public int page;
    @SerializedName("items")
    public List<BiddingItem> items;

    public int ranking;
    public String memberType;
    public String isPremium;
    public String time;
    public String expireTime;
    public int point;
    public int userId;
    public int clubId;
    public String clubName;


}
