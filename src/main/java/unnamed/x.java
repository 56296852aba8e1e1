// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: an embedded view's default update.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** j is the update block that changes nothing on the view. */
public final class x {
    public static final Function1<Object, Unit> j = view -> Unit.INSTANCE;

    private x() {
    }
}
