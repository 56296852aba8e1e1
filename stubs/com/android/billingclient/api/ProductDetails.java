// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing, see
// BillingClient): a product as the store's JSON describes it.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final JSONObject json;

    /**
     * Any JSON object is accepted here, unlike Play Billing, whose constructor throws when
     * productId or type is empty; in this stub such an entry only gives empty strings.
     */
    public ProductDetails(String jsonString) throws JSONException {
        this.json = new JSONObject(jsonString);
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public String getName() {
        return json.optString("name");
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimePurchaseOfferDetails(offer);
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) return null;
        List<SubscriptionOfferDetails> out = new ArrayList<>();
        for (int i = 0; i < offers.length(); i++) out.add(new SubscriptionOfferDetails(offers.optJSONObject(i)));
        return out;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;

        SubscriptionOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getOfferToken() {
            return json.optString("offerIdToken");
        }
    }
}
