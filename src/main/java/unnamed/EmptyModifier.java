/*
 * Identity element for Modifier2 chaining: foldIn returns the initial value untouched, all is true
 * for any predicate, and then returns the other modifier, so chaining with EMPTY yields that
 * modifier unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements Modifier2 {
    public static final EmptyModifier EMPTY = new EmptyModifier();

    @Override // unnamed.Modifier2
    public final Object foldIn(Object obj, Function2 function2) {
        return obj;
    }

    @Override // unnamed.Modifier2
    public final boolean all(Function1 predicate) {
        return true;
    }

    @Override // unnamed.Modifier2
    public final Modifier2 then(Modifier2 modifier) {
        return modifier;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
