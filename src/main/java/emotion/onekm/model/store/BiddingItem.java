package emotion.onekm.model.store;

import unnamed.ApiField;

/**
 * One entry of BiddingInfo.items: a point value and its text.
 */
public class BiddingItem {

    @ApiField("point")
    public int point;
    @ApiField("text")
    public String text;
}
