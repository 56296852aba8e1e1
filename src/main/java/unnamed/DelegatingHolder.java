/*
 * Wraps a Message2, passing it unchanged to the MessageHolderBase constructor.
 */
package unnamed;

public final class DelegatingHolder extends MessageHolderBase {

    public DelegatingHolder(Message2 wrappedHolder) {
        super(wrappedHolder);
    }
}
