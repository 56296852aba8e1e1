package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import emotion.onekm.R;
import emotion.onekm.ui.club.activity.ClubDetailActivity;

/**
 * The club links of ChatMessageAdapter's invite rows (kind 0, the invite card; kind 1, the button
 * under a join notice): both open the club's page. A row without a club id does nothing.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final ChatMessageAdapter adapter;
    public final String clubId;
    public final byte kind;

    public LinkClickListener(ChatMessageAdapter adapter, String clubId, byte kind) {
        this.adapter = adapter;
        this.clubId = clubId;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(clubId)) {
            return;
        }
        Intent intent = new Intent(adapter.activity, ClubDetailActivity.class);
        intent.putExtra("club_id", clubId);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_xdelta_stop);
    }
}
