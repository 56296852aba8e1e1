package emotion.onekm.model.store;

import unnamed.JsonName;

/**
 * Payment result read from the "result" object; annotated fields map to the JSON keys named.
 */
public class PaymentInfo {
    @JsonName("itemId")
    public String itemId;
    @JsonName("pointUsed")
    public int pointUsed;
    @JsonName("pointRefund")
    public int pointRefund;
    @JsonName("pointLeft")
    public int pointLeft;
    @JsonName("alert")
    public String alert;

    /**
     * Not annotated; only the constructor sets it.
     */
    public int point;
    public PaymentInfo(String itemId, int pointUsed, String alert) {
        this.itemId = itemId;
        this.point = pointUsed;
    }
}
