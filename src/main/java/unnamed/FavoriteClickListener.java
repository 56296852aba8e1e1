/*
 * Routes the favorite list screen's button clicks, one listener per button chosen by kind. Kinds 0
 * and 1 switch tabs, 2 closes the screen, and any other kind opens the shop's buy screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import emotion.onekm.ui.profile.activity.ProfileFavoriteListActivity;
import emotion.onekm.ui.shop.ShopBuyItemActivity;

/**
 * ProfileFavoriteListActivity's buttons: 0 the "me" tab, 1 the other tab, 2 back, 3 the item
 * that shows who added the user as a favorite.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final ProfileFavoriteListActivity activity;
    public final byte kind;

    public FavoriteClickListener(ProfileFavoriteListActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // The same kind goes to both calls, so the tab state and the selected tab always
                // name the same tab.
                activity.updateTabState(kind);
                activity.selectTab(kind);
                break;
            case 2:
                activity.finish();
                break;
            // Every kind above 2, not only 3, lands here and opens the shop with the
            // "type_item_fav180" item extra.
            default: {
                Intent intent = new Intent(activity, ShopBuyItemActivity.class);
                intent.putExtra("shop_buy_item", "type_item_fav180");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
