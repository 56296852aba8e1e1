package unnamed;

import emotion.onekm.R;
import emotion.onekm.ui.common.activity.PoliceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of the "report sent" dialog: the report screen (the holder's target) closes and slides
 * out to the right.
 */
public final class ReportDialogListener implements Function0<Unit> {
    public final ClubDataHolder holder;
    public final byte kind;

    public ReportDialogListener(ClubDataHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        PoliceActivity activity = (PoliceActivity) holder.target;
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_xdelta_stop, R.anim.slide_exit_right);
        return Unit.INSTANCE;
    }
}
