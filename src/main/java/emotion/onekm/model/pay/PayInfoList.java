/*
 * Gson model for a sales item list: the items, a publicKey, and per-event fields that
 * PayEventJsonHandler fills in.
 */
package emotion.onekm.model.pay;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * 판매 Item List
 */
public class PayInfoList {
    /**
     * One product: title, id, price text, point amount and the isManaged flag as an int.
     */
    public class PayInfo {
        @SerializedName("title")
        public String productName;

        @SerializedName("productId")
        public String productId;

        @SerializedName("price")
        public String productPrice;

        @SerializedName("point")
        public int productPoint;

        @SerializedName("isManaged")
        public int manageType;
    }

    public boolean isSuccess = false;
    @SerializedName("items")
    public ArrayList<PayInfo> payList;
    @SerializedName("publicKey")
    public String publicKey;

    public int diff;
    public int point;
}
