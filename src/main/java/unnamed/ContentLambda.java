/*
 * Two-argument composable function whose behavior is chosen by kind. Kind 0 renders a text with a
 * context node. Kinds 1 and 2 place a slot layout built from a label lambda and an action lambda,
 * or skip it when the composer declines. The flags argument is an Integer bit set that only kinds
 * 1 and 2 read.
 */
package unnamed;

import com.google.android.gms.internal.oss_licenses.zzv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final byte kind;
    public final Comparable comparable;
    public final Object function;

    public ContentLambda(Comparable comparable, Function0 function, byte kind) {
        this.kind = kind;
        this.comparable = comparable;
        this.function = function;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // For flags 3 shouldCompose gets low bit 1 and true; for flags 2 it gets 0 and false,
        // since (2 & 3) equals 2.
        int intValue = ((Integer) flags).intValue();
        switch (this.kind) {
            case 0:
                // Ignores the incoming flags and passes ChangeFlags.update(1) instead.
                TextComposables.render((String) this.comparable, (ContextNode) this.function, (Composer) composer, ChangeFlags.update(1));
                return Unit.INSTANCE;
            case 1:
                int i = intValue & 1;
                if (((Composer) composer).shouldCompose(i, (intValue & 3) != 2)) {
                    // Here comparable must be a zzv and function a Function0, or the casts throw
                    // ClassCastException.
                    SlotLayout.place(ColorUtils.lambdaFor(2104559859, (Composer) composer, new LabelContent((zzv) this.comparable, (byte) 1)), null, ColorUtils.lambdaFor(23976181, (Composer) composer, new ActionContent((Function0) this.function, (byte) 0)), null, 0.0F, null, null, null, (Composer) composer, 390);
                } else {
                    ((Composer) composer).skipRemaining();
                }
                return Unit.INSTANCE;
            default:
                if (((Composer) composer).shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Same layout as kind 1, but the label is built from comparable as a String
                    // and different lambda keys are used.
                    SlotLayout.place(ColorUtils.lambdaFor(1620876422, (Composer) composer, new LabelContent((String) this.comparable, (byte) 2)), null, ColorUtils.lambdaFor(-453144380, (Composer) composer, new ActionContent((Function0) this.function, (byte) 1)), null, 0.0F, null, null, null, (Composer) composer, 390);
                } else {
                    ((Composer) composer).skipRemaining();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets kind 0, so the flags argument is ignored and invoke renders the text with this
     * context node.
     */
    public ContentLambda(String text, ContextNode contextNode, int flags) {
        this.kind = 0;
        this.comparable = text;
        this.function = contextNode;
    }
}
