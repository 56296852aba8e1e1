/*
 * Implements the Amazon in-app purchasing listener with an empty body for each of its four
 * response callbacks: user data, product data, purchase and purchase updates.
 */
package unnamed;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;

// Purchasing callbacks are not handled.
public final class IapListener implements PurchasingListener
{
        @Override
        public void onUserDataResponse(final UserDataResponse userDataResponse) {
        }

        @Override
        public void onProductDataResponse(final ProductDataResponse productDataResponse) {
        }

        /**
         * Any purchase response delivered here is dropped, so no result is acted on through this
         * listener.
         */
        @Override
        public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
        }

        @Override
        public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {
        }
}
