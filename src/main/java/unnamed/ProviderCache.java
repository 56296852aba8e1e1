/*
 * Lazily creates and caches one NamedProvider per name, all built with the same settings; the
 * stored context is not used by this code.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProviderCache {

  public final Context context;
  public final OwnerRef settings;
  public final HashMap cache = new HashMap();

  public ProviderCache(Context context, OwnerRef settings) {
    this.context = context;
    this.settings = settings;
  }

  /**
   * Synchronized so two callers asking for the same new name receive the same instance. A null
   * name is accepted as a HashMap key.
   */
  public final synchronized NamedProvider getOrCreate(String name) {
    if (!this.cache.containsKey(name)) {
      NamedProvider provider = new NamedProvider(this.settings, name);
      this.cache.put(name, provider);
    }
    return (NamedProvider)this.cache.get(name);
  }
}
