/*
 * Holds an immutable set of a context, view store, argument bundle, saved-state registry, handle
 * supplier, handle reference and flags, copied from a StateBuilder. toBuilder copies them back
 * into a new builder, so a caller can change some values and build a new ScopedState. Only the
 * references are copied, so the Bundle and the other objects are shared between both.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class ScopedState
{
    public final Context appContext;
    public final HandleSupplier handleProvider;
    public final HandleReference handleRef;
    public final StateRegistry savedStateRegistry;
    public final Bundle arguments;
    public final ViewStore store;
    public final int flags;
    
    /**
     * Each cast throws ClassCastException if a builder field holds another type; null fields pass
     * through as null.
     */
    public ScopedState(final StateBuilder builder) {
        super();
        this.appContext = (Context) builder.appContext;
        this.store = (ViewStore) builder.store;
        this.arguments = (Bundle) builder.arguments;
        this.savedStateRegistry = (StateRegistry) builder.savedStateRegistry;
        this.handleProvider = (HandleSupplier) builder.handleProvider;
        this.handleRef = (HandleReference) builder.handleRef;
        this.flags = builder.flags;
    }

    public final StateBuilder toBuilder() {
        final StateBuilder builder = new StateBuilder((byte)2);
        builder.appContext = this.appContext;
        builder.store = this.store;
        builder.arguments = this.arguments;
        builder.savedStateRegistry = this.savedStateRegistry;
        builder.handleProvider = this.handleProvider;
        builder.handleRef = this.handleRef;
        builder.flags = this.flags;
        return builder;
    }
}
