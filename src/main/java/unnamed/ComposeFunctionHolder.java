/*
 * Holds a two-argument Kotlin function together with a kind byte, both fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeFunctionHolder {
    public final Function2 block;
    public final byte kind;

    public ComposeFunctionHolder(Function2 block, byte kind) {
        this.kind = kind;
        this.block = block;
    }

}
