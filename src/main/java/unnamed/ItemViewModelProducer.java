package unnamed;

import emotion.onekm.ui.shop.ShopBuyItemActivity;

import kotlin.jvm.functions.Function0;

/**
 * What ShopBuyItemActivity's ViewModelLazy asks of the activity, by kind: 0 its default factory,
 * 1 its ViewModelStore, 2 its default creation extras.
 */
public final class ItemViewModelProducer implements Function0<Object> {
    public final ShopBuyItemActivity activity;
    public final byte kind;

    public ItemViewModelProducer(ShopBuyItemActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
