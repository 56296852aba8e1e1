/*
 * Extends the billing library's handler with one extra callback, onBillingUpdateView.
 */
package emotion.onekm.model.iab;

import com.anjlab.android.iab.v3.BillingProcessor;

public interface IBillingHandlerEx extends BillingProcessor.IBillingHandler {
    void onBillingUpdateView();
}
