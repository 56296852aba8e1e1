/*
 * Abstract base whose constructor passes null to BaseHolder.
 */
package unnamed;

public abstract class NullableBase extends BaseHolder {
   protected NullableBase() {
      super(null);
   }
}
