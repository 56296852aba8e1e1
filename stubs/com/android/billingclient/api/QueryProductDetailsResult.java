// Stand-in for com.android.billingclient.api.QueryProductDetailsResult (Google Play Billing, see
// BillingClient). Some of the code reads it through getProductDetailsList(), some takes it as the
// list itself, so it is both.
package com.android.billingclient.api;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsResult extends AbstractList<ProductDetails> {
    private final List<ProductDetails> productDetailsList;

    QueryProductDetailsResult(List<ProductDetails> productDetailsList) {
        this.productDetailsList = new ArrayList<>(productDetailsList);
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }

    @Override
    public ProductDetails get(int index) {
        return productDetailsList.get(index);
    }

    @Override
    public int size() {
        return productDetailsList.size();
    }
}
