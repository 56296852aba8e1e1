package unnamed;

import android.view.View;

/**
 * The buttons of the club detail header, run by ClickActionListener: 0 the location on the map,
 * 1 the club chat, 2 inviting, 3 the settings for the member's role, 4 joining or cancelling.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final ClubDetailAdapter adapter;
    public final byte action;
    private final ClickActionListener actions;

    public HeaderClickListener(ClubDetailAdapter adapter, byte action) {
        this.adapter = adapter;
        this.action = action;
        this.actions = new ClickActionListener(adapter, action);
    }

    @Override
    public void onClick(View view) {
        actions.onClick(view);
    }
}
