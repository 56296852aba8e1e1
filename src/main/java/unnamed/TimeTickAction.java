/*
 * Advances animations on each frame-time tick passed to invoke, with mode choosing the role. Mode
 * 0 only records the frame time in the owner. Any other mode takes the time elapsed since the last
 * recorded frame, divides it by durationScale, advances every listed animation and the pending one
 * by that amount, then compacts the list. Because lastFrameTime, the animation list and the
 * pending animation all live in ReportSender, an earlier time has to be recorded before a delta
 * means anything.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;

public final class TimeTickAction implements Function1 {
    public final byte mode;
    public final ReportSender owner;

    public TimeTickAction(ReportSender reportSender, byte b) {
        this.mode = b;
        this.owner = reportSender;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        ReportSender reportSender = this.owner;
        Long l = (Long) obj;
        switch (b) {
            case 0:
                reportSender.lastFrameTime = l;
                return Unit.INSTANCE;
            default:
                long longValue = l - reportSender.lastFrameTime;
                reportSender.lastFrameTime = l;
                // Example: a gap of 16,000,000 with durationScale 2.0 advances each animation by
                // 8,000,000, rounded to the nearest long.
                long c = MathKt.roundToLong((double) longValue / reportSender.durationScale);
                AnimationList animations = reportSender.animations;
                if (animations.isNotEmpty()) {
                    Object[] objArr = animations.content;
                    int i = animations.size;
                    int i2 = 0;
                    for (int i3 = 0; i3 < i; i3++) {
                        AnimationEntry animation = (AnimationEntry) objArr[i3];
                        ReportSender.advance(animation, c);
                        // Each entry is flagged finished right after its step.
                        animation.finished = true;
                    }
                    // The compose state is invalidated once per tick, after all list entries have
                    // advanced.
                    ComposeState composeState = reportSender.composeState;
                    if (composeState != null) {
                        composeState.invalidate();
                    }
                    // Drop the finished entries and clear the freed tail
                    int size = animations.size;
                    Object[] content = animations.content;
                    IntProgression progression = kotlin.ranges.a.N(0, size);
                    int first = progression.a;
                    int last = progression.b;
                    if (first <= last) {
                        while (true) {
                            content[first - i2] = content[first];
                            if (((AnimationEntry) content[first]).finished) {
                                i2++;
                            }
                            if (first == last) {
                                break;
                            }
                            first++;
                        }
                    }
                    CoroutineDelegate.fillRange(size - i2, size, null, content);
                    animations.size -= i2;
                }
                AnimationEntry pending = reportSender.pendingAnimation;
                if (pending != null) {
                    // The pending animation is moved to the owner's current target before each
                    // step.
                    pending.target = reportSender.target;
                    ReportSender.advance(pending, c);
                    reportSender.applyProgress(pending.progress);
                    // It is cleared only when progress reaches exactly 1.0, so later ticks stop
                    // stepping it, and finishFrame still runs on that final tick.
                    if (pending.progress == 1.0f) {
                        reportSender.pendingAnimation = null;
                    }
                    reportSender.finishFrame();
                }
                return Unit.INSTANCE;
        }
    }
}
