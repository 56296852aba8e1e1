/*
 * Gson target for a ban record, with text fields for the reason, period and counts, plus a nested
 * ReactivateProduct.
 */
package emotion.onekm.model.global;

import com.google.gson.annotations.SerializedName;

public class BanInfo {

    @SerializedName("userId")
    public String userId;

    @SerializedName("banId")
    public String banId;

    @SerializedName("reason")
    public String reason;

    @SerializedName("period")
    public String period;

    /**
     * The count arrives as a string, so compare it as text or parse it to a number first.
     */
    @SerializedName("totalBanCount")
    public String totalBanCount;

    @SerializedName("message")
    public String message;

    @SerializedName("totalBanCountMessage")
    public String totalBanCountMessage;

    @SerializedName("reactivateProduct")
    public ReactivateProduct reactivateProduct;


    @SerializedName("identifier")
    public String identifier;

    /**
     * Product details attached to the ban, where every field, price included, is a string.
     */
    public class ReactivateProduct {
        @SerializedName("publicKey")
        public String publicKey;

        @SerializedName("productId")
        public String productId;

        @SerializedName("title")
        public String title;

        @SerializedName("price")
        public String price;
    }
}
