/*
 * Adapts a ComposeModifier render to a function taking a ComposerHandle and Integer flags; kind 0
 * renders only when the composer allows it, and kind 1 always renders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final byte kind;
    public final ComposeModifier content;
    public final int slot;
    public final Object args;

    public ComposeLambda(ComposeModifier modifier, int slot, Object args, int flags) {
        this.kind = 1;
        this.content = modifier;
        this.slot = slot;
        this.args = args;
    }

    public ComposeLambda(int slot, ComposeModifier modifier, Object args) {
        this.kind = 0;
        this.content = modifier;
        this.slot = slot;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object args = this.args;
        int slot = this.slot;
        ComposeModifier modifier = this.content;
        ComposerHandle composer = (ComposerHandle) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                int intValue = num.intValue();
                // Bit 0 and whether the low two bits differ from 2 go to shouldRender; for flags
                // 2, 2&1 is 0 and 2&3 equals 2, so both arguments are false.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    modifier.render(slot, 0, composer, args);
                } else {
                    composer.skipGroup();
                }
                return Unit.a;
            default:
                // Renders with ComposeUtils.changedFlags(1) instead of 0, without asking the
                // composer first.
                modifier.render(slot, ComposeUtils.changedFlags(1), composer, args);
                return Unit.a;
        }
    }
}
