/*
 * Base for value suppliers that expose a read-only view over an insertion-ordered field map.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractFieldMap implements ValueSupplier {
   public final Map fields;

   public AbstractFieldMap(LinkedHashMap map) {
      this.fields = Collections.unmodifiableMap(map);
   }
}
