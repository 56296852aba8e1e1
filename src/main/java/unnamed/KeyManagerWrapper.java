/*
 * Wraps a Context2 key manager base in a ContextDelegate subclass.
 */
package unnamed;

public final class KeyManagerWrapper extends ContextDelegate {
    public KeyManagerWrapper(Context2 keyManagerBase2) {
        super(keyManagerBase2);
    }
}
