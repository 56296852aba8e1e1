/*
 * Subtype of BaseEventListener that declares no methods of its own.
 */
package unnamed;

public interface ExtendedEventListener extends BaseEventListener {
}
