package unnamed;

import android.content.Intent;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.say.activity.SayReadActivity;
import emotion.onekm.ui.say.activity.UserSayListActivity;

/**
 * A tap on a say of UserSayListActivity's list (kind 7) opens it; the row's tag is the say id, and
 * a row without one does nothing.
 */
public final class SayClickCallback implements View.OnClickListener {
    public final UserSayListActivity activity;
    public final byte kind;

    public SayClickCallback(UserSayListActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!(view.getTag() instanceof String)) {
            return;
        }
        Intent intent = new Intent(activity, SayReadActivity.class);
        intent.putExtra("say_id", (String) view.getTag());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
