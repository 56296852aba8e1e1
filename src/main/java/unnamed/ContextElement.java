/*
 * Gives a single context element the behavior of a one-item collection: fold applies the function
 * once to this element, and any tests only this element.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends ContextNode {
    @Override // unnamed.ContextNode
    default Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override // unnamed.ContextNode
    default boolean any(Function1 function1) {
        return ((Boolean) function1.invoke(this)).booleanValue();
    }
}
