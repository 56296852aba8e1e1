package unnamed;

import android.app.Activity;
import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.model.setting.BanListInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

/**
 * Opens the profile of a banned user from the ban list, run 300 ms after a tap on the user's photo
 * (SwitchClickListener mode 20), as SettingBanRecyclerViewAdapter does.
 */
public final class BanRunnable implements Runnable {
    public final BanListAdapter adapter;
    public final BanListInfo.BanInfo banInfo;

    public BanRunnable(BanListAdapter adapter, BanListInfo.BanInfo banInfo) {
        this.adapter = adapter;
        this.banInfo = banInfo;
    }

    @Override
    public void run() {
        Intent intent = new Intent(adapter.context, UserProfileActivity.class);
        intent.putExtra("userID", "" + banInfo.userId);
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
