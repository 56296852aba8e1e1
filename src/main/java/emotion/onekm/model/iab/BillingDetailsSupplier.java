/*
 * A Kotlin Function0 whose invoke returns a value from one of two
 * BillingReceiptHandler$loadProductDetails$1 factory methods.
 */
package emotion.onekm.model.iab;

import kotlin.jvm.functions.Function0;

public final class BillingDetailsSupplier implements Function0 {
    // selects which value invoke() supplies
    public final byte classId;

    public BillingDetailsSupplier(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        // A classId of 0 picks createProductDetailsValue, and any other byte, such as 1, falls
        // through to createFallbackValue.
        switch (this.classId) {
            case 0:
                return BillingReceiptHandler$loadProductDetails$1.createProductDetailsValue();
            default:
                return BillingReceiptHandler$loadProductDetails$1.createFallbackValue();
        }
    }
}
