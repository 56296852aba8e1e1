/*
 * Iterator over exactly one value, which may be null. hasNext is true until the first next call;
 * after that, next goes to ExhaustedIterator.noSuchElement.
 */
package unnamed;

public final class SingleValueIterator extends AbstractIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object value) {
        super((byte) 6);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        ExhaustedIterator.noSuchElement();
        return null;
    }
}
