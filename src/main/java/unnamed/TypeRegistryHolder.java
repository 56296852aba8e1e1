/*
 * Builds at class load one shared DialogRunnable from a map of three marker classes to handler
 * singletons and a second map.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistryHolder {
   public static final DialogRunnable registry;

   static {
      HashMap handlers = new HashMap();
      HashMap removed = new HashMap();
      handlers.put(TypeRegistryHolder.class, ActivityHandler.INSTANCE);
      removed.remove(TypeRegistryHolder.class);
      handlers.put(FragmentMarker.class, FragmentHandler.INSTANCE);
      removed.remove(FragmentMarker.class);
      handlers.put(ServiceMarker.class, ServiceHandler.INSTANCE);
      removed.remove(ServiceMarker.class);
      // Both maps are passed as copies; the second stays empty, since only remove calls touch it.
      registry = new DialogRunnable(new HashMap(handlers), new HashMap(removed), (byte)25);
   }
}
