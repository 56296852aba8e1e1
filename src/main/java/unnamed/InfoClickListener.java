package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.model.club.ClubSayCardInfo;
import emotion.onekm.model.club.ClubSayUserInfo;
import emotion.onekm.model.login.LoginInfo;
import emotion.onekm.ui.profile.activity.UserProfileActivity;

/**
 * Taps on a say of ClubDetailAdapter, by kind. 6: the writer's photo opens the writer's profile
 * (a logged-out user gets the login suggestion). 7: the like button likes or unlikes the say at
 * once on screen and tells the server; if the server cannot be reached, the row goes back.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final ClubDetailAdapter adapter;
    public final Object info;
    public final byte kind;

    public InfoClickListener(ClubDetailAdapter adapter, Object info, byte kind) {
        this.adapter = adapter;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) adapter.context;
        LoginInfo loginInfo = AppPrefs.loadLoginInfo(activity);
        if (!loginInfo.isLogin) {
            adapter.showLoginSuggestion();
            return;
        }
        if (kind == 6) {
            Intent intent = new Intent(activity, UserProfileActivity.class);
            intent.putExtra("userID", "" + ((ClubSayUserInfo) info).id);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
            return;
        }
        ClubSayCardInfo card = (ClubSayCardInfo) info;
        String mode = card.isLiked ? "unlike" : "like";
        toggle(card);
        AppUtil.likeClubSay("" + card.id, mode, loginInfo.userId, new ApiCallback() {
            @Override
            public void onResponse(Object response) {
            }

            @Override
            public void onException(int code, Exception exception) {
                activity.runOnUiThread(() -> toggle(card));
            }
        });
    }

    private void toggle(ClubSayCardInfo card) {
        card.isLiked = !card.isLiked;
        card.likeCount += card.isLiked ? 1 : -1;
        adapter.notifyDataSetChanged();
    }
}
