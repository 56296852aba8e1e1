/*
 * Implements Callbacks while adding no fields or methods of its own.
 */
package unnamed;

public final class EmptyCallbacks implements Callbacks {
}
