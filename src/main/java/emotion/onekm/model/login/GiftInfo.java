package emotion.onekm.model.login;

import unnamed.qz6;

/**
 * Filled from the result object by GiftJsonHandler; logId and point are ints.
 */
public class GiftInfo {
    @qz6("message")
    public String message;
    @qz6("type")
    public String type;
    @qz6("logId")
    public int logId;
    @qz6("point")
    public int point;
    @qz6("itemId")
    public String itemId;
}
