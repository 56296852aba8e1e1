/*
 * Implemented by objects able to hand out their Delegate.
 */
package unnamed;

public interface HasDelegate {
   Delegate getDelegate();
}
