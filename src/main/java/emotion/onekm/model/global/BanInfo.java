package emotion.onekm.model.global;

import unnamed.qz6;

/**
 * Counts and period arrive as strings; totalBanCount needs parsing before numeric use.
 */
public class BanInfo {

    @qz6("userId")
    public String userId;

    @qz6("banId")
    public String banId;

    @qz6("reason")
    public String reason;

    @qz6("period")
    public String period;

    @qz6("totalBanCount")
    public String totalBanCount;

    @qz6("message")
    public String message;

    @qz6("totalBanCountMessage")
    public String totalBanCountMessage;

    @qz6("reactivateProduct")
    public ReactivateProduct reactivateProduct;


    @qz6("identifier")
    public String identifier;

    /**
     * Non-static inner class; code that creates one needs an enclosing BanInfo instance.
     */
    public class ReactivateProduct {
        @qz6("publicKey")
        public String publicKey;

        @qz6("productId")
        public String productId;

        @qz6("title")
        public String title;

        @qz6("price")
        public String price;
    }
}
