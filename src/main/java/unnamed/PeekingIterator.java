/*
 * Wraps an iterator so that one element can be held aside as peeked and then returned first by
 * next. While an element is held, hasNext is true without asking the wrapped iterator. remove is
 * refused while an element is held, since the wrapped iterator has already moved past it.
 */
package unnamed;

import java.util.Iterator;

public final class PeekingIterator implements Iterator {
    public final Iterator iterator;
    public boolean hasPeeked;
    public Object peekedElement;

    public PeekingIterator(Iterator iterator) {
        // Fails fast with a NullPointerException on a null iterator.
        iterator.getClass();
        this.iterator = (Iterator) iterator;
    }

    @Override
    public boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override
    public Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        }
        Object object = this.peekedElement;
        this.hasPeeked = false;
        // Drops the reference so the held element is not kept alive.
        this.peekedElement = null;
        return object;
    }

    @Override
    public void remove() {
        StateChecks.checkState("Can't remove after you've peeked at next", !this.hasPeeked);
        this.iterator.remove();
    }
}
