/*
 * Holds an atomic position seeded from the sequence of the first provider's store, which
 * setPosition later overwrites.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class PositionTracker {
    public final AtomicLong position= new AtomicLong();

    public PositionTracker(ProviderPair filter)
    {
        position.set(((ViewStore) filter.first.store).sequence.get());
    }

    public final void setPosition(long position)
    {
        this.position.set(position);
    }
}
