package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * What a shop screen's ViewModelLazy (ShopBuyItemActivity's, ShopBuySubsActivity's) asks of the
 * activity, by kind: 0 its default factory, 1 its ViewModelStore, 2 its default creation extras.
 */
public final class ItemViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final byte kind;

    public ItemViewModelProducer(ComponentActivity activity, byte kind) {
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
