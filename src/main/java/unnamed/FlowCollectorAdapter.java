/*
 * Adapts a transformer to the emitter interface: each emitted value goes to transformSuspending.
 * If that suspends, the suspension marker is returned so the coroutine resumes later; any other
 * result is dropped and a Unit constant is returned in its place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements Emitter {
    public final Transformer flow;

    public FlowCollectorAdapter(ModelSource modelSource) {
        this.flow = modelSource;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, Continuation continuation) {
        Object transformSuspending = this.flow.transformSuspending(obj, continuation);
        return transformSuspending == CoroutineSingletons.COROUTINE_SUSPENDED ? transformSuspending : Unit.a;
    }
}
