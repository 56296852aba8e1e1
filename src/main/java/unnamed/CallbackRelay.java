package unnamed;

/**
 * Hands a result on to the listener its owner holds. Kind 18: the address of a picture that
 * PhotoPicker uploaded goes to the picker's listener (its callback).
 */
public final class CallbackRelay implements ChatMessageSink {
    public final Object owner;
    public final byte kind;

    public CallbackRelay(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMessage(String s) {
        ((ChatMessageSink) ((PhotoPicker) owner).callback).onMessage(s);
    }
}
