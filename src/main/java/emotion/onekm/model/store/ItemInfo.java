package emotion.onekm.model.store;

/**
 * One entry of the login answer's storeItemList (GlobalVariable.gItemInfoList): the item id as
 * text, its price in points and how long it lasts, in seconds.
 */
public class ItemInfo {
    public String itemId;
    public int price;
    public long duration;
}
