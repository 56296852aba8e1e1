/*
 * Wraps a Context2 key manager base in a ContextDelegate subclass.
 */
package unnamed;

public final class ChaCha20KeyManagerWrapper extends ContextDelegate {

    public ChaCha20KeyManagerWrapper(Context2 keyManagerBase2) {
        super(keyManagerBase2);
    }
}
