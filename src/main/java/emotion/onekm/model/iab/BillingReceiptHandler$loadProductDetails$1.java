package emotion.onekm.model.iab;

import java.util.Collections;

/**
 * The values that BillingDetailsSupplier hands out: the in-app products' details that
 * BillingReceiptHandler.loadProductDetails has kept (kind 0), or no details.
 */
final class BillingReceiptHandler$loadProductDetails$1 {

    private BillingReceiptHandler$loadProductDetails$1() {
    }

    /** A copy of the loaded details, by product id. */
    static Object createProductDetailsValue() {
        return BillingReceiptHandler.INSTANCE.loadedProductDetails();
    }

    static Object createFallbackValue() {
        return Collections.emptyMap();
    }
}
