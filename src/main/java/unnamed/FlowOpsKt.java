/*
 * Applies buffering and context changes to flows, fusing into a FusibleSource when the flow is one
 * and otherwise wrapping it in an OperatorFlow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class FlowOpsKt {
    public static Flow buffer(Flow flow, int i) {
        OverflowPolicy overflow = OverflowPolicy.SUSPEND;
        // Accepted sizes are non-negative, -2 or -1; any other negative value is rejected through
        // Checks.reject.
        if (i < 0 && i != -2 && i != -1) {
            Checks.reject(MessageText.withNumber(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
        // -1 stands for CONFLATED: keep only the latest value
        if (i == -1) {
            overflow = OverflowPolicy.DROP_OLDEST;
            i = 0;
        }
        if (flow instanceof FusibleSource) {
            return FusibleSource.fuse((FusibleSource) flow, null, i, overflow, 1);
        }
        return new OperatorFlow(flow, null, i, overflow, 2);
    }

    public static final Flow flowOn(Flow flow, CoroutineContext coroutineContext) {
        // A context that holds a Job is rejected through failWithValue, and an empty context
        // returns the flow unchanged.
        if (coroutineContext.get(JobKey.INSTANCE) == null) {
            if (coroutineContext.equals(EmptyCoroutineContext.INSTANCE)) {
                return flow;
            }
            if (flow instanceof FusibleSource) {
                // Only the context is supplied here; capacity 0 and a null overflow policy are
                // passed with it.
                return FusibleSource.fuse((FusibleSource) flow, coroutineContext, 0, null, 6);
            }
            return new OperatorFlow(flow, coroutineContext, 0, null, 12);
        }
        Assertions.failWithValue(coroutineContext, "Flow context cannot contain job in it. Had ");
        return null;
    }
}
