package unnamed;

import emotion.onekm.ui.club.activity.ClubCommonListActivity;

/**
 * A club screen's step that runs a moment after a dialog's OK (kind 16: the club member list,
 * whose members are loaded again so the list shows the change just confirmed).
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ClubCommonListActivity) target).loadMembers();
    }
}
