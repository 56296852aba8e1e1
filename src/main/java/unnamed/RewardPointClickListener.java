/*
 * Click handler for RewardPointActivity whose kind byte picks the action: 0 closes the activity, 1
 * runs its reward button handler, and any other value opens InvitationActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import emotion.onekm.ui.reward.InvitationActivity;
import emotion.onekm.ui.reward.RewardPointActivity;

public final class RewardPointClickListener implements View.OnClickListener {
    public final byte kind;
    public final RewardPointActivity activity;

    /**
     * One class serves several buttons, and each caller passes the kind for its button; any value
     * other than 0 or 1 means the invitation screen.
     */
    public RewardPointClickListener(RewardPointActivity rewardPointActivity, byte kind) {
        this.kind = kind;
        this.activity = rewardPointActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Reading the static field makes sure the activity class is initialized.
                int marker = RewardPointActivity.CLASS_INIT_MARKER;
                activity.finish();
                return;
            }
            case 1: {
                int marker = RewardPointActivity.CLASS_INIT_MARKER;
                activity.onRewardButtonClick();
                return;
            }
            default: {
                int marker = RewardPointActivity.CLASS_INIT_MARKER;
                activity.startActivity(new Intent(activity, InvitationActivity.class));
                return;
            }
        }
    }
}
