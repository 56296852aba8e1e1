/*
 * Click handler for the shop tab screen whose behaviour depends on the action byte. Action 0 runs
 * the activity's back-press dispatch. Any other value opens the point-history page in
 * CommonWebViewActivity, passing class, title and address extras.
 */
package unnamed;

import emotion.onekm.define.DefineUrlPath;

import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.common.CommonWebViewActivity;
import emotion.onekm.ui.shop.ShopMainTabActivity;

public final class ShopTabClickListener implements View.OnClickListener {
    public final byte action;
    public final ShopMainTabActivity activity;

    public ShopTabClickListener(ShopMainTabActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                int DEFAULT_TAB = ShopMainTabActivity.DEFAULT_TAB;
                // Goes through the OnBackPressedDispatcher, so registered back callbacks run
                // before the default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                int DEFAULT_TAB = ShopMainTabActivity.DEFAULT_TAB;
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("class_name", "point_history");
                intent.putExtra("title_name", activity.getString(R.string.pay_point_view));
                // The address is the base API URL joined to the point-history path.
                intent.putExtra("web_address", DefineUrlPath.BASE_API_URL + "/store/point/history.do");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
