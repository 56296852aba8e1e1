/*
 * Computes a value once through a wrapped OwnerRef and caches it. UNINITIALIZED marks the empty
 * state, so a null result is cached too.
 */
package unnamed;

public final class LazyValue implements OwnerRef {
    public static final Object UNINITIALIZED = new Object();
    public volatile OwnerRef initializer;
    public volatile Object value = UNINITIALIZED;

    public LazyValue(OwnerRef ownerRef) {
        this.initializer = ownerRef;
    }

    // Double-checked initialization; the initializer is released after its first use.
    @Override
    public final Object get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                if (this.value == obj2) {
                    this.value = this.initializer.get();
                    // Nulling the initializer lets anything it references be collected.
                    this.initializer = null;
                }
            }
        }
        return this.value;
    }
}
