// Part of a stand-in for the Compose runtime, which the registry does not serve (the code names
// its classes as one obfuscated build has them). The UI engine is not rebuilt: this composer
// composes nothing, so every composable body is skipped and no view is embedded.
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A composer that skips every group: S(...) says not to run a body, remembered values start empty
 * and there is no current node.
 */
public class h43 {
    /** Whether nodes are being inserted; never, as nothing is composed. */
    public boolean S;
    /** The compositional hierarchy that the composite key hash comes from. */
    public Object T = new Object();
    /** Set while a node is being reused. */
    public boolean r;
    /** The node being updated; none. */
    public Object currentNode;

    public void d0(int key) {
    }

    public void b0(int key) {
    }

    public boolean h(Object value) {
        return true;
    }

    public boolean f(Object value) {
        return true;
    }

    public boolean d(int value) {
        return true;
    }

    /** Whether to run a body; the stand-in runs none. */
    public boolean S(int changed, boolean shouldExecute) {
        return false;
    }

    public Object j(Object local) {
        return null;
    }

    public gu5 l() {
        return null;
    }

    public Object N() {
        return v61.a;
    }

    public void l0(Object value) {
    }

    public void W(Object key, int group, int kind, Object data) {
    }

    public void r(boolean isNode) {
    }

    public void k(Function0<?> factory) {
    }

    public void o0() {
    }

    public void V() {
    }

    /** The scope to restart this group with; none, as nothing was composed. */
    public cb6 t() {
        return null;
    }
}
