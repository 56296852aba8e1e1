package emotion.onekm.model.store;

import unnamed.ApiField;

/**
 * One lens item; isAvailable and isUse arrive as strings, not booleans.
 */
public class ChannelInfo {
    @ApiField("lensItemId")
    public int lensItemId;
    @ApiField("lensItemName")
    public String lensItemName;
    @ApiField("isAvailable")
    public String isAvailable;
    @ApiField("isUse")
    public String isUse;


}
