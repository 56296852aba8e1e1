package unnamed;

/**
 * One class of the obfuscated build that holds unrelated parts: the base that BufferingSubscriber
 * extends, and static helpers such as the Compose runtime's changed-flags arithmetic of restart
 * blocks (the registry does not serve the Compose runtime).
 */
public abstract class ComposeUtils {
    /** The low bit of each 3-bit parameter slot in a changed mask (bit 0 is the force flag). */
    private static final int CHANGED_LOW_BITS = 0x12492492;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    private static final int CHANGED_MASK = ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS);

    /** Which of the obfuscated build's parts a subclass is (BufferingSubscriber is 8). */
    public final byte kind;

    public ComposeUtils() {
        this((byte) 0);
    }

    public ComposeUtils(byte kind) {
        this.kind = kind;
    }

    /** A stream's listener: called once when the stream closes, with its status and trailers. */
    public void subscribe(StreamStatus status, StreamHeaders trailers) {
    }

    /** A stream's listener: called with the headers the server sends first. */
    public void onError(StreamHeaders headers) {
    }

    /** A stream's listener: called with each message. */
    public void onNext(Object message) {
    }

    /** A stream's listener: called when the stream is ready to take more messages. */
    public void onComplete() {
    }

    /**
     * The changed flags a restart block passes when it composes its scope again: each parameter's
     * 2-bit state has its high bit folded into the low one, and the other bits are kept.
     */
    public static int updateFlags(int flags) {
        int lowBits = flags & CHANGED_LOW_BITS;
        int highBits = flags & CHANGED_HIGH_BITS;
        return (flags & CHANGED_MASK) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }
}
