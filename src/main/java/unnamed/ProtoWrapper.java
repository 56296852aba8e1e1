/*
 * Builder that adds nothing of its own; it only passes the message to MessageBuilder.
 */
package unnamed;

public final class ProtoWrapper extends MessageBuilder {
    public ProtoWrapper(BaseSource baseSource) {
        super(baseSource);
    }
}
