/*
 * Function applied to one observer map entry that moves the observer's state toward the registry's
 * target i one event at a time: downward for type 0, upward otherwise. Each step stops when the
 * registry flag g is set or the observer is no longer registered. Each step pushes a state onto
 * the registry list h, dispatches the event through the observer state with the owner, then calls
 * n01.P0 on h. It returns Unit when done and null when no event exists for the current state.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverStateSync implements Function1 {
    public final byte type;
    public final ra4 registry;
    public final oa4 owner;

    /**
     * Type 0 selects the downward pass; any other value selects the upward one.
     */
    public ObserverStateSync(ra4 registry, oa4 owner, byte b) {
        this.type = b;
        this.registry = registry;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = null;
        switch (this.type) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                na4 observer = (na4) entry.getKey();
                qa4 observerState = (qa4) entry.getValue();
                // Loops while the observer's state ranks above the target and the registry flag g
                // is unset.
                while (observerState.a.compareTo(this.registry.i) > 0 && !this.registry.g) {
                    lpb observers = this.registry.c;
                    observers.getClass();
                    observer.getClass();
                    // Membership is checked on every pass, so an observer removed during an
                    // earlier dispatch is left alone.
                    if (!((o25) observers.b).b(observer)) {
                        break;
                    }
                    v94 companion = x94.Companion;
                    y94 state = observerState.a;
                    companion.getClass();
                    x94 event = v94.a(state);
                    // When v94.a gives no downward event for the state, ih5.l is called with the
                    // message and the function returns null instead of Unit.
                    if (event == null) {
                        ih5.l(observerState.a, "no event down from ");
                        return unit;
                    }
                    // On the way down, the event's target state is pushed before dispatch; the
                    // upward branch pushes the current state instead.
                    this.registry.h.add(event.getTargetState());
                    observerState.a(this.owner, event);
                    n01.P0(this.registry.h);
                }
                return Unit.INSTANCE;
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                na4 observer2 = (na4) entry2.getKey();
                qa4 observerState2 = (qa4) entry2.getValue();
                // Mirror of the downward loop: runs while the observer's state ranks below the
                // target.
                while (observerState2.a.compareTo(this.registry.i) < 0 && !this.registry.g) {
                    lpb observers2 = this.registry.c;
                    observers2.getClass();
                    observer2.getClass();
                    if (!((o25) observers2.b).b(observer2)) {
                        break;
                    }
                    this.registry.h.add(observerState2.a);
                    v94 companion2 = x94.Companion;
                    y94 state2 = observerState2.a;
                    companion2.getClass();
                    // v94.b gives the next upward event; null is handled as in the downward
                    // branch.
                    x94 event2 = v94.b(state2);
                    if (event2 == null) {
                        ih5.l(observerState2.a, "no event up from ");
                        return unit;
                    }
                    observerState2.a(this.owner, event2);
                    n01.P0(this.registry.h);
                }
                return Unit.INSTANCE;
        }
    }
}
