/*
 * A context element that exposes a single value through getValue.
 */
package unnamed;

public interface ValueProvider extends ContextElement {
    Object getValue();
}
