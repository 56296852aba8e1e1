package unnamed;

import emotion.onekm.model.global.DialogInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The OK of a server dialog that came without buttons (kind 5, ItemClubTodayActivity): it goes to
 * the dialog's listener as an OK, when there is one.
 */
public final class ButtonListenerAction implements Function0<Unit> {
    public final DialogInfo.DialogButtonListener listener;
    public final byte kind;

    public ButtonListenerAction(DialogInfo.DialogButtonListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (listener != null) {
            listener.onOk();
        }
        return Unit.INSTANCE;
    }
}
