// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the restart block of an embedded view.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes the embedded view again with the arguments of its first call. */
public final class ci implements Function2<Object, Object, Object> {
    private final Function1<Object, Object> factory;
    private final yx4 modifier;
    private final int changed;

    public ci(Function1<Object, Object> factory, yx4 modifier, int changed, byte kind) {
        this.factory = factory;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CommonUtils.provideAndRenderContent(changed | 1, (h43) composer, modifier, factory);
        return Unit.INSTANCE;
    }
}
