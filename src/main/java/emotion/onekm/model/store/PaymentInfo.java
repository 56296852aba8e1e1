/*
 * Payment result that Gson fills from the response's result object, each field named after its
 * JSON key.
 */
package emotion.onekm.model.store;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo {
    @SerializedName("itemId")
    public String itemId;
    @SerializedName("pointUsed")
    public int pointUsed;
    @SerializedName("pointRefund")
    public int pointRefund;
    @SerializedName("pointLeft")
    public int pointLeft;
    @SerializedName("alert")
    public String alert;

    /**
     * Not mapped from JSON; only the constructor sets it, from its pointUsed argument.
     */
    public int point;
    public PaymentInfo(String itemId, int pointUsed, String alert) {
        this.itemId = itemId;
        this.point = pointUsed;
    }
}
