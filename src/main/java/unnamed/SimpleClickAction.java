package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubCommonListActivity;
import emotion.onekm.utils.ui.CommonUiControl;

/**
 * A click on the club screen's member row (kind 16, once the row ends in its "more" cell): a
 * logged-in user gets the club's full member list ("MM"), a logged-out one the login prompt.
 */
public final class SimpleClickAction implements View.OnClickListener {
    public final ClubDetailAdapter adapter;
    public final byte kind;

    public SimpleClickAction(ClubDetailAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!AppPrefs.loadLoginInfo(adapter.context).isLogin) {
            CommonUiControl.showLoginDialog(adapter.context);
            return;
        }
        Intent intent = new Intent(adapter.context, ClubCommonListActivity.class);
        intent.putExtra("list_type", "MM");
        intent.putExtra("club_id", adapter.clubInfo.id + "");
        intent.putExtra("category", adapter.clubInfo.categoryName);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
