package emotion.onekm.model.store;

import java.util.List;

import unnamed.ApiField;

/**
 * One bidding page. Only page and items carry ApiField names; the other fields have none.
 */
public class BiddingInfo {
    @ApiField("page")
    public int page;
    @ApiField("items")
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
