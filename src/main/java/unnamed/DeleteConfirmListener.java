package unnamed;

import emotion.onekm.ui.club.activity.ClubDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The OK of ClubDetailActivity's delete dialog: deletes the club say as the logged-in user; the
 * answer goes to ClubDataHolder kind 8, which shows any error and refreshes the screen.
 */
public final class DeleteConfirmListener implements Function0<Unit> {
    public final ClubDetailActivity activity;
    public final int saySeq;

    public DeleteConfirmListener(ClubDetailActivity activity, int saySeq) {
        this.activity = activity;
        this.saySeq = saySeq;
    }

    @Override
    public Unit invoke() {
        String userId = AppPrefs.loadLoginInfo(activity).userId;
        AppUtil.deleteClubSay(String.valueOf(saySeq), userId, new ClubDataHolder(activity, (byte) 8));
        return Unit.INSTANCE;
    }
}
