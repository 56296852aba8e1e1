/*
 * Adds a view-refresh callback to the billing purchase listener.
 */
package emotion.onekm.model.iab;

import com.android.billingclient.api.PurchasesUpdatedListener;

public interface PurchasesUpdatedListenerEx extends PurchasesUpdatedListener
{
    void onPurchasesUpdateView();
}
