package emotion.onekm.model.pay;

import java.util.ArrayList;

import unnamed.qz6;

/**
 * 판매 Item List
 */
public class PayInfoList {
    public class PayInfo {
        @qz6("title")
        public String productName;

        @qz6("productId")
        public String productId;

        @qz6("price")
        public String productPrice;

        @qz6("point")
        public int productPoint;

        @qz6("isManaged")
        public int manageType;
    }

    /**
     * isSuccess, diff and point are not mapped from JSON. Only PayEventJsonHandler sets them;
     * otherwise they keep false or 0.
     */
    public boolean isSuccess = false;
    @qz6("items")
    public ArrayList<PayInfo> payList;
    @qz6("publicKey")
    public String publicKey;

    public int diff;
    public int point;
}
