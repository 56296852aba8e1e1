/*
 * One-argument function with two behaviours chosen by kind. Kind 0 turns an item into a
 * ScaledPoint using a stored transform and attaches the stored scale. Any other kind advances a
 * ComposeState to a frame time, using the first frame time seen as the start and dividing the
 * elapsed time by the scale when the scale is nonzero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class SwitchedFunction1 implements Function1 {
    public final byte kind;
    public final Object target;

    public final float scale;

    public SwitchedFunction1(Object target, float scale, byte kind) {
        this.kind = kind;
        this.target = target;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object input) {
        byte kind = this.kind;
        float scale = this.scale;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function1 transform = (Function1) target;
                Item2 item = (Item2) input;
                return new ScaledPoint(((ScaledPoint) transform.invoke(item)).a, ((ScaledPoint) transform.invoke(item)).b, scale, null);
            default:
                ComposeState sequence = (ComposeState) target;
                long elapsed = (Long) input;
                // Nothing is advanced while sequence.g() returns true.
                if (!sequence.g()) {
                    SnapshotState snapshotState = sequence.g;
                    // Long.MIN_VALUE means no start time yet; the first frame records its time as
                    // the start and sets the state value to true.
                    if (snapshotState.l() == Long.MIN_VALUE) {
                        snapshotState.o(elapsed);
                        StateRef state = (StateRef) ((NodeCoordinator) sequence.a.b);
                        Boolean trueValue = Boolean.TRUE;
                        state.setValue(trueValue);
                    }
                    // For example, a start of 1000 and an elapsed value of 1500 give 500, and with
                    // scale 2 the value 250.0 goes to MathKt.c.
                    long timeMs = elapsed - snapshotState.l();
                    // A zero scale skips the division, so nothing is divided by zero, and h is
                    // then called with true.
                    if (scale != 0.0f) {
                        timeMs = MathKt.c((double) timeMs / scale);
                    }
                    sequence.n(timeMs);
                    sequence.h(timeMs, scale == 0.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
