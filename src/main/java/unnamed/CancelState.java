package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Whether cancel already ran: 0 until then, 1 after.
 */
public final class CancelState extends AtomicInteger {
    public CancelState(int initial) {
        super(initial);
    }
}
