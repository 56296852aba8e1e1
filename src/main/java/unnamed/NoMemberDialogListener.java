package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of the chat screen's "not a club member" dialog: the screen closes.
 */
public final class NoMemberDialogListener implements Function0<Unit> {
    public final Activity activity;
    public final byte kind;

    public NoMemberDialogListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
