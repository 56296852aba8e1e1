package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Any button of the invalid (expired) club dialog on the chat screen: the screen closes.
 */
public final class InvalidClubListener implements Function0<Unit> {
    public final Activity activity;
    public final byte kind;

    public InvalidClubListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
