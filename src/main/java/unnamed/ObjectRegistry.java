/*
 * Exposes one static, raw-typed ConcurrentHashMap shared across the process.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
