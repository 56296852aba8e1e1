/*
 * Iterable over a list that, by mode, either returns a LimitedIterator built from the list's
 * iterator and the limit or iterates the elements after the first limit ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class LimitedIterable extends IterableBase {

    public final ArrayList items;
    public final int limit;
    public final byte mode;

    public LimitedIterable(final ArrayList items, final int limit, final byte mode) {
        super();
        this.mode = mode;
        this.items = items;
        this.limit = limit;
    }

    @Override
    public final Iterator iterator() {
        final int mode = this.mode;
        final int limit = this.limit;
        final ArrayList items = this.items;
        switch (mode) {
            default: {
                final Iterator iterator = items.iterator();
                // The default mode rejects a negative limit through checkArgument before building
                // the iterator.
                ArgumentChecks.checkArgument("limit is negative", limit >= 0);
                return new LimitedIterator(iterator, limit);
            }
            case 0: {
                // Math.min keeps a large limit in range: with 5 items, limit 7 yields an empty
                // iterator and limit 2 yields items 2 to 4.
                return items.subList(Math.min(items.size(), limit), items.size()).iterator();
            }
        }
    }
}
