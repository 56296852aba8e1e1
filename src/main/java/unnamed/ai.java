// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: the restart block of an embedded view with defaults.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composes the embedded view again with the arguments of its first call. */
public final class ai implements Function2<Object, Object, Object> {
    private final Function1<Object, Object> factory;
    private final yx4 modifier;
    private final Function1<?, ?> update;
    private final int changed;
    private final int defaults;

    public ai(Function1<Object, Object> factory, yx4 modifier, Function1<?, ?> update, int changed, int defaults) {
        this.factory = factory;
        this.modifier = modifier;
        this.update = update;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CommonUtils.renderContentWithDefaults(factory, modifier, update, (h43) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
