/*
 * Lazily yields the elements of an underlying iterator that pass a test. In mode 0 the test is a
 * Predicate; in mode 1 the test is membership in a FilterSource's second collection, while
 * iterating its first. hasNext searches for the next match, caches it in nextValue and moves the
 * state to READY or DONE. next hands out the cached value and resets the state to NOT_READY, so
 * the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends AbstractIterator {
    public Object source;

    public Iterator iterator;

    // 0: filters with a Predicate, 1: keeps elements contained in the FilterSource's second collection.
    public byte mode;

    public IterState state = IterState.NOT_READY;

    public Object nextValue;

    public FilteringIterator() {
        super((byte) 0);
    }

    public FilteringIterator(Iterator iterator, Predicate predicate) {
        this();
        this.mode = 0;
        this.iterator = iterator;
        this.source = predicate;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            this.state = IterState.NOT_READY;
            Object result = this.nextValue;
            this.nextValue = null;
            return result;
        } else {
            ExhaustedIterator.noSuchElement();
            return null;
        }
    }

    @Override
    public final boolean hasNext() {
        Checks.checkState(this.state != IterState.FAILED);
        // An ordinal of 0 reports a cached match without advancing, and 2 reports exhaustion. Any
        // other state starts a new search.
        switch (this.state.ordinal()) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // FAILED is set before searching, so an exception from the source iterator or from
                // the test leaves this iterator failed. Later hasNext calls then fail the
                // checkState above instead of resuming halfway through a search.
                this.state = IterState.FAILED;
                Object value;
                switch (this.mode) {
                    case 0:
                        do {
                            if (!this.iterator.hasNext()) {
                                this.state = IterState.DONE;
                                value = null;
                                break;
                            }

                            value = this.iterator.next();
                        } while (!((Predicate) this.source).apply(value));

                        break;

                    default:
                        do {
                            if (!this.iterator.hasNext()) {
                                this.state = IterState.DONE;
                                value = null;
                                break;
                            }

                            value = this.iterator.next();
                        } while (!((FilterSource) this.source).second.contains(value));
                }

                // On exhaustion nextValue is null, and a matching null element is stored as null
                // too, so only the state tells the two cases apart.
                this.nextValue = value;

                if (this.state != IterState.DONE) {
                    this.state = IterState.READY;
                    return true;
                }
                return false;
        }
    }

    /**
     * The FilterSource itself is kept as the source, so the mode 1 test can reach its second
     * collection.
     */
    public FilteringIterator(FilterSource filterSource) {
        this();
        this.mode = 1;
        this.source = filterSource;
        this.iterator = filterSource.first.iterator();
    }
}
