package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on the first getValue and kept after that; the first call is
 * synchronized on this object, so the initializer runs once even when threads race. Kotlin
 * properties delegate to it with "by".
 */
public final class LazyEnumMap<T> implements Lazy<T>, Serializable {
    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public LazyEnumMap(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                // The initializer is dropped once used, so whatever it holds can be collected.
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
