package unnamed;

import android.content.Intent;

import emotion.onekm.ui.shop.ShopBuyItemActivity;
import emotion.onekm.ui.shop.ShopMainTabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The charge button of ShopBuyItemActivity's "not enough points" dialog: opens the shop on its
 * point tab (0), reusing a shop screen already open.
 */
public final class DialogConfirmAction implements Function0<Unit> {
    public final ShopBuyItemActivity activity;
    public final Object owner;
    public final byte kind;

    public DialogConfirmAction(ShopBuyItemActivity activity, Object owner, byte kind) {
        this.activity = activity;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Intent intent = new Intent(activity, ShopMainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tabIndex", 0);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
