package unnamed;

import android.app.Activity;
import android.content.Intent;

import emotion.onekm.ui.pay.BuyPointsActivity;
import emotion.onekm.ui.shop.ShopBuyItemActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Positive button of the chat screen's dialogs. Kind 0 (no chats left) opens the chat refill shop,
 * whose result comes back under request code 2109; kind 1 (a server dialog) opens the point
 * purchase screen.
 */
public final class DialogButtonListener implements Function0<Unit> {
    public final Activity activity;
    public final Activity host;
    public final byte kind;

    public DialogButtonListener(Activity activity, Activity host, byte kind) {
        this.activity = activity;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, ShopBuyItemActivity.class);
                intent.putExtra("shop_buy_item", "type_item_chat_refill_in_chat");
                activity.startActivityForResult(intent, 2109);
                break;
            }
            default: {
                Intent intent = new Intent(host, BuyPointsActivity.class);
                intent.putExtra("prefix_name", "Chat");
                host.startActivity(intent);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
