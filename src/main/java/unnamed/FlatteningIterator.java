/*
 * Walks through the elements of many iterators as one sequence. outerIterator yields iterators,
 * currentIterator is the one being drained, and pendingStack keeps outer iterators to resume
 * later. When an inner iterator is itself a FlatteningIterator, its state is merged into this one
 * instead of being iterated through, which keeps the chain flat. currentIterator must be set
 * before the first hasNext call, since a null one fails at once, and next remembers the iterator
 * it read from so that remove can delegate to it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator {
    public Iterator currentIterator;
    public Iterator lastReturned;
    public Iterator outerIterator;
    public ArrayDeque pendingStack;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        while (true) {
            Iterator it = this.currentIterator;
            it.getClass();
            if (it.hasNext()) {
                return true;
            }
            Iterator next;
            // find an outer iterator that still has elements, falling back to the saved ones
            while (true) {
                Iterator it2 = this.outerIterator;
                if (it2 != null && it2.hasNext()) {
                    next = this.outerIterator;
                    break;
                }
                ArrayDeque arrayDeque = this.pendingStack;
                if (arrayDeque == null || arrayDeque.isEmpty()) {
                    next = null;
                    break;
                }
                this.outerIterator = (Iterator) this.pendingStack.removeFirst();
            }
            this.outerIterator = next;
            if (next == null) {
                return false;
            }
            // Each element of an outer iterator must be an Iterator, or this cast fails.
            Iterator it3 = (Iterator) next.next();
            this.currentIterator = it3;
            if (it3 instanceof FlatteningIterator) {
                // adopt the nested iterator's state instead of wrapping it
                FlatteningIterator flatteningIterator = (FlatteningIterator) it3;
                this.currentIterator = flatteningIterator.currentIterator;
                if (this.pendingStack == null) {
                    this.pendingStack = new ArrayDeque();
                }
                // Our own outer iterator is saved first, then the nested pending iterators are
                // moved in front of it in their original order: ours [O] with nested [A, B]
                // becomes [A, B, O]. This empties the nested iterator's stack, and its outer
                // iterator becomes ours.
                this.pendingStack.addFirst(this.outerIterator);
                if (flatteningIterator.pendingStack != null) {
                    while (!flatteningIterator.pendingStack.isEmpty()) {
                        this.pendingStack.addFirst((Iterator) flatteningIterator.pendingStack.removeLast());
                    }
                }
                this.outerIterator = flatteningIterator.outerIterator;
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            Iterator it = this.currentIterator;
            this.lastReturned = it;
            return it.next();
        }
        Errors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        Iterator it = this.lastReturned;
        if (it != null) {
            it.remove();
            this.lastReturned = null;
        } else {
            // Calling remove before any next, or twice without a next in between, throws an
            // illegal-state error.
            CoroutineFailures.throwIllegalState("no calls to next() since the last call to remove()");
        }
    }
}
