package unnamed;

import emotion.onekm.model.store.BiddingInfoJsonHandler;
import emotion.onekm.model.store.Item;
import emotion.onekm.model.store.PaymentJsonHandler;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument function whose kind says what it does with its target. Kind 12 buys the item
 * ShopBuyItemActivity's view model (target) has selected: the store checks the item first, then
 * the item is paid with its price in points. The answers go to the view model's live data as
 * ShopBuyItemActivity observes them: a failed check to purchaseResult, a failed payment to
 * dialogInfo, the paid item with its PaymentInfo to errorMessage.
 */
public final class OnDeltaLambda implements Function1<Object, Unit> {
    public final Object target;
    public final byte kind;

    public OnDeltaLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind != 12) {
            throw new IllegalArgumentException("OnDeltaLambda kind " + kind);
        }
        Item item = (Item) value;
        // A cleared selection buys nothing.
        if (item != null) {
            buy((ShopBuyItemViewModel) target, item);
        }
        return Unit.INSTANCE;
    }

    private static void buy(ShopBuyItemViewModel viewModel, Item item) {
        int itemId = Integer.parseInt(item.key);
        viewModel.isLoading.setValue(Boolean.TRUE);
        AppUtil.checkItem(itemId, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
                BiddingInfoJsonHandler check = new BiddingInfoJsonHandler(info ->
                        AppUtil.purchaseItem(itemId, String.valueOf(item.price), new PaymentCallback(viewModel, item)));
                if (check.parse((String) response)) {
                    viewModel.purchaseResult.postValue(check);
                    viewModel.isLoading.postValue(Boolean.FALSE);
                }
            }

            @Override
            public void onException(int code, Exception exception) {
                viewModel.isLoading.postValue(Boolean.FALSE);
            }
        });
    }

    /** The payment's answer. */
    private static final class PaymentCallback implements ApiCallback {
        private final ShopBuyItemViewModel viewModel;
        private final Item item;

        PaymentCallback(ShopBuyItemViewModel viewModel, Item item) {
            this.viewModel = viewModel;
            this.item = item;
        }

        @Override
        public void onResponse(Object response) {
            PaymentJsonHandler payment = new PaymentJsonHandler(info ->
                    viewModel.errorMessage.postValue(new Pair<>(item, info)));
            if (payment.parse((String) response)) {
                viewModel.dialogInfo.postValue(payment);
            }
            viewModel.isLoading.postValue(Boolean.FALSE);
        }

        @Override
        public void onException(int code, Exception exception) {
            viewModel.isLoading.postValue(Boolean.FALSE);
        }
    }
}
