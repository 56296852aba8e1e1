package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A chain of elements that decorate a composed view (its size, padding, layout id ...), walked
 * from the outermost element in.
 */
public interface ContextNode {
    /** Passes initial and then each element's result through operation, outermost first. */
    Object fold(Object initial, Function2 operation);

    /** Whether predicate holds for some element. */
    boolean any(Function1 predicate);
}
