/*
 * Receives the ItemBiddingInfo parsed from a bidding response's result object.
 */
package emotion.onekm.model.store;

public interface BiddingInfoJsonListener {
    void call(ItemBiddingInfo list);
}
