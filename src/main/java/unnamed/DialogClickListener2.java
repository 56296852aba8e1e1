package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The OK of a notice in the e-mail verification: it only closes its dialog.
 */
public final class DialogClickListener2 implements Function0<Unit> {
    public final byte kind;

    public DialogClickListener2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
