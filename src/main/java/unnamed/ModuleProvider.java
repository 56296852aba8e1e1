/*
 * Supplies one value from a ContextModule chosen by kind: 0 gives the serializer registry, 1 the
 * event context, and any other value the application's layout inflater service.
 */
package unnamed;

import android.app.Application;
import android.view.LayoutInflater;

public final class ModuleProvider implements ValueProvider {
    public final byte kind;
    public final ContextModule module;

    public ModuleProvider(ContextModule module, byte b) {
        this.kind = b;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SerializerRegistry serializersModule = (SerializerRegistry) this.module.serializers;
                // Each branch passes its value through requireNonNull before returning it.
                ComposeRenderer.requireNonNull(serializersModule);
                return serializersModule;
            case 1:
                EventContext eventContext = (EventContext) this.module.eventContext;
                ComposeRenderer.requireNonNull(eventContext);
                return eventContext;
            default:
                // The module's application field must hold an Application, or the cast throws
                // ClassCastException.
                LayoutInflater systemService = (LayoutInflater) ((Application) this.module.application).getSystemService("layout_inflater");
                ComposeRenderer.requireNonNull(systemService);
                return systemService;
        }
    }
}
