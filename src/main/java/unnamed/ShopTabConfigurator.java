package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.material.tabs.TabLayout;

import emotion.onekm.R;
import emotion.onekm.ui.shop.ShopMainTabActivity;

import java.util.List;

/**
 * Configures the first two shop tabs and also serves as a purchase-query listener whose behaviour
 * depends on type.
 */
public final class ShopTabConfigurator implements PurchasesResponseListener, TabConfigurator {
    public final byte type;
    public final ShopMainTabActivity activity;

    public ShopTabConfigurator(ShopMainTabActivity shopMainTabActivity, byte type) {
        this.type = type;
        this.activity = shopMainTabActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        int defaultTab = ShopMainTabActivity.DEFAULT_TAB;
        ShopMainTabActivity shopMainTabActivity = this.activity;
        // Only positions 0 and 1 get a title and icon, and any other position is left untouched.
        if (position == 0) {
            tab.setText(shopMainTabActivity.getString(R.string.id_shop_renewal_031));
            // The icon is loaded from the parent's context, so a detached tab keeps its new text
            // and then fails without an icon.
            if (tab.parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            // setIcon also relayouts the tabs of a centred or auto-sized TabLayout and refreshes
            // the tab's view when it exists.
            tab.setIcon(CommonUtils.getDrawableCompat(tab.parent.getContext(), 2131231630));
        } else if (position == 1) {
            tab.setText(shopMainTabActivity.getString(R.string.id_shop_renewal_050));
            if (tab.parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            // setIcon also relayouts the tabs of a centred or auto-sized TabLayout and refreshes
            // the tab's view when it exists.
            tab.setIcon(CommonUtils.getDrawableCompat(tab.parent.getContext(), 2131231631));
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        byte type = this.type;
        ShopMainTabActivity shopMainTabActivity = this.activity;
        // Type 0 hands the whole list to one SubscriptionJob. Any other type launches a separate
        // PurchaseJob per purchase, each in the activity's scope on the main dispatcher.
        switch (type) {
            case 0:
                int defaultTab = ShopMainTabActivity.DEFAULT_TAB;
                CoroutineScope scope = ViewUtils.getLifecycleScope(shopMainTabActivity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new SubscriptionJob(list, shopMainTabActivity, null, (byte) 14), 2);
                return;
            default:
                int defaultTab2 = ShopMainTabActivity.DEFAULT_TAB;
                // An empty list launches nothing.
                for (Object next : list) {
                    CoroutineScope purchaseScope = ViewUtils.getLifecycleScope(shopMainTabActivity);
                    CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();
                    CoroutineLauncher.launch(purchaseScope, Dispatchers.getMain(), null, new PurchaseJob(shopMainTabActivity, (Purchase) next, null, (byte) 1), 2);
                }
                return;
        }
    }
}
